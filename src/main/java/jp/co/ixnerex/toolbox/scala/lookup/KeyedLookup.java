package jp.co.ixnerex.toolbox.scala.lookup;

/**
 * A key that finds a value of type V; KeyedLookups.idOf reads the key.
 */
public interface KeyedLookup<K, V>
{
    K key();
}
