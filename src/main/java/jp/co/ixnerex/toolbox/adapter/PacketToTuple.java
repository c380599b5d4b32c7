/*
 * Hands a Packet to PacketFactory.toTuple. PacketCodec gives it to CodecFactory.pairCodec as the
 * Packet-to-pair function.
 */
package jp.co.ixnerex.toolbox.adapter;

import scala.ap;

public final class PacketToTuple extends scala.e.f implements ap {

    @Override
    public final Object apply(Object p) {
        return Sections.PacketCodec.PacketFactory.toTuple((Sections.PacketCodec.Packet) p);
    }
}
