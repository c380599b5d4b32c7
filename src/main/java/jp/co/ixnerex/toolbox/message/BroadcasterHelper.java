/*
 * Static helpers for an AutoEntry's observer buffer: one replaces the buffer with the value
 * ar.MODULE$.D_() returns, cast to aq, and the other returns the buffer's A_() result as the
 * observers.
 */
package jp.co.ixnerex.toolbox.message;

import jp.co.ixnerex.toolbox.scala.utility.AutoEntry;

import scala.collection.bk;
import scala.collection.c.aq;
import scala.collection.c.ar;

public abstract class BroadcasterHelper {
  public static void resetObservers(AutoEntry $this) {
    $this.setObserverBuffer((aq) ar.MODULE$.D_());
  }

  public static bk observersOf(AutoEntry $this) {
    return $this.observerBuffer().A_();
  }
}
