package jp.co.ixnerex.toolbox.scala.utility;

import scala.collection.c.aq;

/**
 * A registry whose values add themselves when they are built (ValueSupport.register). The
 * buffer holds them in that order; BroadcasterHelper resets and reads it.
 */
public interface AutoEntry<T>
{
    aq<T> observerBuffer();

    void setObserverBuffer(aq buffer);

    public interface Value
    {
        AutoEntry jp$co$ixnerex$toolbox$scala$utility$AutoEntry$Value$$$outer();
    }
}
