/*
 * Namespace for the host contract. MediaControllerCreator uses it to read and store the host's
 * controller, and ControllerProvider uses it to ask for a fallback.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.content.Context;
import android.widget.MediaController;

import scala.ab;
import scala.e.x;
import scala.f_2;

public final class MediaControllerHolder {
    public interface MediaControllerHost {
        ab<scala.l<Context, MediaController> > getCreator();
        MediaController getContainer();
        /**
         * MediaControllerCreator calls this only when getMediaControllerWidget returns null, and
         * then expects that getter to return the stored controller.
         */
        void setMediaController2(MediaController controller);
        MediaController getMediaControllerWidget();
        MediaController getFallbackController();
        void reset();
        void release();
        void whenReady(f_2<x> f);
        ab<MediaController> getLazyController();
    }
}
