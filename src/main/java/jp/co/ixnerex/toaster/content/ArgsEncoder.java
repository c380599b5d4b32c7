/*
 * Passes a MoveFolderByPcDialog.Packet to PacketCompanion.unapply and returns the result;
 * MoveFolderDialogFactory hands it to quadCodec.
 */
package jp.co.ixnerex.toaster.content;

import scala.ap;

public final class ArgsEncoder
  extends scala.e.f implements ap {
  @Override
  public final Object apply(Object v1)  {
    return MoveFolderByPcDialog.PacketCompanion.unapply((MoveFolderByPcDialog.Packet) v1);
  }
}
