package jp.co.ixnerex.toaster.controller;

import android.app.Activity;

import scala.ap;

/**
 * Activity を受け取るリスナーの定義。
 */
public final class ActivityCallbacks {
    public interface ActivityListener extends MessageHub.HandlerProvider {
        /** HandlerProvider から Handler を取り出す関数 */
        final class ListenerFunction extends scala.e.f implements ap {
            /**
             * The argument must be a MessageHub.HandlerProvider; anything else throws
             * ClassCastException.
             */
            @Override
            public final Object apply(Object o) {
                return ((MessageHub.HandlerProvider) o).getHandler();
            }
        }

        void onActivityReady(Activity activity);
    }
}
