/*
 * Checks two bundle codecs. A section registered by name is written into a fragment's arguments by
 * ArgumentSetter, and PacketCodec reads it back as the same registered instance; a bundle lacking
 * the creator id, or a null bundle, reads as none. WebMaster's packet serializer stores its serial
 * and creator ids as a nested bundle under the given key and restores both.
 */
package jp.co.ixnerex.toolbox.bundle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import jp.co.ixnerex.toaster.pager.WebMaster;
import jp.co.ixnerex.toaster.pager.WebMasterCompanion;
import jp.co.ixnerex.toolbox.adapter.ArgumentSetter;
import jp.co.ixnerex.toolbox.adapter.Sections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scala.ah;
import scala.au;
import scala.av;
import scala.collection.bk;
import scala.collection.bl;

@RunWith(RobolectricTestRunner.class)
public class BundleCodecsTest {

    /**
     * A section with a fixed id of 7 that makes plain i fragments.
     */
    static final class TestSection implements Sections.Section {
        /**
         * Built once, so the same name object is both registered and returned by sectionName.
         */
        final au name = av.MODULE$.a("BundleCodecsTest");

        public au sectionName() {
            return name;
        }

        public int id() {
            return 7;
        }

        public android.support.v4.a.i apply() {
            return new android.support.v4.a.i();
        }

        public Class<? extends android.support.v4.a.i> fragment() {
            return android.support.v4.a.i.class;
        }
    }

    @Test
    public void sectionReferenceInFragmentArgumentsRoundTrips() {
        TestSection section = new TestSection();
        // Registration must come first, because decoding has to give back this very instance.
        Sections.Registry.MODULE$.register(section.name, Sections.SeqFactory.Builder.of(
                (bk) bl.MODULE$.a(ah.a((Object[]) new Sections.Section[] {section}))));
        android.support.v4.a.i fragment = new android.support.v4.a.i();
        new ArgumentSetter(section).apply(fragment);

        assertSame(section, Sections.PacketCodec.fromBundle(fragment.k()).e());
        // a missing component (OptionalCodec) or a missing bundle gives none
        Bundle partial = new Bundle(fragment.k());
        partial.remove("FragmentFactory.Creator.id");
        assertTrue(Sections.PacketCodec.fromBundle(partial).d());
        assertTrue(Sections.PacketCodec.fromBundle(null).d());
    }

    @Test
    public void nestedPairCodecRoundTripsIntAndIntArray() {
        BundleCodecs.BundleComposer<WebMaster.Packet> codec = WebMasterCompanion.MODULE$.packetSerializer;
        Bundle state = new Bundle();
        codec.put(state, "k", new WebMaster.Packet(3, new int[] {4, 5}));

        WebMaster.Packet back = codec.get(state, "k").e();
        assertEquals(3, back.serial);
        assertArrayEquals(new int[] {4, 5}, back.creatorIds);
        // The pair sits in a bundle of its own under "k", with the int array under the key "_2".
        assertArrayEquals(new int[] {4, 5}, state.getBundle("k").getIntArray("_2"));
        // A key that was never written reads back like the missing cases above, rather than
        // throwing.
        assertTrue(codec.get(state, "other").d());
    }
}
