package jp.co.ixnerex.toolbox.scala.webkit;

/**
 * One web view's saved state; key names its entry in the fragment's state Bundle.
 */
public final class ViewState {
  public final String key;

  public ViewState(String key) {
    this.key = key;
  }
}
