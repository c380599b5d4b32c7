/*
 * Helpers for scale switching: toggle between inside and outside, map menu item ids to the type
 * each selects, and set a type and then request a new layout.
 */
package jp.co.ixnerex.toaster.video.scale;

import android.view.View;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.video.scale.VideoSurface.InsideScale;
import jp.co.ixnerex.toaster.video.scale.VideoSurface.OutsideScale;
import jp.co.ixnerex.toaster.video.scale.VideoSurface.ScaleType;

import scala.ag;
import scala.ah;
import scala.aw;
import scala.collection.immutable.u;

public abstract class ScaleTypes {
	/**
	 * Anything other than InsideScale, including StretchScale or null, leads to InsideScale.
	 */
	public static ScaleType nextScaleType(ScaleType currentType){
		return InsideScale.MODULE$.equals(currentType) ? OutsideScale.MODULE$ : InsideScale.MODULE$;
	}

	/**
	 * The scale_type entry holds the type after the view's current one, fixed when the map is
	 * built.
	 */
	public static u buildScaleMap(ControllableView view){
		return (u) ah.MODULE$.a.a(
				ah.a((Object[])new aw[]{
						ag.d.MODULE$.a(ah.c(R.id.scale_inside), InsideScale.MODULE$),
						ag.d.MODULE$.a(ah.c(R.id.scale_outside), OutsideScale.MODULE$),
						ag.d.MODULE$.a(ah.c(R.id.scale_type),
								ScaleTypes.nextScaleType(view.getScaleType()))
				}));
	}
	
	
	/**
	 * requestLayout makes the view lay itself out again under the new type. The cast requires the
	 * ControllableView to be an Android View.
	 */
	public static void applyScaleType(ControllableView view, ScaleType scaleType){
		view.setScaleType(scaleType);
		((View)view).requestLayout();
	}

}
