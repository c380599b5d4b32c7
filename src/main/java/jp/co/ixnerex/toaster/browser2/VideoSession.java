/*
 * Tracks one fullscreen video playback: a handle holds a weak reference to the activity that shows
 * the video and a callback that reports the end of playback at most once.
 * VideoSessionFactory.createSession builds the handle, wrapping the WebChromeClient callback's
 * onCustomViewHidden in a OnceCallback. The handle's releaseAction first detaches the activity and
 * then fires that callback. Detach clears the reference, so later calls return an empty Option,
 * and other classes read the same reference to decide whether a session is still alive.
 */
package jp.co.ixnerex.toaster.browser2;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebChromeClient;

import java.lang.ref.WeakReference;

import scala.Function0;
import scala.Option;
import scala.Option$;
import scala.g_2;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

/**
 * Manages video playback session.
 */
public final class VideoSession {
    /**
     * Do-once function.
     */
    public static final class OnceCallback implements scala.j {
        /**
         * Not final: cleared on the first run, so a later run wraps null, which Option.apply turns
         * into an empty Option instead of the action.
         */
        private Function0<BoxedUnit> pendingAction;
        
        public OnceCallback(
                Function0<BoxedUnit> pendingAction) {
            this.pendingAction = pendingAction;
        }

        @Override
        public final Object apply() {
            apply$mcV$sp();
            return BoxedUnit.UNIT;
        }

        @Override
        public final int apply$mcI$sp() {
            return g_2.b(this);
        }

        @Override
        public final void apply$mcV$sp() {
            Option pending = Option$.MODULE$.apply(pendingAction);
            // Drop the reference first so that the action runs at most once.
            pendingAction = null;
            // SessionClearAction runs the captured action, if the Option holds one.
            pending.g(new SessionClearAction());
        }

        @Override
        public final boolean apply$mcZ$sp() {
            return g_2.a(this);
        }

        @Override
        public final String toString() {
            return "<function0>";
        }
    }
    /**
     * References of a video playback session.
     */
    public static final class VideoSessionHandle {
        public final OnceCallback hideCallback;
        final Function0<BoxedUnit> releaseAction;
        /**
         * Not final: detach replaces it with an empty reference, and IsSessionAliveFilter checks
         * it for a live activity.
         */
        WeakReference<FragmentActivity> activityRef;
        
        public VideoSessionHandle(OnceCallback hideCallback, WeakReference<FragmentActivity> activityRef) {
            this.hideCallback = hideCallback;
            this.activityRef = activityRef;
            // Built in the constructor so it can reach this handle's detach and hideCallback;
            // ShowVideoViewAction hands it to the video dialog.
            this.releaseAction = new AbstractFunction0<BoxedUnit>() {
                @Override
                public BoxedUnit apply() {
                    apply$mcV$sp();
                    return BoxedUnit.UNIT;
                }

                @Override
                public void apply$mcV$sp() {
                    // Detaches before notifying, so any liveness check made during or after the
                    // hide callback already sees the session as dead.
                    detach();
                    hideCallback.apply$mcV$sp();
                }
            };
        }
        /**
         * Return the detached activity.
         * @return Detached activity.
         */
        public Option<FragmentActivity> detach() {
            Option<FragmentActivity> result = Option$.MODULE$.apply(activityRef.get());
            // Replaced with a fresh empty reference instead of null, so activityRef is never null:
            // the first detach returns Some(activity), a second returns None.
            activityRef = new WeakReference<FragmentActivity>(null);
            return result;
        }
    }
    public static final class VideoSessionFactory {
        public static VideoSessionFactory MODULE$ = null;

        static {
            // Creating the instance runs its constructor, which stores it in MODULE$;
            // createSession is static and does not use it.
            new VideoSessionFactory();
        }

        public VideoSessionFactory() {
            MODULE$ = this;
        }
        
        static public VideoSessionHandle createSession(FragmentActivity activity, final WebChromeClient.CustomViewCallback callback) {
            OnceCallback action = new OnceCallback(
                    new AbstractFunction0<BoxedUnit>() {
                        @Override
                        public BoxedUnit apply() {
                            apply$mcV$sp();
                            return BoxedUnit.UNIT;
                        }

                        @Override
                        public void apply$mcV$sp() {
                            callback.onCustomViewHidden();
                        }
                    });
            return new VideoSessionHandle( 
                    action,
                    new WeakReference<FragmentActivity>(activity));
        }        
    }
}
