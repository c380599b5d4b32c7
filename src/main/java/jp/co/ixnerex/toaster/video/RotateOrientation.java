/*
 * Swaps an orientation for its reversed counterpart when apply's argument passes y.a; otherwise it
 * returns the stored orientation unchanged. DisplayRotationMapper builds one for each orientation
 * it maps.
 */
package jp.co.ixnerex.toaster.video;

import scala.ap;
import scala.c_2;
import scala.e.y;

public final class RotateOrientation extends scala.e.f implements ap
{
  private final c_2.f orientation;

  public RotateOrientation(c_2.f orientation)
  {
    this.orientation = orientation;
  }

  public final Object apply(Object v1) {
    Object screenRotated ;

    if (y.a(v1))

    {
      VideoActivityCallbacks.ScreenOrientation rotate = VideoActivityCallbacks.ScreenOrientation.MODULE$;

      c_2.f result = this.orientation;

      // Landscape swaps with ReverseLandscape and Portrait with ReversePortait; Sensor or any
      // other value stays as it is. Each test puts the constant first, so a null stored
      // orientation only matches a null constant.
      c_2.f landscape = rotate.Landscape();if (landscape == null ? result == null : landscape.equals(result))
      {
        result = rotate.ReverseLandscape();
      }
      else {
        c_2.f reverseLandscape = rotate.ReverseLandscape();if (reverseLandscape == null ? result == null : reverseLandscape.equals(result))
        {
          result = rotate.Landscape();
        }
        else {
          c_2.f portrait = rotate.Portrait();if (portrait == null ? result == null : portrait.equals(result))
          {
            result = rotate.ReversePortait();
          }
          else {
            c_2.f reversePortrait = rotate.ReversePortait();if (reversePortrait == null ? result == null : reversePortrait.equals(result))
            {
              result = rotate.Portrait();
            }
          }
        }
      }
      screenRotated = result;
    } else {
      screenRotated = this.orientation;
    }
    return screenRotated;
  }
}
