/*
 * Writes the current orientation's int under state.stateKey into the outgoing Bundle;
 * OrientationState.restoreState reads the same key back through OrientationMatcher.
 */
package jp.co.ixnerex.toaster.video;

import android.os.Bundle;

import scala.ap;
import scala.e.x;

public final class SaveOrientationState extends scala.e.f implements ap
{
  private final VideoActivityCallbacks.OrientationState state;

  public SaveOrientationState(VideoActivityCallbacks.OrientationState state)
  {
    this.state = state;
  }

  public final Object apply(Object v1) {
    ((Bundle)v1).putInt(this.state.stateKey, this.state.orientation.a());
    return x.a;
  }
}
