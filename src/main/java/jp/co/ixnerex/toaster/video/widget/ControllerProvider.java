/*
 * Zero-argument function that asks the host fixed at construction for its fallback controller on
 * every apply, keeping no copy of the result.
 */
package jp.co.ixnerex.toaster.video.widget;

import scala.ap;

public final class ControllerProvider extends scala.e.a_2 implements ap {

    final private MediaControllerHolder.MediaControllerHost host;

    public ControllerProvider(MediaControllerHolder.MediaControllerHost host) {
        this.host = host;
    }

    @Override
    public final Object apply() {
        return this.host.getFallbackController();
    }
}
