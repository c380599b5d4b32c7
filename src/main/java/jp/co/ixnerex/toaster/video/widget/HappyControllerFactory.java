/*
 * Function object that casts its argument to Context and builds a HappyMediaController, passing
 * itself as the factory.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.content.Context;

import scala.ap;

public final class HappyControllerFactory extends scala.e.f implements ap {

    @Override
    public final Object apply(Object context) {
        return new HappyMediaController(this, (Context)context);
    }
}
