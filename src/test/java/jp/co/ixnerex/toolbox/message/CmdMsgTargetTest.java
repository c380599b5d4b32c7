/*
 * Checks two message paths. A partial function wrapped by CmdMsgTargetFactory answers only the
 * messages it is defined at. A Broadcaster built here in Java sends each message to all of its
 * observers through CmdMsgDispatch, so one message can reach several targets. A WeakMessageHandler
 * hands each Message from the main looper to its listener, and a delayed Message only after the
 * looper clock has moved past its delay.
 */
package jp.co.ixnerex.toolbox.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import jp.co.ixnerex.toolbox.bundle.WeakMessageHandler;
import jp.co.ixnerex.toolbox.bundle.WeakMessageHandlerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scala.ab;
import scala.ad;
import scala.ah;
import scala.collection.bk;
import scala.collection.bl;
import scala.runtime.AbstractPartialFunction;

@RunWith(RobolectricTestRunner.class)
public class CmdMsgTargetTest {

    /** Takes Strings that start with prefix, records them and answers with their length. */
    static final class Prefixed extends AbstractPartialFunction<Object, Object> {
        final String prefix;
        /**
         * The messages applied, in arrival order, kept for the asserts.
         */
        final List<Object> got = new ArrayList<Object>();

        Prefixed(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public boolean isDefinedAt(Object msg) {
            return msg instanceof String && ((String) msg).startsWith(prefix);
        }

        @Override
        public Object apply(Object msg) {
            got.add(msg);
            return ((String) msg).length();
        }
    }

    static final class TestBroadcaster implements CmdMsgTarget.Broadcaster {
        final bk<CmdMsgTarget> observers;
        ad<Object, Object> onCmdMsg;

        TestBroadcaster(CmdMsgTarget... observers) {
            this.observers = (bk) bl.MODULE$.a(ah.a((Object[]) observers));
            // The field is filled only through this setter, so the constructor calls it itself.
            // The SendToObservers handler bound to this broadcaster is what lets sendCmdMsg reach
            // the observers in the test below.
            jp$co$ixnerex$toolbox$scala$utility$CmdMsgTarget$Broadcaster$_setter_$onCmdMsg_$eq(
                    new CmdMsgTarget.Broadcaster.SendToObservers(this));
        }

        public void jp$co$ixnerex$toolbox$scala$utility$CmdMsgTarget$Broadcaster$_setter_$onCmdMsg_$eq(ad<Object, Object> h) {
            onCmdMsg = h;
        }

        public bk<CmdMsgTarget> observers() {
            return observers;
        }

        public ad<Object, Object> onCmdMsg() {
            return onCmdMsg;
        }

        public ab<Object> sendCmdMsg(Object msg) {
            // Dispatch is left to CmdMsgDispatch, which is given this broadcaster.
            return CmdMsgDispatch.dispatch(this, msg);
        }
    }

    @Test
    public void targetsAnswerTheirMessagesAndTheBroadcasterSendsToAll() {
        Prefixed a = new Prefixed("a");
        Prefixed ab = new Prefixed("ab");
        CmdMsgTarget targetA = CmdMsgTargetFactory.wrap(a);
        // "abc" starts with "a", so the answer is its length, 3.
        assertEquals(3, targetA.sendCmdMsg("abc").e());
        // "xyz" starts with neither prefix, so the target is not defined at it.
        assertTrue(targetA.sendCmdMsg("xyz").d());

        TestBroadcaster all = new TestBroadcaster(targetA, CmdMsgTargetFactory.wrap(ab));
        // "ab!" starts with both "a" and "ab", so both targets record it; "none" starts with
        // neither.
        assertTrue(all.sendCmdMsg("ab!").f());
        assertTrue(all.sendCmdMsg("none").d());
        // a's list also holds "abc" from the direct send above.
        assertEquals(java.util.Arrays.asList("abc", "ab!"), a.got);
        assertEquals(java.util.Arrays.asList("ab!"), ab.got);
    }

    @Test
    public void weakMessageHandlerPassesMessagesToItsListener() {
        final List<Integer> seen = new ArrayList<Integer>();
        scala.l<Message, scala.e.x> listener = new scala.e.f<Message, scala.e.x>() {
            @Override
            public scala.e.x apply(Message m) {
                seen.add(m.what);
                return scala.e.x.a;
            }
        };
        WeakMessageHandler handler = WeakMessageHandlerFactory.create(listener);
        handler.sendEmptyMessage(5);
        handler.sendEmptyMessageDelayed(6, 50);
        // Robolectric's main looper is paused here, so idle() runs only what is due now: message
        // 5, leaving the delayed message 6.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList(5), seen);
        // Advancing the looper clock by the 50 ms delay makes message 6 due and runs it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertEquals(java.util.Arrays.asList(5, 6), seen);
    }
}
