/*
 * Keeps one ScreenNameResolver per application package name in the resolvers field. resolverFor
 * first switches to the application context, then passes the package name and a ResolverCreator to
 * resolvers.a. When the creator runs, it builds a resolver, stores it under the package name by
 * reassigning the field, and returns it. The field is replaced with a new value rather than
 * changed in place, which is why both lookup and registration need the registry's lock.
 */
package jp.co.ixnerex.toolbox.ext.analytics.google;

import android.content.Context;

import scala.ag;
import scala.ah;
import scala.ap;
import scala.collection.immutable.u;
import scala.collection.immutable.x;

public final class ResolverRegistry
{
    /** Creates the resolver for a package and registers it under the package name. */
    public static final class ResolverCreator extends scala.e.a_2 implements ap
    {
        @Override
        public final Object apply()
        {
            final ScreenNameResolver newResolver = new ScreenNameResolver(this.context);
            final ResolverRegistry regy = ResolverRegistry.MODULE$;
            final u resolvers = regy.resolvers;
            // Writes back a new value with the resolver added under ah.c(packageName); when called
            // from resolverFor this runs inside its lock.
            regy.resolvers = resolvers.c(ag.d.a(ah.c(this.context.getPackageName()), newResolver));
            return newResolver;
        }

        public ResolverCreator(final Context context)
        {
            this.context = context;
        }

        private final Context context;
    }

    private ResolverRegistry()
    {
        ResolverRegistry.MODULE$ = this;

        this.resolvers = (u) ah.MODULE$.a.a(x.MODULE$);
    }

    public static ResolverRegistry MODULE$ = null;

    static
    {
        new ResolverRegistry();
    }

    /**
     * The lock covers the lookup and, when the creator runs within it, the reassignment of
     * resolvers.
     */
    public final synchronized ScreenNameResolver resolverFor(final Context ctx)
    {
        // Keying by the application context means every activity and fragment of one app shares a
        // resolver, and the stored resolver holds the application context instead of an activity.
        final Context context = ctx.getApplicationContext();

        return (ScreenNameResolver) this.resolvers.a(context.getPackageName(), new ResolverCreator(context));
    }

    u<String, ScreenNameResolver> resolvers;
}
