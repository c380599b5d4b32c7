package jp.co.ixnerex.toaster.model;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

public final class Ranges {

  /**
   * A Section that also reports count and getFirst.
   */
  public interface IndexRange extends Section {
    int count();

    int getFirst();

    /**
     * The tab's title string resource, which getFirst holds.
     */
    default int tabText() {
      return getFirst();
    }

    /**
     * The tab's icon drawable resource, which count holds.
     */
    default int tabIcon() {
      return count();
    }
  }
}
