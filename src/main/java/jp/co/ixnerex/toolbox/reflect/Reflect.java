/*
 * Entry point that wraps a target and its type tag in an ObjectReflector.
 */
package jp.co.ixnerex.toolbox.reflect;

import scala.d.i;

public final class Reflect {

    private Reflect() {}

    //----------------------------------------------------------------
    //  Statics
    //----------------------------------------------------------------

    public static <A extends Object> ObjectReflector<A> create(final A target, i<A> tag) {
        // A new reflector is created each time, and nothing is cached between calls.
        return new ObjectReflector<A>(target, tag);
    }

    //----------------------------------------------------------------
    //  Singleton
    //----------------------------------------------------------------

    public static Reflect MODULE$ = new Reflect();
}
