/*
 * Static helpers on a WebMaster. restoreRegistry replaces the serial and registers the given
 * creators under the traits' section name. listCreators reads that registry group through
 * CreatorsOfSection, with EmptyOperators passed afterwards. creatorAt fetches a creator by id and
 * runs a transform on its operator.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.Sections.Registry;
import jp.co.ixnerex.toolbox.adapter.Sections.SeqFactory.Builder;
import jp.co.ixnerex.toolbox.scala.utility.Serial;
import jp.co.ixnerex.toolbox.log.Logger;

import scala.ab;
import scala.au;
import scala.collection.bk;
import scala.collection.c.bj;
import scala.u;

public abstract class WebMasterOps {
    public static final void restoreRegistry(WebMaster m, int serial, bk creators) {
        Logger.of("WebMaster", m).debug(new bj().
                f("restoreRegistry: serial=").f(Integer.valueOf(serial)).
                f(", ").f((Object) creators).toString());

        // Installs a new Serial built from the restored value before the creators are registered.
        m.jp$co$ixnerex$toaster$general$webwins$WebMaster$$mSerial_$eq(new Serial(serial));
        Registry registry = Registry.MODULE$;
        au sectionName = m.traits().sectionName();
        // Registered under the traits' section name, the same name that listCreators and
        // CreatorsForIds look up.
        registry.register(sectionName, Builder.of(creators));
    }

    public static bk listCreators(WebMaster m) {
        return (bk) Registry.MODULE$.
            groupFor(m.traits().sectionName()).
                b(new CreatorsOfSection()).
                    a(new EmptyOperators());
    }

    // Finds the creator's operator and applies the transform to it.
    public static ab creatorAt(WebMaster m, int creatorId, final u transform) {
        return m.traits().getCreator(creatorId).b(new FindAndMap(m, transform));
    }
}
