/*
 * Single shared holder of the constants used to persist WebMaster state: the section name, the
 * Bundle key under which the section is stored, and packetSerializer. CodecFactory.pairCodec
 * builds the serializer from PacketCompanion, which builds Packets, PacketConverter, which takes
 * them apart, and the Int and IntArray codecs for the serial and the ids. fromObject gets a
 * WebMaster from any object that can be cast to WebMasterProvider.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.bundle.BundleCodecs;
import jp.co.ixnerex.toolbox.bundle.CodecFactory;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;

import scala.ab;
import scala.ap;
import scala.au;
import scala.av;
import scala.d.l;
import scala.e.f;

public final class WebMasterCompanion {
    public static WebMasterCompanion MODULE$ = null;
    /**
     * Declared before the static block, so it is already assigned when the constructor copies it.
     * Moved after the block, sectionName would stay null.
     */
    private static au defaultSectionName = av.MODULE$.a("WebMaster");
    public final au sectionName;
    public final BundleCodecs.BundleComposer<WebMaster.Packet> packetSerializer;
    public final String sectionKey;

    static {
        new WebMasterCompanion();
    }

    private WebMasterCompanion() {
        MODULE$ = this;
        sectionName = defaultSectionName;
        packetSerializer = CodecFactory.pairCodec(
                WebMaster.PacketCompanion.MODULE$,
                new PacketConverter(), CodecFactory.keyNames(),
                BundleCodecs.PrimitiveCodecs.IntCodec.MODULE$, BundleCodecs.PrimitiveCodecs.IntArrayCodec.MODULE$);
        sectionKey = "WebMaster.section";
    }

    /**
     * Wraps o with DialogRegistry.of, builds the class tag for WebMasterProvider, calls
     * ComponentLookup.lookup(), then passes a WebMasterGetter to the castTo result's a method.
     */
    public static ab<WebMaster> fromObject(Object o) {
        TypedOption castable = DialogRegistry.of(o);
        scala.d.i tag = l.a(WebMaster.WebMasterProvider.class);
        ComponentLookup.lookup();
        return castable.castTo(tag).a(new WebMasterGetter());
    }

    private static final class WebMasterGetter extends f implements ap {
        @Override
        final public Object apply(Object o) {
            return ((WebMaster.WebMasterProvider)o).getWebMaster();
        }
    }
}
