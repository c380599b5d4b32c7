/*
 * Hosts a DlStartClerk and feeds it download requests that arrive as command messages. onCmdMsg
 * matches EnterDownloadSignal and FancyDownloadSignal and passes their text to enterUrl or
 * enterFancyUrl, leaving other messages to the caller's fallback. The clerk is subscribed in w and
 * unsubscribed in x, and onActivityResult forwards request and result codes to onStorageResult.
 * The two signals are final value classes around a single text field.
 */
package jp.co.ixnerex.toaster.download;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.a.i;

import jp.co.ixnerex.toaster.controller.ActivityCallbacks;
import jp.co.ixnerex.toaster.controller.HandlerFactory;
import jp.co.ixnerex.toolbox.message.CmdMsgDispatch;
import jp.co.ixnerex.toolbox.message.CmdMsgTarget;
import jp.co.ixnerex.toolbox.log.Logger;

import scala.ab;
import scala.ad;
import scala.ai;
import scala.ap;
import scala.collection.aw;
import scala.e.al;
import scala.e.s;
import scala.e.x;
import scala.l;

public class DownloadFragment extends i implements ActivityCallbacks.ActivityListener, CmdMsgTarget {

    /**
     * There is one clerk per fragment instance, built with the fragment itself, so pendingItem and
     * the metadata cache last as long as this fragment.
     */
    final DlStartClerk clerk = new DlStartClerk(this);
    private final Logger logger = Logger.of(this);

    @Override
    public final void onActivityReady(Activity activity) {
        // Must call the superclass a(Activity): the override of a(Activity) below calls
        // onActivityReady, so calling this.a here would recurse.
        super.a(activity);
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        s();
    }

    @Override
    public final void w() {
        logger.debug("onResume()");

        super.w();

        // Subscribing after super.w and unsubscribing before super.x keeps downloadListener
        // installed only between the two calls.
        clerk.subscribe();
    }

    @Override
    public final void x() {
        logger.debug("onPause()");

        clerk.unsubscribe();

        super.x();
    }

    @Override
    public final void a(Activity activity) {
        logger.debug("onAttach()");
        this.onActivityReady(activity);
    }

    @Override
    public final Handler getHandler() {
        // Builds a new handler on every call instead of keeping one.
        return HandlerFactory.createHandler(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode) {
        // Every request and result code is forwarded; onStorageResult picks out the requests it
        // handles.
        clerk.onStorageResult(requestCode, resultCode);
    }

    /**
     * 以下、コマンドメッセージの送受信
     */

    @Override
    public ab<Object> sendCmdMsg(Object msg) {
        return CmdMsgDispatch.dispatch(this, msg);
    }

    @Override
    public ad<Object, Object> onCmdMsg() {
        abstract class CmdHandler extends s<Object, Object> implements ap {}
        return new CmdHandler() {
            @Override
            public final <A1, B1> B1 applyOrElse(A1 msg, l<A1, B1> default1) {
                // Each handled signal calls the clerk and returns x.a; anything else goes to
                // default1, consistent with isDefinedAt, which accepts exactly these two types.
                if (msg instanceof EnterDownloadSignal) {
                    final EnterDownloadSignal signal = (EnterDownloadSignal) msg;
                    final String text = signal.text;
                    clerk.enterUrl(text);
                } else if (msg instanceof FancyDownloadSignal) {
                    final FancyDownloadSignal signal = (FancyDownloadSignal) msg;
                    final String text = signal.text;
                    clerk.enterFancyUrl(text);
                } else {
                    return default1.apply(msg);
                }
                return (B1) x.a;
            }

            @Override
            public final boolean isDefinedAt(Object msg) {
                return msg instanceof EnterDownloadSignal
                        || msg instanceof FancyDownloadSignal;
            }
        };
    }

    /**
     * Value holder for the text passed to DlStartClerk.enterUrl, exposing text as its only
     * element, at index 0.
     */
    public static final class EnterDownloadSignal implements ai, ap {

        final String text;

        public EnterDownloadSignal(String text) {
            this.text = text;
        }

        @Override
        public final int N_() {
            return 1;
        }

        @Override
        public final Object a(int index) {
            // Index 0 is the only valid element; any other index throws IndexOutOfBoundsException
            // naming the index.
            switch (index) {
                case 0:
                    return text;
                default:
                    throw new IndexOutOfBoundsException(String.valueOf(index));
            }
        }

        @Override
        public final String P_() {
            return "EnterDownloadSignal";
        }

        @Override
        public final boolean a_(Object o) {
            return o instanceof EnterDownloadSignal;
        }

        @Override
        public final aw<Object> c() {
            return al.c(this);
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                // Equal when the other object is an EnterDownloadSignal with equal text, with two
                // null texts counting as equal.
                if ((o instanceof EnterDownloadSignal) && (text == null ? ((EnterDownloadSignal) o).text == null : text.equals(((EnterDownloadSignal) o).text))) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return al.b(this);
        }

        @Override
        public final String toString() {
            return al.a(this);
        }
    }

    /**
     * Same shape as EnterDownloadSignal but routed to enterFancyUrl; the instanceof check in
     * equals keeps it from ever equaling an EnterDownloadSignal with the same text.
     */
    public static final class FancyDownloadSignal implements ai, ap {

        final String text;

        public FancyDownloadSignal(String text) {
            this.text = text;
        }

        @Override
        public final int N_() {
            return 1;
        }

        @Override
        public final Object a(int index) {
            switch (index) {
                case 0:
                    return text;
                default:
                    throw new IndexOutOfBoundsException(String.valueOf(index));
            }
        }

        @Override
        public final String P_() {
            return "FancyDownloadSignal";
        }

        @Override
        public final boolean a_(Object o) {
            return o instanceof FancyDownloadSignal;
        }

        @Override
        public final aw<Object> c() {
            return al.c(this);
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if ((o instanceof FancyDownloadSignal) && (text == null ? ((FancyDownloadSignal) o).text == null : text.equals(((FancyDownloadSignal) o).text))) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return al.b(this);
        }

        @Override
        public final String toString() {
            return al.a(this);
        }
    }
}
