/*
 * Declares a command-message target, made of a handler object from onCmdMsg and a sendCmdMsg
 * method, plus a Broadcaster variant that holds a collection of observer targets. SendToObservers
 * serves as a Broadcaster's handler. Applying it hands the observer collection a function that
 * calls sendCmdMsg on an observer. Its isDefinedAt asks each observer's own handler whether it
 * accepts the message. Both read broadcaster.observers() anew on every call instead of caching it,
 * so they use whatever collection the broadcaster returns at that moment.
 */
package jp.co.ixnerex.toolbox.message;

import scala.ab;
import scala.ad;
import scala.af;
import scala.ap;
import scala.collection.bk;
import scala.e.f;
import scala.e.x;
import scala.l;
import scala.m;

public interface CmdMsgTarget {
  public abstract ad<Object, Object> onCmdMsg();
  public abstract ab<Object> sendCmdMsg(Object msg);

  public interface Broadcaster extends CmdMsgTarget {
    /**
     * Implementations store the handler given here and return it from onCmdMsg; implementers and
     * callers bind to this exact name, so renaming it breaks them.
     */
    public abstract void jp$co$ixnerex$toolbox$scala$utility$CmdMsgTarget$Broadcaster$_setter_$onCmdMsg_$eq(ad<Object, Object> onCmdMsg);
    public abstract bk<CmdMsgTarget> observers();

    public static final class SendToObservers implements ad<Object, Object> {
      private final Broadcaster broadcaster;

      /**
       * Failing here keeps every later observers() call from dereferencing a null broadcaster.
       */
      public SendToObservers(Broadcaster broadcaster) {
        if (broadcaster == null)
          throw new NullPointerException();
        this.broadcaster = broadcaster;
      }

      /**
       * From here through runWith, each member only passes this, plus its argument, to a helper in
       * af or m; the apply$mc..$sp variants cover each primitive argument and result type.
       */
      public final <C> ad<Object, C> andThen(l<Object, C> k) {
        return af.a(this, k);
      }
      public final double apply$mcDD$sp(double v1) {
        return m.b(this, v1);
      }
      public final double apply$mcDF$sp(float v1) {
        return m.b(this, v1);
      }
      public final double apply$mcDI$sp(int v1) {
        return m.b(this, v1);
      }
      public final double apply$mcDJ$sp(long v1) {
        return m.b(this, v1);
      }
      public final float apply$mcFD$sp(double v1) {
        return m.c(this, v1);
      }
      public final float apply$mcFF$sp(float v1) {
        return m.c(this, v1);
      }
      public final float apply$mcFI$sp(int v1) {
        return m.c(this, v1);
      }
      public final float apply$mcFJ$sp(long v1) {
        return m.c(this, v1);
      }
      public final int apply$mcID$sp(double v1) {
        return m.d(this, v1);
      }
      public final int apply$mcIF$sp(float v1) {
        return m.d(this, v1);
      }
      public final int apply$mcII$sp(int v1) {
        return m.d(this, v1);
      }
      public final int apply$mcIJ$sp(long v1) {
        return m.d(this, v1);
      }
      public final long apply$mcJD$sp(double v1) {
        return m.e(this, v1);
      }
      public final long apply$mcJF$sp(float v1) {
        return m.e(this, v1);
      }
      public final long apply$mcJI$sp(int v1) {
        return m.e(this, v1);
      }
      public final long apply$mcJJ$sp(long v1) {
        return m.e(this, v1);
      }
      public final void apply$mcVD$sp(double v1) {
        m.f(this, v1);
      }
      public final void apply$mcVF$sp(float v1) {
        m.f(this, v1);
      }
      public final void apply$mcVI$sp(int v1) {
        m.f(this, v1);
      }
      public final void apply$mcVJ$sp(long v1) {
        m.f(this, v1);
      }
      public final boolean apply$mcZD$sp(double v1) {
        return m.a(this, v1);
      }
      public final boolean apply$mcZF$sp(float v1) {
        return m.a(this, v1);
      }
      public final boolean apply$mcZI$sp(int v1) {
        return m.a(this, v1);
      }
      public final boolean apply$mcZJ$sp(long v1) {
        return m.a(this, v1);
      }
      public final <A1, B1> B1 applyOrElse(A1 x1, l<A1, B1> l) {
        return (B1) af.a(this, x1, l);
      }
      public final <A> l<A, Object> compose(l<A, Object> g) {
        return m.a(this, g);
      }
      public final l<Object, ab<Object>> lift() {
        return af.a(this);
      }
      public final <A1, B1> ad<A1, B1> orElse(ad<A1, B1> that) {
        return af.a(this, that);
      }
      public final <U> l<Object, Object> runWith(l<Object, U> action) {
        return af.b(this, action);
      }
      /**
       * A fixed string, so two instances print the same and the text never names the broadcaster.
       */
      public final String toString() {
        return "<function1>";
      }

      public final void sendToObservers(final Object msg) {
        // A local class so it can capture msg; the observer's own sendCmdMsg decides what happens
        // to the message and what it returns.
        final class SendToObserver extends f<CmdMsgTarget, ab<Object>> implements ap {
          public static final long serialVersionUID = 0L;

          public ab<Object> apply(CmdMsgTarget x1) {
            return x1.sendCmdMsg(msg);
          }
        }
        broadcaster.observers().a(new SendToObserver());
      }

      public final boolean isDefinedAt(final Object msg) {
        // Gives the observer collection's c call one boolean per observer, taken from that
        // observer's own handler; what c returns is the result of isDefinedAt.
        final class DefinedAtObserver extends f<CmdMsgTarget, Object> implements ap {
          public static final long serialVersionUID = 0L;

          public Object apply(CmdMsgTarget x1) {
            return x1.onCmdMsg().isDefinedAt(msg);
          }
        }
        return broadcaster.observers().c(new DefinedAtObserver());
      }

      /**
       * Returns x.a whatever the observers send back, so no observer's reply reaches the caller of
       * apply.
       */
      public final Object apply(Object msg) {
        sendToObservers(msg);
        return x.a;
      }
    }
  }
}
