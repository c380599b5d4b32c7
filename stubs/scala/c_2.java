// Stands in for scala.Enumeration: values numbered from 0, named by argument or by the accessor
// method of the subclass that returns them.
package scala;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class c_2 implements java.io.Serializable {
  private final List<f> values = new ArrayList<f>();
  private int nextId;

  protected c_2(byte unused) {
  }

  public final f Value() {
    return c(nextId);
  }

  // Value(name)
  public final f b(String name) {
    f v = c(nextId);
    v.name = name;
    return v;
  }

  // Value(id)
  public final f c(int id) {
    // A repeated id is simply added again here, while scala.Enumeration fails an assertion on a
    // duplicate id.
    f v = new f(this, id);
    values.add(v);
    nextId = id + 1;
    return v;
  }

  // values
  public final ValueSet b() {
    List<f> sorted = new ArrayList<f>(values);
    sorted.sort(null);
    return new ValueSet(sorted);
  }

  // Enumeration$Value
  public static class f implements Comparable<f>, java.io.Serializable {
    private final c_2 outer;
    private final int id;
    private String name;

    f(c_2 outer, int id) {
      this.outer = outer;
      this.id = id;
    }

    // id
    public final int a() {
      return id;
    }

    // compare
    public final int e_(f that) {
      return Integer.compare(id, that.id);
    }

    @Override
    public final int compareTo(f that) {
      return e_(that);
    }

    @Override
    public String toString() {
      if (name == null) {
        for (Method m : outer.getClass().getMethods()) {
          if (m.getParameterTypes().length == 0 && m.getDeclaringClass() != c_2.class && f.class.isAssignableFrom(m.getReturnType())) {
            try {
              m.setAccessible(true);
              if (m.invoke(outer) == this) {
                name = m.getName();
                break;
              }
            } catch (ReflectiveOperationException e) {
              // not an accessor of this value
            }
          }
        }
      }
      // Without a matching accessor this gives "#" and the id, where scala.Enumeration gives an
      // "Invalid enum" message.
      return name != null ? name : "#" + id;
    }
  }

  // Enumeration$ValueSet: d = find, c = exists (from cm), y_ = toList
  public static final class ValueSet implements scala.collection.cm<f> {
    private final List<f> values;

    ValueSet(List<f> values) {
      this.values = values;
    }

    @Override
    public java.util.Iterator<f> iterator() {
      return values.iterator();
    }

    public scala.collection.immutable.o<f> y_() {
      return scala.collection.immutable.o.of(values);
    }
  }
}
