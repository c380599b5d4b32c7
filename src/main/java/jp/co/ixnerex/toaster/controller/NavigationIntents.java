/*
 * Builds navigation intents into the main activity and processes them on arrival. IntentFactory
 * marks each intent with NEW_TASK and CLEAR_TOP, the activity class from NavigationResolver, a
 * "timeStamp" extra and a "tag" naming a Destination. IntentHandler reads those extras back and
 * drops stale intents. It first tries to resolve the intent as a scheme command. Only if that
 * fails does it show the tagged destination and schedule playback of any "play" path.
 */
package jp.co.ixnerex.toaster.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import jp.co.ixnerex.toaster.model.NavigationResolver;

/**
 * 画面推移機能群.
 */
public final class NavigationIntents {
    /**
     * 遷移先指定タグ.
     * <p>
     * 新規に定義する場合は末尾に追加すること
     * </p>
     */
    public enum Destination {
        /** ブラウザ画面.  */
        BROWSER,

        /** ライブラリ画面.  */
        LIBRARY,

        /** ダウンロード画面.  */
        DOWNLOAD,

        /** ニュース画面.  */
        NEWS,

        /** ヘルプ画面.  */
        HELP;
    }

    /** 各種ダイアログリクエスト定義.  */
    public enum DialogRequest implements jp.co.ixnerex.toolbox.enums.IdEnum.Identified {
        /** デフォルト.  */
        DEFAULT,

        /** DLS ストレージ選択.  */
        DLS_STORAGE_SELECT,

        /** DLS 既存ファイルの上書き.  */
        DLS_OVERWRITE_EXISTING;

        /**
         * 列挙型インスタンスの取得.
         * @param requestCode コード
         * @return 列挙型インスタンス
         */
        public static DialogRequest fromRequestCode(int requestCode) {
            return jp.co.ixnerex.toolbox.enums.IdEnum.byId(values(), requestCode, DEFAULT);
        }

        @Override
        public int getId() {
            // Request codes are ordinals plus 100: DEFAULT is 100, DLS_STORAGE_SELECT 101 and
            // DLS_OVERWRITE_EXISTING 102. Appending keeps existing codes stable.
            return ordinal() + 100;
        }

    }

    /** Intent定義用Factory.  */
    public final static class IntentFactory {

        /**  @param context コンテキスト */
        public IntentFactory(Context context) { this.context = context; }

        /** コンテキスト. */
        final Context context;

        /**
         * 画面遷移用のフラグ、遷移先クラス、タイムスタンプを設定する.
         * @param intent Intent
         * @return Intent
         */
        Intent withTaskFlags(Intent intent) {
            // The "timeStamp" written here is what handleIntent later compares against the current
            // time to discard old intents.
            return intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    .setClass(context,
                            (new NavigationResolver(context))
                                .getActivityClass())
                    .putExtra("timeStamp", System.currentTimeMillis());
        }
        /**
         * Viewインテントを取得する.
         * @param dest 遷移先
         * @return Intent
         */
        Intent intentFor(Destination dest) {
            // The tag holds the enum name, and handleIntent converts it back with
            // Destination.valueOf, so renaming a constant invalidates intents built earlier.
            return withTaskFlags(new Intent(Intent.ACTION_VIEW))
                    .putExtra("tag", dest.toString());
        }

        /** Intent：ニュース画面へ.  */
        public void openNews() {
            context.startActivity(intentFor(Destination.NEWS));
        }

        /**
         * Intent：ライブラリ画面へ.
         * @param path 再生ファイルのパス
         */
        public void openLibrary(String path) {
            // The "play" extra is read back in handleIntent and played through PlayRunnable.
            context.startActivity(intentFor(Destination.LIBRARY)
                            .putExtra("play", path));
        }
    }

    /**
     * Intent処理本体.
     */
    public static final class IntentHandler {
        /**
         * コンストラクタ.
         * @param context コンテキスト
         * @param host Intent受信先のホスト
         */
        public IntentHandler(Context context, IntentHost host) {
            this.context = context;
            // The dispatcher shares this handler's context, and the resolver below is created from
            // navigator.context.
            this.navigator = new jp.co.ixnerex.toaster.controller.CommandDispatcher(context);
            this.host = host;
        }

        /** コンテキスト. */
        final Context context;

        /** Intentより遷移先を探し当てるナビゲーター.  */
        private final jp.co.ixnerex.toaster.controller.CommandDispatcher navigator;

        /** Intentを受け取るホスト. */
        private final IntentHost host;

        /**
         * Intentの処理.
         * @param intent Intent
         */
        public void handleIntent(Intent intent) {
            if (intent == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // An intent without extras is dropped entirely, including scheme-command resolution.
            if (extras == null) {
                return;
            }
            // A missing timestamp reads as 0, which turns the age check off. With a stamp of
            // 10000, a clock of 15000 gives 5000, which is ignored, while 14999 gives 4999, which
            // is accepted.
            long timestamp = extras.getLong("timeStamp");
            boolean ignored = (0 != timestamp)
                    && ((System.currentTimeMillis() - timestamp) >= 5000);
            if (ignored) {
                // 古いIntentは無視する
                Log.d("MainOperator.IntentHandler", "Ignored timeout Intent");
                return;
            }
            jp.co.ixnerex.toaster.controller.ResolverFactory resolverFactory = jp.co.ixnerex.toaster.controller.ResolverFactory.MODULE$;
            jp.co.ixnerex.toaster.controller.UriResolver<jp.co.ixnerex.toaster.controller.Commands.Command> resolver =
                    resolverFactory.create(navigator.context);
            // The context is cast to HandlerProvider, so it must implement that interface. When
            // this returns true the method ends here and the tag and play extras are not
            // processed.
            if (jp.co.ixnerex.toaster.controller.UriResolution.resolveIntent(
                resolver,
                intent)
                .e(new CommandDispatcher.ListenerDispatch(
                        navigator,
                        (jp.co.ixnerex.toaster.controller.MessageHub.HandlerProvider) context,
                        intent))) {
                return; // Done: resolved schema-command
            }

            String tag = extras.getString("tag");
            if (!TextUtils.isEmpty(tag)) {
                try {
                    // valueOf throws IllegalArgumentException for an unknown name; that is
                    // swallowed and processing continues with the play extra. The fragmentFor
                    // result is not used.
                    final Destination dest = Destination.valueOf(tag);
                    host.fragmentFor(dest);
                } catch (IllegalArgumentException e) {
                    // パラメータ不正
                }
            }
            long dlId = extras.getLong(DownloadIdKey.DOWNLOAD_ID_KEY);

            String path = extras.getString("play");
            if (!TextUtils.isEmpty(path)) {
                // new Handler() binds to the calling thread's Looper, so this must run on a looper
                // thread. The 1 ms post runs playback after the current message, after the
                // destination switch above.
                new android.os.Handler().postDelayed(
                    new PlayRunnable(this, path),
                    1);
            }
        }

        /** 再生実行Runnable. */
        final class PlayRunnable implements Runnable {
            final IntentHandler handler;
            final String path;

            /**
             * コンストラクタ.
             * @param handler 自身のハンドラ
             * @param path パス
             */
            PlayRunnable(IntentHandler handler, String path) {
                this.handler = handler;
                this.path = path;
            }

            @Override
            public void run() {
                Context ctx = this.handler.context;
                String p = this.path;
                jp.co.ixnerex.toaster.controller.PlayerIntent playerIntent =
                        jp.co.ixnerex.toaster.controller.PlayerIntent.MODULE$;
                // source is set on the shared PlayerIntent singleton just before buildIntent, and
                // it is overwritten on every playback.
                playerIntent.source =
                        jp.co.ixnerex.toaster.download.xml.ProjectionMetadataFactory
                        .MODULE$.createDefault();
                ctx.startActivity(
                        playerIntent.buildIntent(
                            ctx,
                            new java.io.File(p)));
            }

            }
    }

    /** ダウンロードIDのキー.  */
    static final class DownloadIdKey {

        /** ダウンロードIDキー.  */
        static final String DOWNLOAD_ID_KEY =
                jp.co.ixnerex.toaster.download.manager.DownloadApi.IntentExtra.DOWNLOAD_ID.toString();

    }

    /** Intentを受け取るインターフェイス.  */
    public interface IntentHost {

        /**
         * 遷移先のFragmentを返す.
         * @param dest 遷移先
         * @return 表示先のFragment
         */
        scala.ab<android.support.v4.a.i> fragmentFor(Destination dest);

        /**
         * フラグメントを引数に取り、自身が受け取れるかを返す.
         * @param fragment フラグメント
         * @return true - 受け取れる / false - 受け取れない
         */
        boolean canHandle(android.support.v4.a.i fragment);
    }
}
