/*
 * Applies a received scale type to the captured view through ScaleTypes.applyScaleType, but only
 * when the view is scalable. Otherwise it does nothing and returns x.a.
 */
package jp.co.ixnerex.toaster.video.scale;

import jp.co.ixnerex.toaster.video.scale.VideoSurface.ScaleType;

import scala.ap;
import scala.e.x;

public final class ScaleTypeUpdater extends scala.e.f implements ap {
	
	public ScaleTypeUpdater(ControllableView view){
		this.view = view;
	}
	private final ControllableView view;
	
	@Override
	public x apply(Object v1) {
		ScaleType scaleType = (ScaleType)v1;
		if(view.isScalable())
			ScaleTypes.applyScaleType(view, scaleType);
		return x.a;
	}

}
