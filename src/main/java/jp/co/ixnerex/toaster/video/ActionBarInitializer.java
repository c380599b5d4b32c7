/*
 * Function object that prepares an ActionBar: it registers a MenuVisibilityListener built from the
 * stored PlayerCallbacks and enables home-as-up, whose home item VideoPlayerActivity answers by
 * finishing.
 */
package jp.co.ixnerex.toaster.video;

import android.app.ActionBar;

import scala.ap;
import scala.e.x;

public final
class ActionBarInitializer extends scala.e.f<ActionBar, x> implements ap {

    private final PlayerCallbacks callbacks;

    @Override
    public x apply(ActionBar bar) {
        bar.addOnMenuVisibilityListener(new MenuVisibilityListener(callbacks));
        bar.setDisplayHomeAsUpEnabled(true);
        return x.a;
    }

    public ActionBarInitializer(PlayerCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
