/*
 * Function object that turns its argument, cast to Context, into a new ActionBarMediaController,
 * passing itself as the factory.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.content.Context;

import scala.ap;

public final class ActionBarControllerFactory extends scala.e.f implements ap {

    @Override
    public final Object apply(Object context) {
        return new ActionBarMediaController(this, (Context)context);
    }
}
