/*
 * Casts to Packet and returns PacketCompanion.unapply's result, which is aa.MODULE$ for null and
 * otherwise the serial paired with the creator ids.
 */
package jp.co.ixnerex.toaster.pager;

import scala.ap;
import scala.e.f;

public final class PacketConverter extends f implements ap {
            @Override
            final public Object apply(Object p) {
                return WebMaster.PacketCompanion.unapply((WebMaster.Packet)p);
            }
        }
