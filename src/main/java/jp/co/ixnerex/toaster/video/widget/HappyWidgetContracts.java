/*
 * Declares the contracts for controllers used by the happy widgets, plus two function objects that
 * hosts can use. HappyMasterController stores the extended panel as an ab and exposes the
 * superclass's anchor-view setter. HappyUriController adds URI state to MediaControllerHost.
 * ControllerMatchPredicate tells whether a host's existing controller no longer fits the current
 * settings, and ControllerRefreshAction releases the host.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.content.ContextWrapper;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;

import scala.ab;
import scala.ap;
import scala.e.x;

/**
 * ハッピーなウィジットのコントラクト
 */
public final class HappyWidgetContracts {
    /**
     * ハッピーなマスタレイアウトのコントローラの契約
     */
    public interface HappyMasterController {
        /**
         * しまっておくマスタレイアウトのホルダを返す。
         * @return ホルダ
         */
        ab<MediaControllerPanel> getExtender();

        /**
         * しまっておくマスタレイアウトのホルダを設定する。
         * @param _extender ホルダ
         */
        void setExtender(
                ab<MediaControllerPanel> _extender);

        /**
         * 親クラスのアンカービュー設定を呼ぶ。
         * @param _view アンカービュー
         */
        void superSetAnchorView(
                View _view);
    }

    /**
     * ハッピーなビデオビューに提供するコントローラの契約
     */
    public interface HappyUriController extends MediaControllerHolder.MediaControllerHost {
        ab<Uri> getFallbackUri();
        void setUriSource(ab<Uri> _uriSource);
        void setUri(Uri _uri);
        void reset2();
        void refresh();
        ab<Uri> getUriSource();

        /**
         * コントローラを解放するアクション
         */
        public static final class ControllerRefreshAction extends scala.e.f implements ap {
            /** ホスト */
            private final HappyUriController host;

            /**
             * コンストラクタ。
             * @param _host ホスト
             */
            public ControllerRefreshAction(final HappyUriController _host) {
                super();
                host = _host;
            }

            /** {@inheritDoc} */
            @Override
            public Object apply(final Object _a) {
                // The argument is ignored, and each call releases the host through
                // MediaControllerHost.release.
                host.release();
                return x.a;
            }
        }

        /**
         * 既存のコントローラの作り直しが必要かの判定
         */
        public static final class ControllerMatchPredicate extends scala.e.f implements ap {
            /** ホスト */
            private final HappyUriController host;

            /**
             * コンストラクタ。
             * @param _host ホスト
             */
            public ControllerMatchPredicate(final HappyUriController _host) {
                super();
                host = _host;
            }

            /** {@inheritDoc} */
            @Override
            public Object apply(final Object _controller) {
                MediaController controller = (MediaController) _controller;
                // Returns true when the settings and the controller type disagree: with the happy
                // mode enabled and a plain MediaController the result is true, and with it enabled
                // and a HappyMasterController the result is false. The host must be a
                // ContextWrapper or the cast throws.
                return HappyControllerInstaller.isHappyEnabled(
                        ((ContextWrapper) host).getApplicationContext())
                        != HappyMasterController.class.isInstance(controller);
            }
        }
    }
}
