package jp.co.ixnerex.toaster.model;

import jp.co.ixnerex.toolbox.adapter.Section;

public final class Ranges {

  /**
   * A Section that also reports count and getFirst.
   */
  public interface IndexRange extends Section {
    int count();

    int getFirst();
  }
}
