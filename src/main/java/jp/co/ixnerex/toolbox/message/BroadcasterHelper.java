package jp.co.ixnerex.toolbox.message;

import scala.collection.bk;
import scala.collection.c.aq;
import scala.collection.c.ar;

public abstract class BroadcasterHelper {
  public static void resetObservers(ObserverRegistry $this) {
    // Replaces the whole observer buffer instead of clearing the old one in place.
    $this.setObserverBuffer((aq) ar.MODULE$.D_());
  }

  public static bk observersOf(ObserverRegistry $this) {
    return $this.observerBuffer().A_();
  }
}
