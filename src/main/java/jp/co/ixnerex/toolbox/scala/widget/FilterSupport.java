/*
 * Singleton holder whose isAvailable answers with ToolboxFilter.isAvailable.
 */
package jp.co.ixnerex.toolbox.scala.widget;

import jp.co.ixnerex.toolbox.widget.ToolboxFilter;

public final class FilterSupport {
  public static FilterSupport MODULE$ = null;

  static {
    // The constructor assigns MODULE$, so the instance is published when the class initializes.
    new FilterSupport();
  }

  private FilterSupport() {
    MODULE$ = this;
  }

  public static boolean isAvailable() {
    return ToolboxFilter.isAvailable();
  }
}
