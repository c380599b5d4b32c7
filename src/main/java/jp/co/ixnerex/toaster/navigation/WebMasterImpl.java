/*
 * Keeps the browser section's creators and operators. Creators are numbered by a shared Serial and
 * registered in Registry under one section name, while operators are held in a map field.
 * newCreator, createWindow, popWebView and closeWindow work on creators by id, mostly through
 * WebMasterOps, and the save/restore pairs write and read those ids through a Bundle. The instance
 * initializers set the operator map, a Serial at 0 and a new Homepages through the setter methods
 * before the constructor builds the Traits, so the getters return set values once construction
 * ends.
 */
package jp.co.ixnerex.toaster.navigation;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import jp.co.ixnerex.toaster.browser.BrowserFragment;
import jp.co.ixnerex.toaster.pager.Homepages;
import jp.co.ixnerex.toaster.pager.Operator;
import jp.co.ixnerex.toaster.pager.WebMaster;
import jp.co.ixnerex.toaster.pager.CreatorIdGetter;
import jp.co.ixnerex.toaster.pager.CreatorIdMapper;
import jp.co.ixnerex.toaster.pager.EmptyOperatorList;
import jp.co.ixnerex.toaster.pager.EmptyOption;
import jp.co.ixnerex.toaster.pager.OperatorAdder;
import jp.co.ixnerex.toaster.pager.OperatorFactory;
import jp.co.ixnerex.toaster.pager.OperatorFinder;
import jp.co.ixnerex.toaster.pager.OperatorLookup;
import jp.co.ixnerex.toaster.pager.OperatorRemover;
import jp.co.ixnerex.toaster.pager.PacketBundleReader;
import jp.co.ixnerex.toaster.pager.RestoreCreators;
import jp.co.ixnerex.toaster.pager.CreatorImpl;
import jp.co.ixnerex.toaster.pager.TraitsCreatorFactory;
import jp.co.ixnerex.toaster.pager.WebMasterCompanion;
import jp.co.ixnerex.toaster.pager.WebMasterOps;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.adapter.Sections.Registry;
import jp.co.ixnerex.toolbox.adapter.Sections.Section;
import jp.co.ixnerex.toolbox.adapter.Sections.SeqFactory.Builder;
import jp.co.ixnerex.toolbox.scala.utility.Serial;

import scala.ab;
import scala.ac;
import scala.ah;
import scala.aq;
import scala.au;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.c.bj;
import scala.collection.cm;
import scala.collection.immutable.u;
import scala.collection.immutable.x;

/**
 * ブラウザセクションのセクション・コンテンツ生成のためのインスタンスとそのコレクションを制御するインスタンス
 */
public final class WebMasterImpl implements WebMaster {
    /**
     * Only ever replaced as a whole through its setter, both by the initializer and by the two
     * resetOperator methods.
     */
    private u<au, Operator> operators;
    // セクション名ごとのオペレーター
    { jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators_$eq((u) ah.MODULE$.a.a(x.MODULE$)); }
    /**
     * Counter for creator ids; saveRegistry stores its value so that a restore can hand it back.
     */
    private Serial serial;
    // 生成するクリエーターの通し番号
    { jp$co$ixnerex$toaster$general$webwins$WebMaster$$mSerial_$eq(new Serial(0)); }
    private Homepages homepageList;
    { jp$co$ixnerex$toaster$general$webwins$WebMaster$_setter_$homepages_$eq(new Homepages()); }
    /**
     * Final and set once in the constructor; traits() returns this one instance, so getCreator and
     * newCreator share its sectionName.
     */
    private final Traits traitsHolder;
    public WebMasterImpl(final NavigationHost host) {
        this.traitsHolder = new Traits() {
            // Filled by the initializer below from WebMasterCompanion.sectionName, the name used
            // both for Registry lookups and for register in newCreator.
            private au section;
            { jp$co$ixnerex$toaster$general$webwins$WebMaster$Traits$_setter_$sectionName_$eq(WebMasterCompanion.MODULE$.sectionName); }
            private final Class<BrowserFragment> fragmentClass;
            { fragmentClass = BrowserFragment.class; }
            @Override
            public final Class<BrowserFragment> fragment() { return this.fragmentClass; }
            @Override
            public final ab<Section> getCreator(final int id) {
                // An id is found here only once a section list holding it has been registered in
                // Registry under this name.
                return Registry.MODULE$.sectionAt(id, sectionName());
            }
            @Override
            public final void jp$co$ixnerex$toaster$general$webwins$WebMaster$Traits$_setter_$sectionName_$eq(au name) { this.section = name; }
            @Override
            public final Section newCreator(final int id) {
                // The id comes from the caller; newCreator passes the freshly incremented serial.
                return new CreatorImpl(this, id);
            }
            @Override
            public final au sectionName() { return this.section; }
        };
    }
        @Override
        public final Homepages homepages() { return homepageList; }
        @Override
        public final u<au, Operator> jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators() { return operators; }
        @Override
        public final void jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators_$eq(u<au, Operator> mgrs) { operators = mgrs; }
        @Override
        public final Serial jp$co$ixnerex$toaster$general$webwins$WebMaster$$mSerial() { return serial; }
        @Override
        public final void jp$co$ixnerex$toaster$general$webwins$WebMaster$$mSerial_$eq(Serial sid) { serial = sid; }
        @Override
        public final void jp$co$ixnerex$toaster$general$webwins$WebMaster$_setter_$homepages_$eq(Homepages pagesIn) { homepageList = pagesIn; }
        @Override
        public final void saveRegistry(Bundle state) {
            // Maps every creator listed by WebMasterOps.listCreators to its id with
            // CreatorIdGetter and copies the ids into an int array.
            final int[] cids = (int[])
                ((cm) WebMasterOps.listCreators(this)
                .b(new CreatorIdGetter(), bl.MODULE$.a()))
                .toArray(scala.d.f.MODULE$.d);
            // The Packet pairs the current serial with the ids, e.g. serial 5 with ids {3, 5};
            // restoreRegistry hands that serial back to WebMasterOps.restoreRegistry along with
            // the creators.
            final Bundle bundle = WebMasterCompanion.MODULE$.packetSerializer.toBundle(
                    new Packet(jp$co$ixnerex$toaster$general$webwins$WebMaster$$mSerial().value, cids));
            // Android's putBundle replaces any bundle already stored under sectionKey, so only the
            // latest save is kept.
            state.putBundle(WebMasterCompanion.MODULE$.sectionKey, bundle);
        }
        /**
         * Ids are stored under target.describe(), so two operators with the same name overwrite each
         * other in the same state bundle.
         */
        @Override
        public final void saveOperator(Operator target, Bundle state) {
            // Collects the ids of the operator's entries through CreatorIdMapper.
            final int[] cids = (int[])
                target.getEntries()
                .b(new CreatorIdMapper(), bl.MODULE$.a())
                .toArray(scala.d.f.MODULE$.d);
            state.putIntArray(target.describe(), cids);
        }
        @Override
        public final void restoreRegistry(Bundle state) {
            // PacketBundleReader tries to read a Packet from the state; the aq branch below is
            // taken when one is read.
            final ab packet = ac.a(state).b(new PacketBundleReader());
            if (packet instanceof aq) {
                final Packet entity = (Packet) ((aq) packet).a;
                // Each saved id is turned back into a creator by TraitsCreatorFactory, and the
                // saved serial is passed on with them.
                WebMasterOps.restoreRegistry(this, entity.serial,
                        (bk) ah.b(entity.creatorIds).x_()
                        .b(new TraitsCreatorFactory(this), bl.MODULE$.a()));
            } else {
                // When no packet is read, the restore starts from serial 0, the same value the
                // initializer gives a new instance.
                WebMasterOps.restoreRegistry(this, 0,
                        (bk) bl.MODULE$.a(x.MODULE$));
            }
        }
        @Override
        public final void restoreOperator(Operator target, Bundle state) {
            // RestoreCreators reads this operator's entries from the state, with access to both
            // this WebMaster and the target.
            final ab candidate = ac.a(state)
                .b(new RestoreCreators(this, target));
            // If no creators can be read from the state, the operator is restored with the
            // EmptyOperatorList fallback.
            target.forEachEntry((bk) candidate.a(new EmptyOperatorList()));
        }
        @Override
        public final Traits traits() { return traitsHolder; }
        @Override
        public final ab<Operator> findOperator(int id) {
            // Two steps: the id is resolved to a section through traits().getCreator, and
            // OperatorFinder then maps that section to an operator.
            return traits().getCreator(id).b(new OperatorFinder(this));
        }
        @Override
        public final ab<Operator> findOperator(Section creator) {
            // Searches only the operators currently held in mOperators, matching by creator
            // through OperatorLookup; Registry is not consulted.
            final ab<Operator> result = jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators().w().d(new OperatorLookup(creator));
            return result;
        }
        @Override
        public final ab<WebView> popWebView(int id) {
            // An id with no matching creator yields the EmptyOption fallback.
            return (ab) (WebMasterOps.creatorAt(this, id, new OperatorRemover()).a(new EmptyOption()));
        }
        @Override
        public final ab<WebView> createWindow(int id, Context appContext) {
            // createWindow, popWebView and closeWindow all route the id through
            // WebMasterOps.creatorAt and differ only in the action: OperatorFactory with
            // appContext, OperatorRemover and OperatorAdder.
            return WebMasterOps.creatorAt(this, id, new OperatorFactory(this, appContext));
        }
        @Override
        public final void closeWindow(int id) {
            // The result of creatorAt is dropped, so closeWindow acts only through OperatorAdder.
            WebMasterOps.creatorAt(this, id, new OperatorAdder());
        }
        @Override
        public final Section newCreator() {
            final Traits traits = traits();
            Serial serial = jp$co$ixnerex$toaster$general$webwins$WebMaster$$mSerial();
            // The Serial is changed in place rather than replaced, and it is incremented before
            // use: starting from 0, the first call makes id 1, the next id 2.
            serial.value++;
            final Section newbie = traits.newCreator(serial.value);
            // デバッグ
            Logger.of("WebMaster", this).debug(new bj().f("newCreator: ").f(newbie).toString());
            // Registers the section name again with a Builder over the listed creators together
            // with newbie, so that getCreator can then find the new id in Registry.
            Registry.MODULE$.register(
                    traits().sectionName(),
                    Builder.of(
                        WebMasterOps.listCreators(this).A_().b(newbie)));
            return newbie;
        }

        @Override
        public final void resetOperator(Operator target) {
            // The map is keyed by target.key(), and the returned map is written back through the
            // setter, so a later findOperator(Section) searches it.
            jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators_$eq(jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators().a(target.key(), target));
        }

        @Override
        public final void resetOperator(au section) {
            // Counterpart of resetOperator(Operator) that takes only the section key; it passes
            // the key to f and writes the result back the same way.
            final u<au, Operator> m = (u) jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators().f(section);
            jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators_$eq(m);
        }
}
