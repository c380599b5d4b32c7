/*
 * Builds the dialog that announces a folder move, and decodes its arguments. The static
 * initializer creates the single instance in MODULE$. Its constructor builds argsCodec from
 * PacketCompanion, ArgsEncoder, key names and the int, int, String-array and int-array codecs.
 * createMoveDialog sorts the source pages, passes the folder names to FolderCreator, packs the
 * ids, names and service values into a Packet, encodes it, and attaches the bundle to a new
 * MoveFolderByPcDialog. MoveFolderDialog reads it back through decodeArgs.
 */
package jp.co.ixnerex.toaster.content;

import android.app.DialogFragment;
import android.os.Bundle;

import java.io.File;

import jp.co.ixnerex.toaster.model.Source;
import jp.co.ixnerex.toolbox.bundle.CodecFactory;
import jp.co.ixnerex.toolbox.bundle.BundleCodecs.BundleComposer;
import jp.co.ixnerex.toolbox.bundle.BundleCodecs.PrimitiveCodecs.IntArrayCodec;
import jp.co.ixnerex.toolbox.bundle.BundleCodecs.PrimitiveCodecs.IntCodec;
import jp.co.ixnerex.toolbox.bundle.BundleCodecs.PrimitiveCodecs.StringArrayCodec;
import jp.co.ixnerex.toolbox.dialog.host.ObjectTaps;
import scala.bc;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.ck;
import scala.collection.cm;

/**
 * フォルダ移動用ダイアログ生成クラス。
 */
public final class MoveFolderDialogFactory {

  /** デフォルトオブジェクト。 */
  public static MoveFolderDialogFactory MODULE$ = null;

  /**
   * ダイアログに渡す引数のコーデック。
   */
  private final BundleComposer<MoveFolderByPcDialog.Packet> argsCodec;

  static {
    // The constructor stores itself in MODULE$, so loading the class is enough to make MODULE$
    // usable.
    new MoveFolderDialogFactory();
  }

  private MoveFolderDialogFactory() {
    MODULE$ = this;
    // The codec types are int, int, String array and int array. These match the types of the
    // Packet constructor arguments in createMoveDialog.
    argsCodec =
      CodecFactory.quadCodec(
          MoveFolderByPcDialog.PacketCompanion.MODULE$,
          new ArgsEncoder(),
          CodecFactory.keyNames(),
          IntCodec.MODULE$,
          IntCodec.MODULE$,
          StringArrayCodec.MODULE$,
          IntArrayCodec.MODULE$);
  }

  /**
   * The result has the bk type that createMoveDialog accepts as services.
   */
  public static bk<Object> newBuffer() {
    return (bk) bl.MODULE$.a(scala.collection.immutable.x.MODULE$);
  }

  /**
   * 指定された名称のディレクトリを生成する。
   * @param path 生成対象のディレクトリパス。
   */
  public static void ensureDirectory(String path) {
    File dir = new File(path);
    // Only missing paths are created. mkdirs also creates missing parent directories, and its
    // boolean result is not checked.
    if (!dir.exists()) {
      dir.mkdirs();
    }
  }

  /**
   * フォルダ移動用のダイアログを生成する。
   * 対象の各フォルダは、存在しなければ事前に作成される。
   * @return フォルダ移動用のダイアログ。
   */
  public final DialogFragment createMoveDialog(
      Source source, int titleId, int messageId, bk<Object> services) {
    bc Predef = bc.MODULE$;
    // Orders pages by the isIncludeSubdirs value from EntryPathExtractor, comparing with
    // scala.c.l.b.MODULE$.
    scala.c.l ordering =
        scala.c.m.a(new EntryPathExtractor(), scala.c.l.b.MODULE$).a();
    ck collection =
        (ck) source.getPages().c(ordering);
    cm names =
        (cm) collection.b(new EntryNameExtractor(), bl.MODULE$.a());

    // The cast to String[] succeeds only if toArray builds an array of that runtime type.
    String[] array = (String[]) names.toArray(scala.d.f.MODULE$.a(String.class));
    // Folder creation runs before the dialog is built, so the named folders are handled before the
    // dialog shows them.
    scala.ah.b((Object[]) array).a(new FolderCreator());

    // The title and message ids go in unchanged. services becomes the Packet's int array.
    MoveFolderByPcDialog.Packet p = new MoveFolderByPcDialog.Packet(
        titleId, messageId, array, (int[]) services.toArray(scala.d.f.MODULE$.d));
    Bundle args = argsCodec.toBundle(p);

    return ObjectTaps.tap(
        new MoveFolderByPcDialog(),
        new BundleAttacher(args));
  }

  /**
   * ダイアログに渡された引数をデコードする。
   * @param args ダイアログに渡された引数。
   * @return 引数をデコードした結果。
   */
  public final MoveFolderByPcDialog.Packet decodeArgs(Bundle args) {
    // Decodes with the same argsCodec that encoded the bundle in createMoveDialog, passing
    // DefaultArgsFactory to a(...).
    return argsCodec.compose(args).a(new DefaultArgsFactory());
  }
}
