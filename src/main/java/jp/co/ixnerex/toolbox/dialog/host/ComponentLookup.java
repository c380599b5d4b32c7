package jp.co.ixnerex.toolbox.dialog.host;

/**
 * The evidence that goes with a castTo. There is one shared instance, which callers fetch right
 * before a cast; SectionFragments keeps it.
 */
public final class ComponentLookup
{
    public static ComponentLookup MODULE$ = null;

    static {
        new ComponentLookup();
    }

    public ComponentLookup()
    {
        MODULE$ = this;
    }

    public static ComponentLookup lookup()
    {
        return MODULE$;
    }
}
