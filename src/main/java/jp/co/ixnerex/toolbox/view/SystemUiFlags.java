package jp.co.ixnerex.toolbox.view;

import android.view.View;

/**
 * Edits a view's system UI visibility flags.
 */
public final class SystemUiFlags {
  private final View view;

  public SystemUiFlags(View view) {
    this.view = view;
  }

  /** Sets the given flags in addition to those already set. */
  public void add(int flags) {
    view.setSystemUiVisibility(view.getSystemUiVisibility() | flags);
  }
}
