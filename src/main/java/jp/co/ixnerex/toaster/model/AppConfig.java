/*
 * Holds application-wide flags and strings that are read once from a Context and its resources at
 * start-up. The AppTraits constructor copies the package name, the ApplicationInfo flags and a set
 * of boolean and URL resources into final fields, and derives some fields from others. getConfig
 * returns the static instance, which stays null until something assigns AppTraits.instance. Two
 * synchronized methods act as one-shot latches that report false on their first call only.
 */
package jp.co.ixnerex.toaster.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import jp.co.ixnerex.toaster.ResourceIds;

/**
 * Toasterアプリケーション用の設定。
 */
public final class AppConfig {

    /**
     * 各種アプリケーション種別に従った動作を可能にする。値はリソースから読み込む。
     */
    public static final class AppTraits  {

        /**
         * Set by MyApplication.onCreate; getConfig returns null before then.
         */
        public static AppTraits instance;

        AppTraits(Context context) {
            this.appFlags = context.getApplicationInfo().flags;
            this.packageName = context.getPackageName();
            // For example, package a.b gives the prefix a.b.intent.action.
            this.intentActionPrefix = this.packageName + ".intent.action.";

            // Boolean.valueOf(String) is true only for a case-insensitive "true"; any other text
            // reads as false.
            this.reacquireRights = Boolean.valueOf(context.getString(ResourceIds.string.traits_reacquire_rights));
            // Depends on reacquireRights: when that is false, this is false whatever
            // traits_hide_drm_interval says, and that resource is not read at all.
            this.hideDrmInterval = this.reacquireRights &&
                    Boolean.valueOf(context.getString(ResourceIds.string.traits_hide_drm_interval));

            this.progressiveDownload = Boolean.valueOf(context.getString(ResourceIds.string.traits_progressive_download));
            this.httpStreaming = Boolean.valueOf(context.getString(ResourceIds.string.traits_http_streaming));
            this.downloadless =  Boolean.valueOf(context.getString(ResourceIds.string.traits_downloadless));

            // TextUtils.isEmpty is true only for null or zero length, so a value made of spaces
            // counts as present.
            this.browserUrlMissing = TextUtils.isEmpty(context.getString(ResourceIds.string.browser_url_default));
            // Forced off when there is no default browser URL; in that case the
            // traits_homepage_setting resource is skipped.
            this.homepageSetting = !this.browserUrlMissing &&
                    Boolean.valueOf(context.getString(ResourceIds.string.traits_homepage_setting));

            // Uses the same emptiness test as browserUrlMissing but with the opposite sense: true
            // means a feed URL exists.
            this.feedUrlSet = !TextUtils.isEmpty(context.getString(ResourceIds.string.siteUrl_feed));

            // Only an array with no entries sets this flag; empty strings inside the array do not.
            this.helpUrlsMissing = context.getResources().getStringArray(ResourceIds.array.help_urls).length == 0;

            this.showStreamingTitle = Boolean.valueOf(context.getString(ResourceIds.string.traits_show_streaming_title));
            this.showPlayButton = Boolean.valueOf(context.getString(ResourceIds.string.traits_show_play_button));

            this.multiWindowSupport = Boolean.valueOf(context.getString(ResourceIds.string.traits_browser_support_multiple_windows));
        }

        public boolean isDebuggable() {
            // Tests the FLAG_DEBUGGABLE bit in the flags captured at construction.
            return(appFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }

        /**
         * Toasterアプリが発行するIntentのアクション文字列の接頭辞。パッケージ名を含む。
         */
        public String getIntentActionPrefix() {
            return intentActionPrefix;
        }

        /**
         * パッケージ名にドットを付けた接頭辞。
         */
        public String getPackagePrefix() {
            // Built on each call, unlike intentActionPrefix, which is stored once.
            return packageName + ".";
        }


        /**
         * 権利を再取得する設定。
         */
        public boolean getReacquireRights() {
            return reacquireRights;
        }

        /**
         * {@link #getReacquireRights() 権利の再取得}が有効で、かつDRMの期間を隠す設定が有効な場合に<code>true</code>。
         */
        public boolean getHideDrmInterval() {
            return hideDrmInterval;
        }


        /**
         * プログレッシブ・ダウンロードを有効にする設定。
         */
        public boolean getProgressiveDownload() {
            return progressiveDownload;
        }

        /**
         * HTTPストリーミングを有効にする設定。
         */
        public boolean getHttpStreaming() {
            return httpStreaming;
        }

        /**
         * ダウンロードを行わない設定。
         */
        public boolean getDownloadless() {
            return downloadless;
        }

        /**
         * ブラウザの既定URLが空である事を意味する。
         */
        public boolean getBrowserUrlMissing() {
            return browserUrlMissing;
        }

        /**
         * ブラウザで見ているURLをホームページに設定する機能。ブラウザの既定URLがある場合のみ有効。
         */
        public boolean getHomepageSetting() {
            return homepageSetting;
        }

        /**
         * フィードのURLが設定されている事を意味する。
         */
        public boolean getFeedUrlSet() {
            return feedUrlSet;
        }

        /**
         * ヘルプ画面のURLがない事を意味する。
         */
        public boolean getHelpUrlsMissing() {
            return helpUrlsMissing;
        }

        /**
         * False only for the first call in this process: the drawer is then marked as shown.
         */
        public synchronized boolean hasShownDrawer() {
            // Being synchronized makes the read and the set one step, so two concurrent callers
            // cannot both get false.
            boolean shown = drawerShown;
            drawerShown = true;
            return shown;
        }

        /**
         * False only for the first call in this process: the start-up work is then marked as done.
         */
        public synchronized boolean isStartupDone() {
            boolean done = startupDone;
            startupDone = true;
            return done;
        }

        /**
         * Both start false as Java field defaults and only ever become true; nothing in this class
         * resets them.
         */
        private boolean drawerShown;
        private boolean startupDone;


        /**
         * アプリケーション・パッケージ名。
         */
        private final String packageName;

        /**
         * {@link ApplicationInfo}のフラグ。
         */
        private final int appFlags;

        /**
         * Intentアクションの接頭辞。
         */
        public final String intentActionPrefix;


        private final boolean reacquireRights;

        private final boolean hideDrmInterval;


        /**
         * Public and final, so it can be read directly or through getProgressiveDownload.
         */
        public final boolean progressiveDownload;

        private final boolean httpStreaming;

        private final boolean downloadless;


        private final boolean browserUrlMissing;

        private final boolean homepageSetting;

        private final boolean feedUrlSet;

        private final boolean helpUrlsMissing;

        /**
         * ストリーミング時にタイトルを表示するか否か。
         */
        public final boolean showStreamingTitle;

        /**
         * 再生ボタンを表示するか否か。
         */
        public final boolean showPlayButton;


        /**
         * Browser support of multiple windows
         */
        private final boolean multiWindowSupport;

    }


    /**
     * このアプリケーションの設定値を取得する。
     */
    public static AppTraits getConfig() {
        // Returns the shared instance without creating it; a caller that runs before
        // MyApplication.onCreate gets null.
        return AppTraits.instance;
    }

}
