/*
 * Sends command messages from a NavigationHost to two receivers: the host's own command-message
 * target and a download fragment from createDownloadFragment. The constructor installs a
 * SendToObservers sink for onCmdMsg, and sendCmdMsg passes each message, together with this
 * broadcaster, to CmdMsgDispatch.dispatch.
 */
package jp.co.ixnerex.toaster.navigation;

import jp.co.ixnerex.toolbox.message.CmdMsgDispatch;
import jp.co.ixnerex.toolbox.message.CmdMsgTarget;

import scala.ab;
import scala.ad;
import scala.ah;
import scala.collection.bk;
import scala.collection.bl;

/**
 * コマンドメッセージの送信機
 */
public final class CmdMsgBroadcaster implements CmdMsgTarget.Broadcaster {
    private final NavigationHost host;
    private ad onCmdMsg;

    public CmdMsgBroadcaster(final NavigationHost host) {
        // Throwing null raises a NullPointerException, so a null host is rejected before any field
        // is set.
        if (host == null) throw null;
        this.host = host;
        jp$co$ixnerex$toolbox$scala$utility$CmdMsgTarget$Broadcaster$_setter_$onCmdMsg_$eq(new CmdMsgTarget.Broadcaster.SendToObservers(this));
    }

    @Override
    public final void jp$co$ixnerex$toolbox$scala$utility$CmdMsgTarget$Broadcaster$_setter_$onCmdMsg_$eq(ad asideSink) { onCmdMsg = asideSink; }
    /** 受信者のコレクション */
    @Override
    public final bk<CmdMsgTarget> observers() {
        // A new collection is built on each call, and createDownloadFragment runs each time
        // observers() is asked for.
        return (bk)bl.MODULE$.a(ah.a((Object[]) new CmdMsgTarget[] {
                            host.getCmdMsgTarget(),
                            NavigationUtils.createDownloadFragment(host) }));
    }
    @Override
    public final ad onCmdMsg() { return onCmdMsg; }
    /** コマンドを送る相応しい手段 */
    @Override
    public final ab<Object> sendCmdMsg(Object cmdMsg) { return CmdMsgDispatch.dispatch(this, cmdMsg); }
}
