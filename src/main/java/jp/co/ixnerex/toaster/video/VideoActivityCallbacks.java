package jp.co.ixnerex.toaster.video;

import android.app.Activity;
import android.os.Bundle;

import scala.aa;
import scala.ab;
import scala.ac;
import scala.ap;
import scala.aq;
import scala.c_2;

/**
 * Orientation codes for the player and the per-activity state that applies them and keeps them
 * across restarts.
 */
public interface VideoActivityCallbacks {
	final class ScreenOrientation extends c_2 {
	  public static ScreenOrientation MODULE$;
	  private final c_2.f Landscape;
	  private final c_2.f Portrait;
	  private final c_2.f Sensor;
	  private final c_2.f ReverseLandscape;
	  private final c_2.f ReversePortait;
	  
	  static
	  {
	    new ScreenOrientation();
	  }
	  
	  /**
	   * The constructor publishes itself as MODULE$, so the static block's single instance is the
	   * one every caller reads.
	   */
	  public ScreenOrientation()
	  {
	    super((byte) 0);
	    MODULE$ = this;
	    // These codes match Android's requested-orientation constants and are passed straight to
	    // setRequestedOrientation.
	    this.Landscape = c(0);
	    this.Portrait = c(1);
	    this.Sensor = c(4);
	    this.ReverseLandscape = c(8);
	    this.ReversePortait = c(9);
	  }
	  
	  public c_2.f Landscape() { return this.Landscape; }
	  public c_2.f Portrait() { return this.Portrait; }
	  public c_2.f ReverseLandscape() { return this.ReverseLandscape; }
	  public c_2.f ReversePortait() { return this.ReversePortait; }
	  public c_2.f Sensor() { return this.Sensor; }
	}
	
	final class OrientationState {
		final String stateKey;
		final Activity activity;

		c_2.f orientation;

		/**
		 * Starts at Sensor until a saved or chosen orientation replaces it.
		 */
		public OrientationState(Activity activity) {
			this.activity = activity;
			// Same key is written by SaveOrientationState and read by restoreState, so both must
			// keep it.
			stateKey = "VideoActivityOrientation.State";
			orientation = ScreenOrientation.MODULE$.Sensor();
		}

		/**
		 * Apply current orientation with specific activity.
		 * 
		 * @return
		 *         status of applying orientation
		 */
		final ab<c_2.f> applyOrientation() {
			c_2.f target = orientation;
			// Skips the request when the activity already asks for this code, so nothing is
			// reapplied.
			if (target.a() == activity.getRequestedOrientation()) {
				// The cast through raw ab lets the shared aa.MODULE$ instance be returned under
				// the generic type.
				return (ab<c_2.f>) (ab) aa.MODULE$;
			} else {
				// Only this branch changes the activity; its result carries the orientation that
				// was applied.
				activity.setRequestedOrientation(target.a());
				return new aq<>(target);
			}
		}

		/**
		 * Apply orientation to specific activity each time when is Some.
		 * 
		 * @param orientationOption
		 *          target orientation for set
		 * @return
		 *         status of applying orientation
		 */
		public final ab<c_2.f> applyEachOrientation(ab<c_2.f> orientationOption) {
			final class ApplyOrientationMapper extends scala.e.f implements ap {
				public final Object apply(Object v1) {
					return OrientationState.this.setOrientation((c_2.f)v1);
				}
			};
			return orientationOption.b(new ApplyOrientationMapper());
		}

		/**
		 * Set a new orientation and apply to specific activity.
		 * If the activity already has this orientation, it is not applied again.
		 * 
		 * @param newOrientation
		 *          new orientation to set
		 * @return
		 *         status of applying orientation
		 */
		public final ab<c_2.f> setOrientation(c_2.f newOrientation) {
			// Stored before applying, so the field holds the choice even when the activity already
			// had it and nothing is reapplied.
			orientation = newOrientation;
			return applyOrientation();
		}

		/**
		 * Restore orientation from a Bundle.
		 * @param savedInstanceState source bundle, may be null
		 */
		public final void restoreState(Bundle savedInstanceState) {
			final class RestoreOrientationMapper extends scala.e.f implements ap {
				public final Object apply(Object v1) {
					Bundle savedBundle = (Bundle)v1;
					// A bundle lacking the key gives getInt's default 0, the same code as
					// Landscape.
					return OrientationState.this.applyEachOrientation(ScreenOrientation.MODULE$.b().d(new OrientationMatcher( savedBundle.getInt( stateKey ) )));
				}
			};
			ac.a(savedInstanceState).g(new RestoreOrientationMapper());
		}
	}

	void onCreate2(android.os.Bundle savedInstanceState);
	boolean createOptionsMenu(android.view.Menu menu);
	boolean onOptionsItemSelected2(android.view.MenuItem item);
	void onSaveInstanceState2(android.os.Bundle outState);
	void onRestoreInstanceState2(android.os.Bundle savedInstanceState);

	OrientationState getState();
	int getApiLevel();
	boolean isMenuRefreshNeeded();
	void applyState(OrientationState state);
}
