/*
 * Keeps one instance in MODULE$, created by the static initializer. creatorIds hands an object to
 * DialogRegistry.of, narrows the result with castTo and a DialogCreator class tag, and passes a
 * function that reads creatorId to what castTo returns.
 */
package jp.co.ixnerex.toolbox.adapter;

import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;

import scala.ab;
import scala.ap;

public final class DialogCreatorModule {
  /**
   * The private constructor assigns this while the static initializer runs, so it is non-null once
   * the class is initialized.
   */
  public static DialogCreatorModule MODULE$ = null;

  static {
    new DialogCreatorModule();
  }

  private DialogCreatorModule() {
    MODULE$ = this;
  }

  // 対象がDialogCreatorならそのcreatorIdを戻す
  public static ab<Object> creatorIds(Object dependencyFlag) {
    TypedOption castable = DialogRegistry.of(dependencyFlag);
    scala.d.i dialogCreatorClassTag = scala.d.l.a(DialogCreator.class);
    ComponentLookup.lookup();
    final class CreatorIdFunction extends scala.e.f implements ap {
      @Override
      public final Object apply(Object obj) {
        // The cast depends on castTo(...) having matched the DialogCreator class tag before this
        // function is applied.
        return ((DialogCreator) obj).creatorId();
      }
    }
    return castable.castTo(dialogCreatorClassTag).a(new CreatorIdFunction());
  }
}
