package jp.co.ixnerex.toaster.video.scale;

import jp.co.ixnerex.drm.android.player.PlayerActivity;
import jp.co.ixnerex.toolbox.lang.cast.CastEvidence;
import jp.co.ixnerex.toolbox.lang.cast.CastTarget;
import jp.co.ixnerex.toolbox.lang.cast.Casts;

import scala.ab;
import scala.d.i;
import scala.d.l;

public abstract class ScaleTypeStream {
	/**
	 * コールバックの持つビューを ControllableView として取り出す
	 */
	public static ab renderStream(ControllableView.MenuCallbacks callbacks){
	    // callbacks must be a PlayerActivity, or this cast throws ClassCastException.
	    CastTarget target = 
	    		Casts.wrap(
	    				((PlayerActivity)callbacks).videoView());
	    // The class tag names ControllableView as the target type for castTo.
	    i classTag = l.a(ControllableView.class);
	    CastEvidence.instance();

	    return target.castTo(classTag);
	}
}
