/*
 * Prefixes a key with "FragmentFactory.Creator.". PacketCodec maps its Bundle keys through it, so
 * "id" becomes "FragmentFactory.Creator.id".
 */
package jp.co.ixnerex.toolbox.adapter;

import scala.ap;
import scala.collection.c.bj;

public final class CreatorName extends scala.e.f implements ap {

    @Override
    public final Object apply(Object key) {
        return this.apply((String) key);
    }

    public String apply(String key) {
        return new bj().f("FragmentFactory.Creator.").f(key).toString();
    }
}
