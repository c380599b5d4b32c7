package jp.co.ixnerex.toaster.controller;

import android.os.Handler;

/**
 * ハンドラ経由で送るメッセージの定義.
 */
public final class MessageHub {
    /**
     * メッセージ種別.
     * <p>
     * 新規に定義する場合は末尾に追加すること
     * </p>
     */
    public enum MessageType implements jp.co.ixnerex.toolbox.enums.IdEnum.Identified {
        /**
         * Default is what fromId returns for an unknown id. Ordinals are sent as message ids, so
         * add new types only at the end.
         */
        Default,

        /** 遷移先タグの有効化. */
        ACTIVATE_TAG,

        /** ダウンロード. */
        ENTER_DOWNLOAD,

        /** ファンシーダウンロード.  */
        FANCY_DOWNLOAD,

        ENTER_STREAMING,

        /** URLを開く.  */
        BROWSE_URL,

        /** 外部ブラウザでURLを開く.  */
        EX_BROWSE_URL,

        /** ファンシーブラウザ.  */
        FANCY_BROWSE,

        /** ニュース一覧のエントリーを開く.  */
        OPEN_NEWS_ENTRY,

        OFFLINE;

        /**
         * 列挙型インスタンスの取得.
         * @param id ID
         * @return 列挙型インスタンス
         */
        public static MessageType fromId(int id) {
            // An id outside the defined range gives Default instead of failing.
            return jp.co.ixnerex.toolbox.enums.IdEnum.byId(values(), id, Default);
        }

        @Override
        public int getId() {
            // The id is the ordinal. Inserting or reordering constants changes the id of every
            // later constant.
            return ordinal();
        }
    }

    /** メッセージ送信機能. */
    public static final class MessageSender {
        /** ハンドラー提供インスタンス. */
        private final HandlerProvider handlerProvider;

        /**
         * コンストラクタ.
         * @param handlerProvider ハンドラー提供インスタンス
         */
        public MessageSender(HandlerProvider handlerProvider) {
            this.handlerProvider = handlerProvider;
        }

        /**
         * メッセージハンドラを取得する.
         * @return メッセージハンドラ
         */
        private Handler obtainHandler() {
            return handlerProvider.getHandler();
        }

        /**
         * メッセージを送信する（即時）.
         * @param messageType メッセージの種別ID
         * @param messageObject メッセージの補足情報(nullable)
         * @return true = 成功, false = 失敗
         */
        public boolean sendNow(MessageType messageType, Object messageObject) {
            // The provider may return null. In that case nothing is sent and the result is false.
            final Handler handler = obtainHandler();
            // Also false when the handler refuses the message, for example after its looper has
            // quit.
            if ((null != handler)
                    && handler.sendMessage(handler.obtainMessage(messageType.ordinal(),
                        messageObject))) {
                return true;
            }
            return false;
        }

        /**
         * 遷移先タグ有効化メッセージ送信.
         * @param tag メッセージ補足情報
         * @return true = 成功, false = 失敗
         */
        public boolean sendActivate(NavigationIntents.Destination tag) {
            return sendNow(MessageType.ACTIVATE_TAG, tag);
        }

        /**
         * メッセージを送信する（遅延）.
         * @param messageType メッセージ種別
         * @param messageObject メッセージ補足情報
         * @return true = 成功, false = 失敗
         */
        public boolean sendDelayed(MessageType messageType, Object messageObject) {
            final Handler handler = obtainHandler();
            // Same as sendNow, but with a fixed 10 ms delay.
            if ((null != handler)
                    && handler.sendMessageDelayed(handler.obtainMessage(messageType.ordinal(),
                        messageObject), 10)) {
                return true;
            }
            return false;
        }

    }

    /** メッセージハンドラ提供インターフェイス.  */
    public interface HandlerProvider {

        /**
         * ハンドラを取得する.
         * @return メッセージハンドラ
         */
        Handler getHandler();
    }
}
