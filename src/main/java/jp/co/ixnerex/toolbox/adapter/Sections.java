/*
 * Defines Section and the structures that store Sections in a Bundle and recover them. Sections
 * live in a SectionSeq: BySeq, a fixed collection addressed by id, or AutoSection, a singleton
 * addressed by 1-based registration order. Registry maps a name key to its SectionSeq and starts
 * out holding AutoSection under its own name. PacketCodec writes a Section's (id, sectionName)
 * pair into a Bundle under prefixed keys, and fromBundle reverses it through Registry.sectionAt,
 * so id and sectionName must locate the Section again. Each singleton sets MODULE$ from its
 * constructor when its class initializes.
 */
package jp.co.ixnerex.toolbox.adapter;

import android.os.Bundle;

import jp.co.ixnerex.toolbox.scala.utility.AutoEntry;
import jp.co.ixnerex.toolbox.message.BroadcasterHelper;
import jp.co.ixnerex.toolbox.bundle.BundleCodecs;
import jp.co.ixnerex.toolbox.bundle.CodecFactory;
import jp.co.ixnerex.toolbox.dialog.host.IdConverter;

import scala.aa;
import scala.ab;
import scala.ac;
import scala.ag;
import scala.ah;
import scala.ai;
import scala.ap;
import scala.aq;
import scala.au;
import scala.av;
import scala.aw;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.ck;
import scala.collection.immutable.an;
import scala.collection.immutable.u;
import scala.e.al;
import scala.e.am;
import scala.e.y;

public final class Sections {

    public static final class IdTotal {

        public static IdTotal MODULE$ = null;
        static {
            new IdTotal();
        }

        public IdTotal() {
            MODULE$ = this;
        }

        /**
         * Returns the id of the wrapped Section, so a Section with id 7 gives 7. DefaultId
         * supplies SectionDefaults.MODULE$.defaultId as the alternative, the same value
         * AutoSection's constructor checks against 0.
         */
        public static int sumIds(ab<Section> entries) {

            final class DefaultId extends scala.e.c implements ap {

                @Override
                public final Object apply() {
                    return apply$mcI$sp();
                }

                @Override
                public final int apply$mcI$sp() {
                    return SectionDefaults.MODULE$.defaultId;
                }
            }

            final class IdGetter extends scala.e.f implements ap {

                @Override
                public final Object apply(Object entry) {
                    return ((Section) entry).id();
                }
            }

            int sum = y.e(entries.a(new IdGetter()).a(new DefaultId()));
            return sum;
        }
    }


    /**
     * id() is stored as a Packet's seq and sectionName() as its Registry key, so together they
     * must find this Section again through Registry.sectionAt. apply() builds the item that
     * AdapterUtil.itemAt returns, and fragment() is the class FragmentFactory instantiates.
     */
    public interface Section {
        au sectionName();
        int id();
        android.support.v4.a.i apply();
        Class<? extends android.support.v4.a.i> fragment();
    }


    public static final class SeqFactory {

        public static SeqFactory MODULE$ = null;
        static {
            new SeqFactory();
        }

        public SeqFactory() {
            MODULE$ = this;
        }

        public static final class Builder {

            public static Builder MODULE$ = null;
            static {
                new Builder();
            }

            public Builder() {
                MODULE$ = this;
            }

            /**
             * Wraps a collection of Sections as a BySeq without changing it.
             */
            public static BySeq of(bk<Section> list) {
                return new BySeq(list);
            }
        }


        /**
         * SectionSeq over a fixed collection whose lookup matches Section.id() through HasId
         * rather than taking a position. A seq of 5 finds the Section whose id is 5, wherever it
         * sits.
         */
        public static class BySeq implements SectionSeq {

            public final bk<Section> sections;

            public BySeq(bk<Section> sections) {
                this.sections = sections;
            }

            @Override
            public final ab<Section> sectionsAt(int id) {
                return sections.d(new HasId(id));
            }

            @Override
            public final int count() {
                return sections.g();
            }

            @Override
            public String toString() {
                // Renders the prefix "Section.BySeq(n){", with the count formatted in, followed by
                // the sections joined by ", " and a closing "}".
                return sections.a(new an(ah.a("Section.BySeq(%d){")).format(ah.a((Object) new Object[] {
                          this.count()
                })), ", ", "}");
            }
        }

    }

    /**
     * Contract that Registry resolves Packets against. sectionsAt receives the seq number stored
     * in a Packet.
     */
    public interface SectionSeq {

        int count();
        ab<Section> sectionsAt(int idx);
    }


    public interface NamedSection extends Section, AutoEntry.Value {

        void setName(au section);
    }


    /**
     * SectionSeq whose members are the NamedSection observers kept for this object by
     * BroadcasterHelper. Their buffer is stored in cache and exposed through observerBuffer and
     * setObserverBuffer. To survive the Bundle round trip, a member's id() must equal seqOf of
     * that member.
     */
    public static final class AutoSection implements SectionSeq, AutoEntry<NamedSection> {

        public static AutoSection MODULE$ = null;
        private static au defaultName = av.MODULE$.a("@");

        static {
            new AutoSection();
        }

        private scala.collection.c.aq<Object> cache;
        public final au name;

        public AutoSection() {
            MODULE$ = this;
            // resetObservers is called on this object before any lookup. count, seqOf and
            // sectionsAt all read the buffer through BroadcasterHelper.observersOf.
            BroadcasterHelper.resetObservers(this);
            name = defaultName;

            // Passes the condition defaultId == 0 to ah.a. IdTotal.sumIds relies on the same
            // defaultId.
            ah.a(SectionDefaults.MODULE$.defaultId == 0);
        }

        @Override
        public final scala.collection.c.aq<NamedSection> observerBuffer() {
            return (scala.collection.c.aq<NamedSection>) (scala.collection.c.aq) cache;
        }

        @Override
        public final void setObserverBuffer(scala.collection.c.aq sect) {
            cache = sect;
        }

        @Override
        public final int count() {
            return BroadcasterHelper.observersOf(this).g();
        }

        public final int seqOf(Section section) {
            // Buffer position plus one, so the first registered section gets 1 and sectionsAt(1)
            // returns it. A section for which e reports -1 gets 0.
            return BroadcasterHelper.observersOf(this).e(section) + 1;
        }

        // Sequence numbers start at 1.
        @Override
        public final ab<Section> sectionsAt(int seq) {
            // Subtracts 1 to turn the 1-based seq into a buffer index, so seq 0 asks lift for
            // index -1.
            return (ab) BroadcasterHelper.observersOf(this).lift().apply(seq - 1);
        }

        @Override
        public final String toString() {
            return BroadcasterHelper.observersOf(this).a(new an(ah.a("AutoSection(%d){")).format(ah.a((Object) new Object[] {
                          this.count()
                })), ", ", "}");
        }
    }

    /**
     * Maps a name key to its SectionSeq. register reassigns byKey to byKey.a(key, seq), and
     * sectionAt and groupFor read the current map.
     */
    public static final class Registry {

        private u<au, SectionSeq> byKey;
        public static Registry MODULE$ = null;

        static {
            new Registry();
        }

        public Registry() {
            MODULE$ = this;
            // Seeds the map with AutoSection under its own name, so Packets naming AutoSection
            // resolve without any register call.
            byKey = (u<au, SectionSeq>) (u) ah.MODULE$.a.a(ah.a((Object[]) new aw[] {
                        ag.d.a(ah.c(AutoSection.MODULE$.name), AutoSection.MODULE$)
            }));
        }

        public final ab<Section> sectionAt(int sect, au key) {
            // Finds the SectionSeq for key, then SectionAt(sect) looks sect up inside it. For
            // AutoSection sect is 1-based; for BySeq it is matched against id().
            return byKey.e(key).b(new SectionAt(sect));
        }

        public final ab<SectionSeq> groupFor(au key) {
            return byKey.e(key);
        }

        public final void register(au key, SectionSeq seq) {
            byKey = byKey.a(key, seq);
        }

        @Override
        public final String toString() {
            return byKey.a("Registry{", "\n", "}");
        }
    }


    /**
     * Builds the Bundle codec for Packet once, at class initialization, and holds it in codec.
     * ArgumentSetter encodes with it, and fromBundle decodes with it.
     */
    public static final class PacketCodec {

        private final bk<String> keys;
        public static PacketCodec MODULE$ = null;
        final BundleCodecs.BundleComposer<Packet> codec;

        static {
            new PacketCodec();
        }

        public PacketCodec() {
            MODULE$ = this;
            // The keys "id" and "section" are mapped through CreatorName, giving
            // "FragmentFactory.Creator.id" and "FragmentFactory.Creator.section".
            keys = (bk<String>) ((ck) bl.MODULE$.a(ah.a((Object[]) new String[] {
                        "id", "section"
                }))).b(new CreatorName(), bl.MODULE$.a());

            // pairCodec receives PacketFactory to rebuild Packets, PacketToTuple to split them,
            // the two keys, IntCodec for the int seq, and an ObjectCodec for the name.
            codec = CodecFactory.pairCodec(PacketFactory.MODULE$, new PacketToTuple(), keys,
                    BundleCodecs.PrimitiveCodecs.IntCodec.MODULE$,
                    new BundleCodecs.ObjectCodecs.ObjectCodec(BundleCodecs.PrimitiveCodecs.MODULE$,
                                IdConverter.DefaultIdConverter.MODULE$));
        }

        public static ab<Section> fromBundle(Bundle bundle) {
            final class BundleSections extends scala.e.f implements ap {

                @Override
                public final Object apply(Object bundle) {
                    return PacketCodec.MODULE$.codec.compose((Bundle) bundle).b(new PacketSections());
                }
            }

            // ac.a wraps the Bundle, and BundleSections composes a Packet from it and resolves
            // that through PacketSections. NonEmptyBundle, EntryIndex, NonNegativeIndex and
            // IndexOf all test d() on this result.
            ab<Section> converted = ac.a(bundle).b(new BundleSections());
            return converted;
        }

        /**
         * Companion used by pairCodec. a(_1, _2) rebuilds a Packet, with y.e producing the int seq
         * from the first part, and toTuple splits a Packet back into its (seq, name) pair.
         */
        public static final class PacketFactory extends scala.e.n implements ap {

            public static PacketFactory MODULE$ = null;
            static {
                new PacketFactory();
            }

            public PacketFactory() {
                MODULE$ = this;
            }

            public static ab<aw<Object, au>> toTuple(Packet p) {
                // A null Packet gives aa.MODULE$; any other gives an aq holding aw(seq, name).
                return (p != null) ? new aq<aw<Object, au>>(new aw<Object, au>(p.seq, p.name)) : (ab<aw<Object, au>>) (ab) aa.MODULE$;
            }

            @Override
            public final Object a(Object _1, Object _2) {
                return new Packet(y.e(_1), (au) _2);
            }

            @Override
            public final String toString() {
                return "Packet";
            }
        }


        /**
         * Value pairing a Section's id, as seq, with the Registry key name. It reports two
         * elements through N_ and a(i), and its prefix through P_ is "Packet".
         */
        public final static class Packet implements ai, ap {

            final int seq;
            final au name;

            public Packet(int seq, au name) {
                this.seq = seq;
                this.name = name;
            }

            @Override
            public final int N_() {
                return 2;
            }

            @Override
            public final String P_() {
                return "Packet";
            }

            @Override
            public final Object a(int i) {
                // Element 0 is seq and element 1 is name; a(2) throws IndexOutOfBoundsException
                // with the message "2".
                switch (i) {
                case 0:
                    return seq;

                case 1:
                    return name;
                }

                throw new IndexOutOfBoundsException(Integer.valueOf(i).toString());
            }

            @Override
            public final boolean a_(Object x) {
                return x instanceof Packet;
            }

            @Override
            public final scala.collection.aw<Object> c() {
                return al.c(this);
            }

            /**
             * Equal when the other object is also a Packet with the same seq and names that are
             * both null or equal by equals. The same reference returns true at once.
             */
            @Override
            public final boolean equals(Object p) {
                boolean r;
                if (this == p) {
                    return true;
                }

                if (p instanceof Packet) {
                    r = true;
                }
                else {
                    r = false;
                }

                if (r) {
                    Packet v;
                    boolean c;
                    v = (Packet) p;
                    boolean b;
                    if (seq == v.seq) {
                        b = true;
                    }
                    else {
                        b = false;
                    }

                    if (b) {
                        au x;
                        au f;
                        x = name;
                        f = v.name;
                        if (x == null) {
                            if (f == null) {
                                c = true;
                            }
                            else {
                                c = false;
                            }
                        }
                        else {
                            c = x.equals(f);
                        }

                        if (c) {
                            c = true;
                        }
                        else {
                            c = false;
                        }
                    }
                    else {
                        c = false;
                    }

                    if (c) {
                        return true;
                    }
                }

                return false;
            }

            @Override
            public final int hashCode() {
                // Only seq and name feed the hash, mixed through am.a from a fixed seed, so
                // Packets that are equal under equals hash alike.
                return am.a(am.a(am.a(-889275714, seq), am.a(name)) ^ 2);
            }

            @Override
            public final String toString() {
                return al.a(this);
            }
        }

    }

}
