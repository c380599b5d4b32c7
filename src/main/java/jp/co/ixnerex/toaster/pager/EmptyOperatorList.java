/*
 * No-argument function that returns the value bl.MODULE$.a builds from x.MODULE$, cast to bk.
 * EmptyOperators returns the same value.
 */
package jp.co.ixnerex.toaster.pager;

import scala.ap;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.immutable.x;
import scala.e.a_2;

public final class  EmptyOperatorList extends a_2 implements ap {
                @Override
                final public Object apply() {
                    return (bk)bl.MODULE$.a(x.MODULE$);
                }
            }
