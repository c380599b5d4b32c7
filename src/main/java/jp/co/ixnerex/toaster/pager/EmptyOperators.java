/*
 * No-argument function returning bl.MODULE$.a(x.MODULE$) as a bk. WebMasterOps.listCreators hands
 * an instance of it to a, after CreatorsOfSection.
 */
package jp.co.ixnerex.toaster.pager;

import scala.ap;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.immutable.x;
import scala.e.a_2;

public final class EmptyOperators extends a_2 implements ap {
        @Override
        final public Object apply() {
            return (bk)bl.MODULE$.a(x.MODULE$);
        }
    }
