/*
 * Function object whose apply hides the given ActionBar and then returns x.a.
 */
package jp.co.ixnerex.toaster.video;

import android.app.ActionBar;

import scala.ap;
import scala.e.x;

public final
class ActionBarHider extends scala.e.f<ActionBar, x> implements ap {

    @Override
    public x apply(ActionBar bar) {
        bar.hide();
        return x.a;
    }
}
