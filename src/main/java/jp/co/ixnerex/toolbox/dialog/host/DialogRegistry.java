package jp.co.ixnerex.toolbox.dialog.host;

/**
 * Wraps any value, null included, so that it can be cast with TypedOption.castTo.
 */
public final class DialogRegistry
{
    public static DialogRegistry MODULE$ = null;

    static {
        new DialogRegistry();
    }

    public DialogRegistry()
    {
        MODULE$ = this;
    }

    public static <A> TypedOption<A> of(final A value)
    {
        return new TypedOption<A>(value);
    }
}
