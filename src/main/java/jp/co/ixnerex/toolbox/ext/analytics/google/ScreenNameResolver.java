/*
 * Maps a class name to a screen name by looking it up as a string resource in the app's package,
 * falling back to the class name itself when no such resource exists, and caching the result per
 * instance. lookupName passes the key and a ResourceNameLookup to nameCache.a; the lookup computes
 * the name and writes it into nameCache. resolveName applies this to a fragment's canonical class
 * name.
 */
package jp.co.ixnerex.toolbox.ext.analytics.google;

import android.content.Context;
import android.support.v4.a.i;

import scala.aa;
import scala.ab;
import scala.ag;
import scala.ah;
import scala.ap;
import scala.aq;
import scala.collection.immutable.u;
import scala.collection.immutable.x;

public final class ScreenNameResolver
{
    /** Looks up the string resource named by the key, falls back to the key itself and caches the result. */
    public static final class ResourceNameLookup extends scala.e.a_2 implements ap
    {
        /**
         * Supplies the key itself as the default name when no string resource matches.
         */
        public static final class ResourceNameThunk extends scala.e.a_2 implements ap
        {
            private final ResourceNameLookup lookup;

            public ResourceNameThunk(final ResourceNameLookup lookup)
            {
                this.lookup = lookup;
            }

            @Override
            public final Object apply()
            {
                return this.lookup.resourceName;
            }
        }

        @Override
        public final Object apply()
        {
            final ContextResources resources = this.resolver.resourceWrapper;
            final String prefix = this.resourceName;
            // getIdentifier returns 0 when the package has no string resource with that name, and
            // 0 selects the empty branch below.
            final int id = resources.context.getResources().getIdentifier(prefix, "string", resources.context.getPackageName());

            final ab traversable = (id == 0) ?
                aa.MODULE$ :
                new aq(resources.context.getString(id));
            // Yields the resource text when one was found, otherwise the key supplied by the
            // thunk.
            final String lookedupName = (String) traversable.a(new ResourceNameThunk(this));
            // The fallback is cached too, so a key with no resource is stored with itself as its
            // name.
            this.resolver.nameCache = this.resolver.nameCache.c(ag.d.a(ah.c(this.resourceName), lookedupName));
            return lookedupName;
        }

        public ResourceNameLookup(final ScreenNameResolver resolver, final String resourceName)
        {
            this.resolver = resolver;
            this.resourceName = resourceName;
        }

        private final ScreenNameResolver resolver;
        public final String resourceName;
    }

    public ScreenNameResolver(final Context context)
    {
        this.context = context;
        this.resourceWrapper = new ContextResources(context);
        this.nameCache = ((u) ah.MODULE$.a.a(x.MODULE$));
    }

    public final String resolveName(final i fragment)
    {
        return this.lookupName(fragment.getClass().getCanonicalName());
    }

    /**
     * Synchronized because the lookup reassigns nameCache; without the lock, two concurrent
     * lookups could each write a new value and one entry would be lost.
     */
    public final synchronized String lookupName(final String clazz)
    {
        return (String) this.nameCache.a(clazz, new ResourceNameLookup(this, clazz));
    }

    private final Context context;
    /**
     * Read by ResourceNameLookup, which uses its context for the resource calls.
     */
    final ContextResources resourceWrapper;
    u<String, String> nameCache;
}
