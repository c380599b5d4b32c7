/*
 * Casts its argument to WebMaster.Packet: any other non-null type throws ClassCastException, and
 * null passes through.
 */
package jp.co.ixnerex.toaster.pager;

import scala.ap;
import scala.e.f;

public final class PacketCaster extends f implements ap {
            @Override
            final public Object apply(Object p) {
                return (WebMaster.Packet)p;
            }
        }
