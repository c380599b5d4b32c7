package jp.co.ixnerex.toolbox.scala.utility;

public final class ValueSupport
{
    /** Appends the value to the buffer of the registry that owns it. */
    public static void register(final AutoEntry.Value value)
    {
        value.jp$co$ixnerex$toolbox$scala$utility$AutoEntry$Value$$$outer().observerBuffer().f(value);
    }
}
