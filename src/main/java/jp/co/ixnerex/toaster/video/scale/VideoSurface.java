/*
 * A surface that reports its image size and scale type and accepts a size. The three scale types
 * are singletons that ScaleCalculator and ScaleTypes compare through their MODULE$ instances.
 */
package jp.co.ixnerex.toaster.video.scale;

import scala.aw;

public interface VideoSurface {
	/**
	 * Has no members; ScaleCalculator accepts only the three singletons declared here.
	 */
	public static interface ScaleType {}
	
	public static final class StretchScale implements ScaleType{
		static public StretchScale MODULE$ = null;
		static {
			new StretchScale();
		}
		/**
		 * Each constructor call reassigns MODULE$, and these types compare by identity, so only
		 * the instance held in MODULE$ matches the equals checks.
		 */
		public StretchScale(){
			MODULE$ = this;
		}
	}
	public static final class InsideScale implements ScaleType{
		static public InsideScale MODULE$ = null;
		static {
			new InsideScale();
		}
		public InsideScale(){
			MODULE$ = this;
		}
	}
	public static final class OutsideScale implements ScaleType{
		static public OutsideScale MODULE$ = null;
		static {
			new OutsideScale();
		}
		public OutsideScale(){
			MODULE$ = this;
		}
	}
	
	public aw<Object, Object> getImageSize();
	public ScaleType getScaleType();
	
	public void setSize(int width, int height);
	
}
