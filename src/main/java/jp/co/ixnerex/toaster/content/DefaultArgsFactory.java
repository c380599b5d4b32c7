/*
 * Builds a Packet with zero title and message ids and String and int arrays made through
 * scala.a_2.a. decodeArgs passes it to a(...).
 */
package jp.co.ixnerex.toaster.content;

import scala.ap;

public final class DefaultArgsFactory extends scala.e.a_2 implements ap {
  @Override
  public final Object apply() {
    return new MoveFolderByPcDialog.Packet(0, 0, (String[]) scala.a_2.a(
        scala.collection.immutable.x.MODULE$, scala.d.f.MODULE$.a(String.class)), (int[]) scala.a_2.a(
            scala.collection.immutable.x.MODULE$, scala.d.f.MODULE$.d));
  }
}
