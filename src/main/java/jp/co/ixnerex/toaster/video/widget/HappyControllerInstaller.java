/*
 * Extends a MediaController's panel with a seek-thumbnail bar and a side controller, then binds
 * the master buttons. install either returns aa.MODULE$ early or gets a MediaControllerPanel from
 * _extenderOrig.a through HolderFactory, and every later step attaches to that panel. The
 * thumbnail step runs ThumbnailInstallAction, and a d_2 result carrying a Throwable is logged and
 * the bar hidden instead of being rethrown. The side controller view is found, or inflated from
 * its stub, and moved into the left or right frame. MasterBinder then wires the button specs and
 * touch handling, and hides the side controller if that binding yields a d_2.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.MediaController;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.video.resume.ControllerLayout;
import jp.co.ixnerex.toaster.video.resume.ControllerLayoutSetting;
import jp.co.ixnerex.toaster.video.resume.PlayerSettings;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.reflect.ObjectReflector;
import jp.co.ixnerex.toolbox.ui.res.ViewKey;
import jp.co.ixnerex.toolbox.view.ViewFinder;
import jp.co.ixnerex.toolbox.ui.view.ViewUtils;
import jp.co.ixnerex.toolbox.log.Logger;

import scala.aa;
import scala.ab;
import scala.ap;
import scala.aq;
import scala.e.x;
import scala.g.b_2;
import scala.g.d_2;
import scala.z;

/**
 * ハッピーなコントローラのインストーラ
 */
public final class HappyControllerInstaller {
    /** 自身のシングルトンインスタンス */
    public static HappyControllerInstaller MODULE$ = null;

    /**
     * コンストラクタ。
     */
    private HappyControllerInstaller() {
        // The static initializer creates the single instance, and this assignment makes it
        // reachable as MODULE$; the static methods never read it.
        MODULE$ = this;
    }

    /** インスタンスを生成するための初期化子 */
    static {
        // Runs once when the class is loaded, so MODULE$ is set before any outside code can read
        // it.
        new HappyControllerInstaller();
    }

    /**
     * ホルダを新規生成する。
     * @param _controller メディアコントローラ
     * @return ホルダ
     */
    public static MediaControllerPanel newHolder(final MediaController _controller) {
        // Builds the panel from the holder layout and its controller frame; HolderFactory.apply is
        // the only caller shown.
        return new MediaControllerPanel(
                ResourceIds.layout.video_happy_controller_holder,
                ResourceIds.id.mediaControllerFrame,
                _controller
        );
    }

    /**
     * コントローラを拡張し、ビューでバインドする。
     * @param _controller コントローラ
     * @param _extenderOrig コントローラエクステンダ
     * @return エクステンダ。無効なら空
     */
    public static ab<MediaControllerPanel> install(final MediaController _controller,
            final ab<MediaControllerPanel> _extenderOrig) {
        Context context = _controller.getContext();
        // Leaves the controller untouched when _extenderOrig.d() is true and isHappyEnabled is
        // false; the cast goes through the raw ab type because aa.MODULE$ carries no
        // MediaControllerPanel type argument.
        if (_extenderOrig.d() && !isHappyEnabled(context)) {
            return (ab<MediaControllerPanel>) (ab) aa.MODULE$;
        }
        /**
         * ホルダを生成する
         */
        final class HolderFactory extends scala.e.a_2 implements ap {
            /** コントローラ */
            private final MediaController controller;

            /**
             * Captures the controller so that apply can build a holder later through newHolder.
             */
            HolderFactory(final MediaController _holderController) {
                super();
                controller = _holderController;
            }

            @Override
            public Object apply() {
                return newHolder(controller);
            }
        }
        MediaControllerPanel extender;
        // The panel returned here is shared by the thumbnail bar, the side binder and
        // MasterBinder.
        extender = _extenderOrig.a(new HolderFactory(_controller));

        // サムネイルバーのインストール
        ThumbnailWidget.ThumbnailBar thumbnailBar = new ThumbnailWidget.ThumbnailBar(extender);
        // The bar is built before this check so that it can still be hidden when thumbnails are
        // disabled in PlayerSettings.
        if (PlayerSettings.of(SeekThumbnailSupport.contextOf(extender)).isThumbnailEnabled()) {
            // ThumbnailInstallAction calls HappyWidgetUtils.bindSeekBar, and the value returned by
            // the runner is checked by its type below.
            b_2 result = scala.g.a.e.a().b(new ThumbnailInstallAction(thumbnailBar));
            // A scala.g.i result needs no further work; a d_2 holds the Throwable that is logged;
            // any other type throws z.
            if (!(result instanceof scala.g.i)) {
                if (!(result instanceof d_2)) {
                    throw new z(result);
                }
                Throwable cause = (Throwable) ((d_2) result).a;
                Logger.of("HappyThumbnail", extender.controller).warn("install(): catch: ", cause);
                // Hides the bar so that a seek bar whose listener was never installed does not
                // show thumbnails.
                thumbnailBar.showBar(false);
            }
        } else {
            thumbnailBar.showBar(false);
        }

        // サイドコントローラの配置
        SideControllerSupport.SideControllerBinder sideBinder =
                new SideControllerSupport.SideControllerBinder(extender);
        // The layout setting decides whether the side controller is hidden and, when it is shown,
        // whether it goes to the left or the right frame.
        ControllerLayout layout = ControllerLayoutSetting.of(sideBinder.holder.context);
        ab sideView;
        if (!layout.isHidden()) {
            // SideControllerInflater is passed to b so that the stub in the parent can be inflated
            // when the side controller view is not already inside the holder.
            ab found = sideBinder.findSideControllerView().b(
                    new SideControllerSupport.SideControllerBinder.SideControllerInflater(sideBinder));
            // Any result other than aa.MODULE$ must be an aq whose a field holds the view; any
            // other type throws z.
            if (!aa.MODULE$.equals(found)) {
                if (!(found instanceof aq)) {
                    throw new z(found);
                }
                aq some = (aq) found;
                View view = (View) some.a;
                // Makes the view visible in case an earlier hideSideController call left it
                // hidden.
                view.setVisibility(ViewUtils.visibilityOf(true));
                int frameId = layout.isLeft() ? ResourceIds.id.leftSideFrame
                        : ResourceIds.id.rightSideFrame;
                ViewFinder vf = ViewUtils.finderOf(sideBinder.holder.parent);
                ComponentLookup.lookup();
                ViewKey key = ViewKey.Factory.of(frameId);
                // The frame is looked up in the holder's parent and cast to ViewGroup after
                // calling e() on the lookup result.
                ViewGroup group = (ViewGroup) vf.findViewByKey(key, scala.d.l.a(ViewGroup.class)).e();
                ViewGroup parent = (ViewGroup) view.getParent();
                // The view is moved only when it sits in a different parent, and it is removed
                // first because Android refuses to add a view that still has a parent.
                if (group == null ? parent != null : !group.equals(parent)) {
                    parent.removeView(view);
                    group.addView(view);
                }
                sideView = some;
            } else {
                // hideSideController always returns aa.MODULE$, so both hidden branches leave
                // sideView with the same value.
                sideView = sideBinder.hideSideController();
            }
        } else {
            sideView = sideBinder.hideSideController();
        }
        // MasterBinder is passed to sideView.g, and its apply casts its argument to the View that
        // it binds.
        sideView.g(new MasterBinder(_controller, extender, sideBinder));
        // The panel is returned in an aq even when the thumbnail step or the master binding
        // failed, because those failures are only logged.
        return new aq<>(extender);
    }

    /**
     * ハッピーコントローラが有効か
     * @param _context コンテキスト
     * @return サムネイルかサイドコントローラが有効なら true
     */
    public static boolean isHappyEnabled(final Context _context) {
        // Returns false only when both settings are off; for example, thumbnails off with the side
        // controller on gives true.
        if (!PlayerSettings.of(_context).isThumbnailEnabled()) {
            if (!ControllerLayoutSetting.of(_context).isSideEnabled()) {
                return false;
            }
        }
        return true;
    }

    /**
     * マスタレイアウトをバインドする。
     */
    public static final class MasterBinder extends scala.e.f implements ap {
        /**
         * コントローラ
         */
        public final MediaController controller;
        /**
         * マスタホルダ
         */
        private final MediaControllerPanel masterHolder;
        /**
         * サイドコントローラのバインダ
         */
        private final SideControllerSupport.SideControllerBinder sideBinder;

        /**
         * コンストラクタ。
         * @param _controller コントローラ
         * @param _masterHolder マスタホルダ
         * @param _sideBinder サイドコントローラのバインダ
         */
        public MasterBinder(final MediaController _controller,
                final MediaControllerPanel _masterHolder,
                final SideControllerSupport.SideControllerBinder _sideBinder) {
            super();
            controller = _controller;
            masterHolder = _masterHolder;
            sideBinder = _sideBinder;
        }

        /** {@inheritDoc} */
        @Override
        public Object apply(final Object _mv) {
            View view = (View) _mv;
            // Runs MasterButtonBinder through the same runner as the thumbnail step, so a
            // Throwable comes back in a d_2 instead of escaping.
            b_2 bindResult = scala.g.a.e.a().b(new MasterButtonBinder(this, view));
            Object result;
            // On success, the button named by ControlButtons.prevButtonName is read by reflection
            // and passed to ParentHider, and touches on the view go to masterHolder.bridge.
            if (bindResult instanceof scala.g.i) {
                ControlButtons buttons = ControlButtons.INSTANCE;
                MediaController c = controller;
                scala.d.i controllerTag = scala.d.l.a(MediaController.class);
                ComponentLookup.lookup();
                ObjectReflector<MediaController> owner = new ObjectReflector<MediaController>(c, controllerTag);
                String fieldName = buttons.prevButtonName;
                // Reads the MediaController field named by ControlButtons.prevButtonName through
                // reflection, typed as ImageButton.
                owner.field(fieldName, scala.d.l.a(ImageButton.class)).asOption().g(new ParentHider());
                view.setOnTouchListener(masterHolder.bridge);
                // x.a is the same value that the other actions in these files return after their
                // side effects.
                result = x.a;
            } else {
                if (!(bindResult instanceof d_2)) {
                    throw new z(bindResult);
                }
                // On failure the cause is logged and the side controller hidden, so the result
                // becomes aa.MODULE$.
                Throwable cause = (Throwable) ((d_2) bindResult).a;
                Logger.of("HappyLayoutMaster", controller).warn("bindMasterAndSide(): catch: ", cause);
                result = sideBinder.hideSideController();
            }
            return result;
        }

        /**
         * マスターレイアウトのボタンをバインドする。
         */
        public static final class MasterButtonBinder extends scala.e.d implements ap {
            /**
             * マスター用バインダ
             */
            private final MasterBinder binder;
            /**
             * ビュー
             */
            private final View view;

            /**
             * コンストラクタ。
             * @param _binder binder
             * @param _view view
             */
            public MasterButtonBinder(final MasterBinder _binder,
                    final View _view) {
                super();
                binder = _binder;
                view = _view;
            }

            /** {@inheritDoc} */
            @Override
            public Object apply() {
                // The work is done in apply$mcV$sp, and x.a is returned as the result value.
                apply$mcV$sp();
                return x.a;
            }

            /** {@inheritDoc} */
            @Override
            public void apply$mcV$sp() {
                ControlButtons buttons = ControlButtons.INSTANCE;
                MediaController c = binder.controller;
                View mv = view;
                // The wrapper is built around the same controller that MasterBinder was given, not
                // around the panel.
                MediaControllerWidgets.ControllerWrapper w =
                        new MediaControllerWidgets.ControllerWrapper(c);
                // Each button spec is set up by a ButtonInitializer with the master view and a
                // wrapper around the controller.
                buttons.buttonSpecs.a(new ButtonInitializer(mv, w));
            }
        }
    }
}
