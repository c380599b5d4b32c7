/*
 * Function object that encodes a Section's id and sectionName as a PacketCodec Packet Bundle and
 * hands it to an android.support.v4.a.i instance through its e method. FragmentFactory taps each
 * new instance with it.
 */
package jp.co.ixnerex.toolbox.adapter;

import scala.ap;
import scala.e.x;

public final class ArgumentSetter extends scala.e.f implements ap {

    private final Sections.Section section ;

    public ArgumentSetter(Sections.Section section) {
        this.section = section ;
    }

    @Override
    public final Object apply(Object x1) {
        return this.apply((android.support.v4.a.i) x1) ;
    }

    public x apply(android.support.v4.a.i f) {
        f.e(Sections.PacketCodec.MODULE$.codec.toBundle(new Sections.PacketCodec.Packet(this.section.id(),
                                this.section.sectionName()))) ;
        return x.a ;
    }
}
