/*
 * Works out the width and height a video image should take in a view for a scale type. Stretch
 * fills the view, inside fits the whole image, and outside covers the view and overflows one side.
 * Cross products compare the two aspect ratios without division, and integer division truncates
 * the scaled side.
 */
package jp.co.ixnerex.toaster.video.scale;

import scala.aw;
import scala.ax;
import scala.z;

public final class ScaleCalculator {
	/**
	 * 引数のスケールを決めるための計算を行う
	 * @param imageWidth 画像の横方向サイズ
	 * @param imageHeight 画像の縦方向サイズ
	 * @param viewWidth ビューの横方向サイズ
	 * @param viewHeight ビューの縦方向サイズ
	 * @param currentScaleType 基準のスケールタイプ
	 * @return 幅、高さタプル
	 */
	public static aw<Object, Object> calculate(
			int imageWidth, int imageHeight, 
			int viewWidth, int viewHeight,
			VideoSurface.ScaleType currentScaleType){
		
		
		// An unknown image size returns the full view before the scale type is checked.
		if(imageWidth <= 0 || imageHeight <= 0)
			return new ax(viewWidth, viewHeight);
		
		// Both products are computed in int, so the sizes must keep them within int range.
		// Example: image 1920x1080 and view 1000x1000 give viewProp 1920000 and imageProp 1080000.
		int viewProp = (int)(imageWidth * viewHeight);
		int imageProp = (int)(imageHeight * viewWidth);
		
		if(VideoSurface.StretchScale.MODULE$.equals(currentScaleType))
			return new ax(viewWidth, viewHeight);
		
		else if(VideoSurface.InsideScale.MODULE$.equals(currentScaleType)){
			// For the example, viewProp exceeds imageProp, so inside yields 1000 by 1080000/1920 =
			// 562.
			return
					(viewProp > imageProp)
					?
					(new ax(viewWidth, imageProp / imageWidth))
					: 
					(
						(viewProp < imageProp)
						?
						(new ax(viewProp / imageHeight, viewHeight))
						:
						(new ax(viewWidth, viewHeight)));
			
		}else if(VideoSurface.OutsideScale.MODULE$.equals(currentScaleType)){
			// For the example, outside yields 1920000/1080 = 1777 by 1000, wider than the view.
			return 
					(viewProp > imageProp) 
					? 
					(new ax(viewProp / imageHeight, viewHeight)) 
					: 
					(
						(viewProp < imageProp)
						?
						(new ax(viewWidth, imageProp / imageWidth))
						: 
						(new ax(viewWidth, viewHeight)));
			
		}else{
			// Any other type, including null, matches none of the three equals checks and throws z
			// carrying it.
			throw new z(currentScaleType);
		}
	}
	static public ScaleCalculator MODULE$ = null;
	static {
		new ScaleCalculator();
	}
	private ScaleCalculator(){ MODULE$ = this; }
}
