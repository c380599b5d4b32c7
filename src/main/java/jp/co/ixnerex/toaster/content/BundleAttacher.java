/*
 * Sets a fixed Bundle as the arguments of the MoveFolderByPcDialog it is applied to.
 * createMoveDialog passes it to ObjectTaps.tap together with the encoded packet.
 */
package jp.co.ixnerex.toaster.content;

import android.os.Bundle;

import scala.ap;

public final class BundleAttacher extends scala.e.f implements ap {

  /** ダイアログの引数。 */
  private final Bundle bundle;

  public BundleAttacher(Bundle b) {
    this.bundle = b;
  }

  @Override
  public final Object apply(Object v1) {
    ((MoveFolderByPcDialog) v1).setArguments(bundle);
    return scala.e.x.a;
  }
}
