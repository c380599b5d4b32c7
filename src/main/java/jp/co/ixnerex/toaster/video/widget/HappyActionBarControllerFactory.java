/*
 * Function object that casts its argument to Context and builds a HappyActionBarMediaController,
 * passing itself as the factory.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.content.Context;

import scala.ap;

public final class HappyActionBarControllerFactory extends scala.e.f implements ap {

    @Override
    public final Object apply(Object context) {
        return new HappyActionBarMediaController(this, (Context)context);
    }
}
