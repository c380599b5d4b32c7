/*
 * Shows a caller-supplied view as a full-window support dialog fragment and restores the
 * activity's normal layout when the dialog goes away. onDismiss and a() both run dismissAndNotify,
 * which calls the supplied dismiss action and then switches the activity out of full screen. The
 * no-argument form has no view and tears itself down when w() runs. HtmlVideoController is a
 * shared instance that swaps the visibility of the custom container and the content frame and sets
 * the window's full-screen flag.
 */
package jp.co.ixnerex.toaster.browser2;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;
import scala.ac;
import scala.ap;
import scala.e.ae;
import scala.e.x;
import scala.f_2;

public class HtmlVideoDialog extends android.support.v4.a.h {
    /**
     * Does nothing; the no-argument constructor uses it so dismissAndNotify always has an action
     * to run.
     */
    public static final class NoOpAction extends scala.e.d implements ap {
        @Override
        public final Object apply() {
            apply$mcV$sp();
            return x.a;
        }
        @Override
        public final void apply$mcV$sp() {
        }
    }

    /**
     * Returned as the dialog's content. It is null only with the no-argument constructor, and then
     * w() calls a().
     */
    private final View contentView;
    private final f_2<x> dismissAction;
    public HtmlVideoDialog() {
        this(null, new NoOpAction());
    }
    public HtmlVideoDialog(View contentView, f_2<x> dismissAction) {
        this.contentView = contentView;
        this.dismissAction = dismissAction;
    }

    /**
     * Takes the activity out of full screen, then asks the now-visible content frame to lay itself
     * out again.
     */
    public static final class ReleaseFullscreenFn extends scala.e.f implements ap {
        @Override
        public final Object apply(Object v1) {
            final android.support.v4.a.j activity = (android.support.v4.a.j)v1;
            HtmlVideoController.MODULE$.applyFullscreen(activity, false);
            HtmlVideoController.setupContentFrame(activity);
            return x.a;
        }
    }

    /**
     * The dismiss action runs before ReleaseFullscreenFn is handed the result of ac.a(m()).
     */
    private void dismissAndNotify() {
        this.dismissAction.apply$mcV$sp();
        ac.a(m()).g(new ReleaseFullscreenFn());
    }

    @Override
    public final int c() {
        return R.style.Theme_Html5VideoDialog;
    }

    @Override
    public final void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // When d() is true, the dialog window is stretched to MATCH_PARENT (-1) in both
        // directions. Otherwise the window is left as it is and the activity enters full screen
        // instead.
        if (this.d()) {
            final Window window = this.b().getWindow();
            final WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = -1;
            attr.height = -1;
            window.setAttributes(attr);
            return;
        }
        HtmlVideoController.MODULE$.applyFullscreen(m(), true);
    }

    /**
     * Each dismissal runs the dismiss action and the layout reset before the superclass handles
     * it.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dismissAndNotify();
        super.onDismiss(dialogInterface);
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is ignored; the stored view, possibly null, becomes the content.
        super.a(inflater, container, savedInstanceState);
        return this.contentView;
    }

    @Override
    public final void w() {
        super.w();
        // With no content view there is nothing to show, so the dialog is torn down through a().
        if (this.contentView == null) {
            a();
        }
    }

    @Override
    public final void x() {
        super.x();
        // x() calls a() unconditionally, so the dismiss action and layout reset run here too.
        a();
    }

    @Override
    public final void a() {
        dismissAndNotify();
        super.a();
    }

    /**
     * The constructor stores itself in MODULE$, so the instance built by the static block is the
     * shared one. It holds the fragment tag and the container id that both TagBindFn and
     * applyFullscreen use.
     */
    public static final class HtmlVideoController implements HtmlVideoHost {
        public static HtmlVideoController MODULE$;
        /**
         * Starts as "Html5Video" and changes through setTag. TagBindFn reads it when applied, not
         * when built.
         */
        String tag;
        final int contentId;
        static {
            new HtmlVideoController();
        }
        public HtmlVideoController() {
            MODULE$ = this;
            this.setTag("Html5Video");
            this.contentId = R.id.fullscreen_custom_content;
        }

        /**
         * The looked-up view may be null if the id is not in the layout. RethrowVisibilityFn uses
         * VISIBLE or GONE, so a hidden view takes no layout space.
         */
        private static void setViewVisibility(int resId, boolean visible, android.support.v4.a.j activity) {
            final class RethrowVisibilityFn extends scala.e.f implements ap {
                private final boolean visible;
                public RethrowVisibilityFn(boolean visible) {
                    this.visible = visible;
                }
                @Override
                public final Object apply(Object v1) {
                    try {
                        ((View) v1).setVisibility(visible ? View.VISIBLE : View.GONE);
                        return x.a;
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }
                // throws the given value without a checked-exception declaration
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }
            ac.a(activity.findViewById(resId)).g(new RethrowVisibilityFn(visible));
        }

        @Override
        public final String getTag() {
            return this.tag;
        }
        /**
         * ReleaseFullscreenFn calls this right after the content frame is made visible again, so
         * the frame is laid out afresh.
         */
        public static void setupContentFrame(Activity activity) {
            final class RethrowFn extends scala.e.f implements ap {
                @Override
                public final Object apply(Object v1) {
                    try {
                        ((View) v1).requestLayout();
                        return x.a;
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }
                // throws the given value without a checked-exception declaration
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }
            ac.a(activity.findViewById(R.id.content_frame)).g(new RethrowFn());
        }
        /**
         * Example: fullscreen=true shows the custom container, hides the content frame and builds
         * FullscreenFn(true, false). fullscreen=false reverses both visibilities and builds
         * FullscreenFn(false, true).
         */
        public final void applyFullscreen(android.support.v4.a.j activity, boolean fullscreen) {
            final boolean b = !fullscreen;
            setViewVisibility(this.contentId, fullscreen, activity);
            setViewVisibility(R.id.content_frame, b, activity);
            // Uses the same registry lookup as ChildDialogBinder, so the window-flag change
            // reaches a dialog of class android.support.v7.app.c.
            final TypedOption lookup = DialogRegistry.of(activity);
            final scala.d.i classTag = scala.d.l.a(android.support.v7.app.c.class);
            ComponentLookup.lookup();
            lookup.castTo(classTag).g(new FullscreenFn(fullscreen, b));
        }
        @Override
        public final void setTag(String s) {
            this.tag = s;
        }

        /**
         * Calls a(contentId, fragment, tag) and then a(tag) on the object it receives, returning
         * the second result. Both the id and the tag are read from MODULE$ at that moment.
         */
        public static final class TagBindFn extends scala.e.f implements ap {
            private final android.support.v4.a.h fragment;
            public TagBindFn(android.support.v4.a.h fragment) {
                this.fragment = fragment;
            }
            @Override
            public final Object apply(Object v1) {
                final android.support.v4.a.t tx = (android.support.v4.a.t)v1;
                tx.a(MODULE$.contentId, this.fragment, MODULE$.tag);
                return tx.a(MODULE$.tag);
            }
        }

        /**
         * When built by applyFullscreen, hide is always the opposite of fullscreen.
         */
        public static final class FullscreenFn extends scala.e.f implements ap {
            private final boolean fullscreen;
            private final boolean hide;
            public FullscreenFn(boolean fullscreen, boolean hide) {
                this.fullscreen = fullscreen;
                this.hide = hide;
            }
            @Override
            public final Object apply(Object v1) {
                final android.support.v7.app.c dialog = (android.support.v7.app.c)v1;
                // setFlags with mask FLAG_FULLSCREEN changes only that bit: FLAG_FULLSCREEN sets
                // it and 0 clears it, leaving other window flags as they are.
                final int flag = this.fullscreen ? WindowManager.LayoutParams.FLAG_FULLSCREEN : 0;
                // Entering full screen passes hide=false, so e() runs; leaving full screen runs
                // d().
                if (this.hide) {
                    dialog.c().d();
                } else {
                    dialog.c().e();
                }
                dialog.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                return x.a;
            }
        }
    }

    public interface HtmlVideoHost {
        void setTag(String tag);

        String getTag();
        /**
         * Calling a() on the dialog runs dismissAndNotify, so the dismiss action and the layout
         * reset follow.
         */
        public static final class ViewDestroyFn extends scala.e.f implements ap {
            @Override
            public final Object apply(Object v1) {
                ((HtmlVideoDialog)v1).a();
                return x.a;
            }
        }
    }
}
