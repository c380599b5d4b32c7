/*
 * Resolves a decoded Packet to a Section by looking up its seq under its name in
 * Sections.Registry. It is the mapping PacketCodec.fromBundle applies after decoding.
 */
package jp.co.ixnerex.toolbox.adapter;

import scala.ap;

public final class PacketSections extends scala.e.f implements ap {

    @Override
    public final Object apply(Object p) {
        final Sections.PacketCodec.Packet packet = (Sections.PacketCodec.Packet) p;
        return Sections.Registry.MODULE$.sectionAt(packet.seq, packet.name)
                            .a(new PacketSectionCast());
    }
}
