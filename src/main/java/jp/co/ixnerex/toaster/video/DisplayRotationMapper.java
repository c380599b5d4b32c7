/*
 * Picks the orientation to request from the display's current rotation. apply builds a flag from
 * Display.getRotation and the incoming orientation, then passes a RotateOrientation over that
 * orientation to the flag's a method, so the flag decides whether the orientation swaps to its
 * reversed form.
 */
package jp.co.ixnerex.toaster.video;

import android.view.Display;

import scala.aa;
import scala.ab;
import scala.ap;
import scala.aq;
import scala.c_2;

public final class DisplayRotationMapper extends scala.e.f implements ap
{
  private final Display display;

  public DisplayRotationMapper(Display display)
  {
    this.display = display;
  }

  public final Object apply(Object v1) {
    c_2.f orientation = (c_2.f)v1;

    // whether the current display rotation turns the orientation upside down
    ab orientationRadically ;

    // Rotation 2 always sets the flag, 1 sets it only for Portrait, 3 only for Landscape, and 0
    // never: Landscape at rotation 1 gives false. Values outside 0–3 give aa.MODULE$.
    switch (this.display.getRotation())
    {
    default:
      orientationRadically = aa.MODULE$; break;
    case 0 : {
      Boolean reversed = Boolean.valueOf(false); orientationRadically = new aq(reversed); break; }
    case 1 : {
      c_2.f portrait = VideoActivityCallbacks.ScreenOrientation.MODULE$.Portrait();Boolean reversed = Boolean.valueOf(orientation == null ? portrait == null : orientation.equals(portrait)); orientationRadically = new aq(reversed); break; }
    case 2 : {
      Boolean reversed = Boolean.valueOf(true); orientationRadically = new aq(reversed); break; }
    case 3 : {
      c_2.f landscape = VideoActivityCallbacks.ScreenOrientation.MODULE$.Landscape();Boolean reversed = Boolean.valueOf(orientation == null ? landscape == null : orientation.equals(landscape)); orientationRadically = new aq(reversed); break; }
    }

    RotateOrientation ro = new RotateOrientation(orientation);return orientationRadically.a(ro);
  }
}
