/*
 * Contract for managing web windows keyed by tab id and the operators found by tab id or Section,
 * with saving and restoring of operators and the section registry through Bundles. Traits supplies
 * the per-section fragment class, section name and creators. WebMasterProvider lets hosts expose
 * their WebMaster. Packet pairs a serial with creator ids. PacketCompanion builds Packets and
 * takes them apart for the Bundle codec that WebMasterCompanion assembles.
 */
package jp.co.ixnerex.toaster.pager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.a.i;
import android.webkit.WebView;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;
import jp.co.ixnerex.toolbox.scala.utility.Serial;

import scala.aa;
import scala.ab;
import scala.ai;
import scala.ap;
import scala.aq;
import scala.au;
import scala.collection.aw;
import scala.collection.immutable.u;
import scala.e.al;
import scala.e.am;
import scala.e.n;
import scala.e.y;

public interface WebMaster {
    void closeWindow(int tabId);

    ab<WebView> createWindow(int tabId, Context context);

    ab<Operator> findOperator(int tabId);

    ab<Operator> findOperator(Section tab);

    Homepages homepages();

    // Accessors the Scala compiler generates for the trait's private state.
    u<au, Operator> jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators();

    void jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators_$eq(u<au, Operator> operators);

    Serial jp$co$ixnerex$toaster$general$webwins$WebMaster$$mSerial();

    void jp$co$ixnerex$toaster$general$webwins$WebMaster$$mSerial_$eq(Serial serial);

    void jp$co$ixnerex$toaster$general$webwins$WebMaster$_setter_$homepages_$eq(Homepages pages);

    Section newCreator();

    ab<WebView> popWebView(int tabId);

    void resetOperator(Operator operator);

    void resetOperator(au section);

    void restoreOperator(Operator operator, Bundle bundle);

    void restoreRegistry(Bundle bundle);

    void saveOperator(Operator operator, Bundle bundle);

    void saveRegistry(Bundle bundle);

    Traits traits();

    /**
     * Per-section settings: CreatorImpl copies fragment() and sectionName() from these, and
     * WebMasterOps calls getCreator and sectionName.
     */
    interface Traits {
        Class<? extends i> fragment();

        ab<Section> getCreator(int creatorId);

        void jp$co$ixnerex$toaster$general$webwins$WebMaster$Traits$_setter_$sectionName_$eq(au name);

        Section newCreator(int creatorId);

        au sectionName();
    }

    /**
     * WebMasterCompanion.fromObject casts objects to this type to obtain their WebMaster, and
     * WebMasterHost extends it.
     */
    interface WebMasterProvider {
        WebMaster getWebMaster();
    }

    /**
     * Holds a serial and creator ids. The array reference is stored as given, so later writes
     * through another reference show up in the packet.
     */
    final class Packet implements ai, ap {
        public final int serial;
        public final int[] creatorIds;

        public Packet(int serial, int[] creatorIds) {
            this.serial = serial;
            this.creatorIds = creatorIds;
        }

        /**
         * Reports 2, matching the two indices that a(int) accepts.
         */
        @Override
        public final int N_() {
            return 2;
        }

        @Override
        public final String P_() {
            return "Packet";
        }

        /**
         * Index 0 yields the serial boxed as an Integer and index 1 yields the creatorIds array.
         * Any other index, such as 2 or -1, throws IndexOutOfBoundsException with the index as its
         * message.
         */
        @Override
        public final Object a(int index) {
            switch (index) {
                case 0:
                    return serial;
                case 1:
                    return creatorIds;
                default:
                    throw new IndexOutOfBoundsException(Integer.valueOf(index).toString());
            }
        }

        /**
         * Accepts any Packet, whatever its contents.
         */
        @Override
        public final boolean a_(Object o) {
            return o instanceof Packet;
        }

        @Override
        public final aw<Object> c() {
            return al.c(this);
        }

        /**
         * Equal only when the serials match and creatorIds is the very same array: two Packet(1,
         * {5}) instances built with separate arrays compare unequal.
         */
        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Packet) {
                    Packet other = (Packet) o;
                    if (serial == other.serial && creatorIds == other.creatorIds) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Built from the same serial and array reference that equals compares, passed through
         * am.a, xored with 2, then passed through am.a again.
         */
        @Override
        public final int hashCode() {
            return am.a(am.a(am.a(-889275714, serial), am.a(creatorIds)) ^ 2);
        }

        @Override
        public final String toString() {
            return al.a(this);
        }
    }

    /**
     * Single shared instance: the static block constructs one, and the constructor stores itself
     * in MODULE$. Reading MODULE$ from another class first triggers this initialization, which is
     * how WebMasterCompanion's constructor sees the instance.
     */
    final class PacketCompanion extends n implements ap {
        public static PacketCompanion MODULE$ = null;

        static {
            new PacketCompanion();
        }

        public PacketCompanion() {
            MODULE$ = this;
        }

        /**
         * Returns aa.MODULE$ for null. Otherwise it wraps the autoboxed serial and the same array
         * as a pair inside aq, so Packet(3, ids) gives aq of the pair (3, ids).
         */
        public static ab<scala.aw<Object, int[]>> unapply(Packet packet) {
            if (packet == null) {
                return (ab<scala.aw<Object, int[]>>) (ab) aa.MODULE$;
            }
            return new aq<>(new scala.aw<>(packet.serial, packet.creatorIds));
        }

        /**
         * Counterpart of unapply: unboxes the serial with y.e and casts the second argument to
         * int[] before building the Packet. Any other array type throws ClassCastException.
         */
        @Override
        public final Object a(Object serial, Object creatorIds) {
            int id = y.e(serial);
            int[] ids = (int[]) creatorIds;
            return new Packet(id, ids);
        }

        @Override
        public final String toString() {
            return "Packet";
        }
    }
}
