/*
 * Chooses a controller factory from two flags: whether the action bar is supported, and whether
 * HappyControllerInstaller reports the feature enabled for the context. It returns a function from
 * Context to MediaController rather than a controller, so the widget is created later by whoever
 * applies it.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.content.Context;
import android.widget.MediaController;

import jp.co.ixnerex.drm.android.player.util.SeekHookController;
import jp.co.ixnerex.toaster.video.ActionBarSupport;

import scala.ap;
import scala.aw;
import scala.ay;

public final class MediaControllerFactory {

    public static MediaControllerFactory MODULE$ = null;
    static { new MediaControllerFactory(); }
    private MediaControllerFactory() { MODULE$ = this; }

    public static scala.l<Context, MediaController> createMediaController(Context context) {
        final aw<Object, Object> flags = new ay(
                ActionBarSupport.MODULE$.isActionBarSupported(),
                HappyControllerInstaller.MODULE$.isHappyEnabled(context));
        // The first flag comes from the action-bar check and the second from the installer check;
        // both can be true together.
        boolean actionBarOnly = flags.f();
        boolean happyOnly = flags.h();
        // Plain controller, used when neither flag is set
        final class SeekHookControllerFactory extends scala.e.f implements ap {
            @Override
            public final Object apply(Object context) {
                return new SeekHookController((Context)context);
            }
        }
        // Both false selects the plain SeekHookController factory. Only the installer flag selects
        // HappyControllerFactory. Only the action-bar flag selects ActionBarControllerFactory.
        // Both true select HappyActionBarControllerFactory.
        return !actionBarOnly && !happyOnly ?
                (scala.l<Context, MediaController>)new SeekHookControllerFactory() :
                !actionBarOnly ?
                        (scala.l<Context, MediaController>)new HappyControllerFactory() :
                        !happyOnly ?
                                (scala.l<Context, MediaController>)new ActionBarControllerFactory() :
                                (scala.l<Context, MediaController>)new HappyActionBarControllerFactory();
    }

}
