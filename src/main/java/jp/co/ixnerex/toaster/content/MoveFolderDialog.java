/*
 * Shows a read-only dialog naming the folders of a move. It decodes the Packet from the fragment
 * arguments and inflates content_move_folder_by_pc2. It then matches the moveFrom and moveTo view
 * ids with the packet's args, drops null pairs with NonNullFilter, and binds each remaining pair
 * with FolderRowBinder. An OK button dismisses the fragment. The arguments are expected to come
 * from MoveFolderDialogFactory's codec, as createMoveDialog attaches them through BundleAttacher.
 */
package jp.co.ixnerex.toaster.content;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toolbox.broadcast.DialogListeners;
import jp.co.ixnerex.toolbox.view.ViewFinder;
import jp.co.ixnerex.toolbox.ui.view.ViewUtils;
import scala.ap;
import scala.collection.bl;
import scala.collection.ck;

public final class MoveFolderDialog extends DialogFragment {

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // decodeArgs uses the same argsCodec that encoded the bundle, so the key names and field types
    // agree.
    MoveFolderByPcDialog.Packet p = MoveFolderDialogFactory.MODULE$.decodeArgs(getArguments());

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
        .setIcon(android.R.drawable.ic_dialog_info)
        .setTitle(R.string.contentMovePc_titleDetail);

    // With a null root, the layout_ attributes on the layout's root are not applied.
    ViewFinder finder = ViewUtils.finderOf(getActivity().getLayoutInflater()
        .inflate(R.layout.content_move_folder_by_pc2, null));

    // Lists moveFrom before moveTo. These two ids are what get matched with p.args below.
    scala.collection.aj transfers = (scala.collection.aj) bl.MODULE$.a(
        scala.ah.a(new int[]{R.id.moveFrom, R.id.moveTo}));

    // 移動元・移動先の各表示欄にフォルダ名を設定する。
    ((ck) transfers.a((scala.collection.n) scala.ah.a((Object[]) p.args),
        (scala.collection.b.a_2) bl.MODULE$.a())).i(new NonNullFilter()).a(new FolderRowBinder(finder));
    
    builder.setView(ViewUtils.viewOf(finder));

    // Wraps dismiss() so that DialogListeners.clickListener can run it. apply delegates to
    // apply$mcV$sp and then returns scala.e.x.a.
    final class DismissAction extends scala.e.d implements ap {
      @Override
      public final Object apply() {
        apply$mcV$sp();
        return scala.e.x.a;
      }

      @Override
      public final void apply$mcV$sp() {
        MoveFolderDialog.this.dismiss();
      }
    }

    // The OK label goes on the neutral button, which is the only button this dialog gets.
    builder.setNeutralButton(android.R.string.ok, 
        DialogListeners.clickListener(new DismissAction()));

    return builder.create();
  }
}
