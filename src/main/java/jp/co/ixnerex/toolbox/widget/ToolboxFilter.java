package jp.co.ixnerex.toolbox.widget;

import android.widget.Filter;

import java.lang.reflect.Method;

/**
 * A Filter that can call the protected performFiltering/publishResults of another Filter (such
 * as ArrayAdapter's) through reflection. Subclasses filter in performFilteringTb and publish in
 * publishResultsTb.
 */
public abstract class ToolboxFilter extends Filter {

  private static final Method PERFORM_FILTERING = findMethod("performFiltering", CharSequence.class);
  private static final Method PUBLISH_RESULTS = findMethod("publishResults", CharSequence.class, FilterResults.class);

  private static Method findMethod(String name, Class<?>... types) {
    try {
      Method m = Filter.class.getDeclaredMethod(name, types);
      m.setAccessible(true);
      return m;
    } catch (Exception e) {
      return null;
    }
  }

  /** Whether both Filter methods could be reached. */
  public static boolean isAvailable() {
    return PERFORM_FILTERING != null && PUBLISH_RESULTS != null;
  }

  public static class Results extends FilterResults {
    public Results(Object values, int count) {
      this.values = values;
      this.count = count;
    }

    /** The values, typed by the array argument, which is only there for the type. */
    @SuppressWarnings("unchecked")
    public final <T> T getValues(T[] type) {
      return (T) values;
    }
  }

  protected abstract Results performFilteringTb(CharSequence constraint);

  protected abstract void publishResultsTb(CharSequence constraint, Results results);

  @Override
  protected final FilterResults performFiltering(CharSequence constraint) {
    return performFilteringTb(constraint);
  }

  @Override
  protected final void publishResults(CharSequence constraint, FilterResults results) {
    publishResultsTb(constraint, (Results) results);
  }

  public final Results performFiltering(Filter filter, CharSequence constraint) {
    try {
      FilterResults r = (FilterResults) PERFORM_FILTERING.invoke(filter, constraint);
      return new Results(r.values, r.count);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public final void publishResults(Filter filter, CharSequence constraint, Results results) {
    try {
      PUBLISH_RESULTS.invoke(filter, constraint, results);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
