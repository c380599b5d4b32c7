/*
 * No-argument function returning aa.MODULE$, which is also what PacketCompanion.unapply returns
 * for a null packet.
 */
package jp.co.ixnerex.toaster.pager;

import scala.aa;
import scala.ap;
import scala.e.a_2;

public final class EmptyOption extends a_2 implements ap {
        @Override
        final public Object apply() {
            return aa.MODULE$;
        }
    }
