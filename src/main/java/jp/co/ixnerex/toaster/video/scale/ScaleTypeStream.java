/*
 * Casts the callbacks to PlayerActivity, wraps its videoView() through DialogRegistry.of, and
 * returns the result of castTo with a ControllableView class tag built by l.a. Callbacks that are
 * not a PlayerActivity throw ClassCastException.
 */
package jp.co.ixnerex.toaster.video.scale;

import jp.co.ixnerex.drm.android.player.PlayerActivity;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;

import scala.ab;
import scala.d.i;
import scala.d.l;

public abstract class ScaleTypeStream {
	/**
	 * コールバックの持つビューを ControllableView として取り出す
	 */
	public static ab from(ControllableView.MenuCallbacks callbacks){
	    TypedOption target = 
	    		DialogRegistry.of(
	    				((PlayerActivity)callbacks).videoView());
	    i classTag = l.a(ControllableView.class);
	    ComponentLookup.lookup();

	    return target.castTo(classTag);
	}
}
