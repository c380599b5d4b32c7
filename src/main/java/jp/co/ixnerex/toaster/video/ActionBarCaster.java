/*
 * Function object whose apply casts any argument to ActionBar, used by
 * ActionBarSupport.getActionBarOf.
 */
package jp.co.ixnerex.toaster.video;

import android.app.ActionBar;

import scala.ap;

public final
class ActionBarCaster extends scala.e.f<Object, ActionBar> implements ap {

    @Override
    public ActionBar apply(Object obj) {
        return (ActionBar)obj;
    }
}
