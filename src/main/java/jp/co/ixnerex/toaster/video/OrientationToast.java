/*
 * Toasts whether orientation now follows the sensor or is frozen, choosing the message by
 * comparing with Sensor. The callbacks object is cast to Context, so the implementation must be
 * one.
 */
package jp.co.ixnerex.toaster.video;

import android.content.Context;
import android.widget.Toast;

import jp.co.ixnerex.toaster.ResourceIds;

import scala.ap;
import scala.c_2;
import scala.e.x;

public final class OrientationToast extends scala.e.f implements ap
{
  private final VideoActivityCallbacks callbacks;

  public OrientationToast(VideoActivityCallbacks callbacks)
  {
    this.callbacks = callbacks;
  }

  public final Object apply(Object v1) {
    c_2.f orientation = (c_2.f)v1;

    // Below API 10 the plain strings show with duration 1 (long), otherwise the _s strings with
    // duration 0 (short): API 9 with Sensor gives playerToast_orientationSensor, long.
    boolean useDeprecated = this.callbacks.getApiLevel() < 10;
    c_2.f sensor = VideoActivityCallbacks.ScreenOrientation.MODULE$.Sensor();if (sensor == null ? orientation == null : sensor.equals(orientation))
    {
      int id;

      if (useDeprecated)
        id = ResourceIds.string.playerToast_orientationSensor;
      else
        id = ResourceIds.string.playerToast_orientationSensor_s;
      
      Toast.makeText((Context)this.callbacks, id, useDeprecated ? 1 : 0).show();
    }
    else
    {
      int id;
      
      if (useDeprecated)
        id = ResourceIds.string.playerToast_orientationFreeze;
      else
        id = ResourceIds.string.playerToast_orientationFreeze_s;
      
      Toast.makeText((Context)this.callbacks, id, useDeprecated ? 1 : 0).show();
    }

    return x.a;
  }
}
