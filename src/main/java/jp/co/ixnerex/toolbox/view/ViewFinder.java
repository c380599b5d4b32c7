/*
 * Finds a child of the wrapped view, by numeric id or by a KeyedLookup, and returns it cast to the
 * type that tag describes. Both methods wrap the found view with DialogRegistry.of and call
 * ComponentLookup.lookup() before castTo.
 */
package jp.co.ixnerex.toolbox.view;

import android.view.View;

import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;
import jp.co.ixnerex.toolbox.scala.lookup.KeyedLookup;
import jp.co.ixnerex.toolbox.scala.lookup.KeyedLookups;

import scala.ab;
import scala.d.i;
import scala.e.y;

public final class ViewFinder {
  public final View view;

  public ViewFinder(View view) {
    this.view = view;
  }

  public final <A extends View> ab<A> findViewById(int id, i<A> tag) {
    // Android's findViewById returns null when no view has the id, and that null goes to
    // DialogRegistry.of as is.
    TypedOption lookup = DialogRegistry.MODULE$.of(view.findViewById(id));
    ComponentLookup.lookup();
    return lookup.castTo(tag);
  }

  public final <A extends View> ab<A> findViewByKey(KeyedLookup<Object, A> keyedLookup, i<A> tag) {
    // The id comes from KeyedLookups.idOf and passes through y.e to give the int that findViewById
    // takes.
    TypedOption lookup = DialogRegistry.MODULE$.of(view.findViewById(y.e(KeyedLookups.idOf(keyedLookup))));
    ComponentLookup.lookup();
    return lookup.castTo(tag);
  }
}
