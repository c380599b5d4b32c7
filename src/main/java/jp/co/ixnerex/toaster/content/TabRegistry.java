/*
 * Keeps library tabs registered under aw<String, String> keys in tabsByKey and creates them on
 * demand. The single instance is built in the static initializer, which sets MODULE$ and the
 * starting map. createTab wraps the source's force() result in a new LibraryTab, adds it under the
 * key, and returns what ObjectTaps.tap returns for it.
 */
package jp.co.ixnerex.toaster.content;

import jp.co.ixnerex.toaster.model.Source;
import jp.co.ixnerex.toolbox.dialog.host.ObjectTaps;

import scala.ap;
import scala.aq;
import scala.aw;

public final class TabRegistry {
  public static TabRegistry MODULE$ = null;

  public scala.collection.immutable.u<aw<String, String>, LibraryTab> tabsByKey;

  public static LibraryTab createTab(final Source source, final aw key) {
    // Registers the created tab under its key
    final class TabAdder extends scala.e.f implements ap {
      private final aw key;

      public TabAdder(aw key) {
        this.key = key;
      }

      @Override
      @SuppressWarnings("unchecked")
      public final Object apply(Object o) {
        final LibraryTab s = (LibraryTab) o;
        TabRegistry registry = TabRegistry.MODULE$;
        // The field is reassigned with the result of adding the key and tab, so a reference to
        // tabsByKey kept elsewhere still refers to the earlier value.
        registry.tabsByKey = registry.tabsByKey.c(scala.ag.d.a(
            scala.ah.c(key),
            s
        ));
        return scala.e.x.a;
      }
    }
    // source.force() runs right here when createTab is called; CreateTabThunk is the way to put
    // that call off until later.
    return ObjectTaps.MODULE$.tap(new LibraryTab(new aq(source.force())), new TabAdder(key));
  }

  private TabRegistry() {
    MODULE$ = this;

    tabsByKey = (scala.collection.immutable.u<aw<String, String>, LibraryTab>) scala.ah.MODULE$.a
        .a(scala.collection.immutable.x.MODULE$);
  }

  static {
    new TabRegistry();
  }
}
