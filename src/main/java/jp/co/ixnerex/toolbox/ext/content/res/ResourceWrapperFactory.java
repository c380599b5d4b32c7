/*
 * A singleton with a static factory that wraps the given Resources in a new ResourceWrapper on
 * every call.
 */
package jp.co.ixnerex.toolbox.ext.content.res;

import android.content.res.Resources;

public final class ResourceWrapperFactory
{
    private ResourceWrapperFactory()
    {
        MODULE$ = this;
    }

    public static ResourceWrapperFactory MODULE$ = null;

    static
    {
        new ResourceWrapperFactory();
    }

    public static ResourceWrapper wrap(final Resources resources)
    {
        return new ResourceWrapper(resources);
    }
}
