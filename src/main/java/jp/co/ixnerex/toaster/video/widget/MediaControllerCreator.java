/*
 * One-argument function that creates the host's media controller on demand. Given a creator
 * function, it builds a controller only when the host has none yet, stores it through
 * setMediaController2 and returns the host's widget. Once a controller is stored, later calls
 * ignore their creator and return that same controller.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.MediaController;

import jp.co.ixnerex.toolbox.log.Logger;

import scala.ap;
import scala.collection.c.bj;

public final class MediaControllerCreator extends scala.e.f implements ap {

    private final MediaControllerHolder.MediaControllerHost host;

    public MediaControllerCreator(final MediaControllerHolder.MediaControllerHost host) {
        this.host = host;
    }

    @Override
    public final Object apply(Object creator) {
        if (this.host.getMediaControllerWidget() == null) {
            Logger.of("MediaControllerCreator", this.host).debug(
                    new bj()
                            .f("getMediaControllerWidget() creating MediaController by ")
                            .f(creator)
                            .toString());
            // The creator is applied to the host itself, and its result must be a MediaController,
            // or the cast throws.
            this.host.setMediaController2((MediaController)((scala.l)creator).apply(this.host));
        }
        // Read back from the host rather than taken from the creator, so the caller gets whatever
        // the host holds after the store.
        return this.host.getMediaControllerWidget();
    }
}
