/*
 * Returns a lookup's key, typed by the lookup's K parameter.
 */
package jp.co.ixnerex.toolbox.scala.lookup;

public final class KeyedLookups
{
    public static <K> K idOf(final KeyedLookup<K, ?> lookup)
    {
        return lookup.key();
    }
}
