/*
 * Builds a store through ResumeStoreFactory.create using the factory singleton's prefsName,
 * "videoResumeStore". Reading MODULE$ first runs the factory's static initializer, which sets it.
 */
package jp.co.ixnerex.toaster.video.resume;

import android.content.Context;

public final class ResumeStoreHolder {
	private ResumeStoreHolder(){
		MODULE$ = this;
	}
	
	public static ResumeStore createStore(Context context){
		return ResumeStoreFactory.create(
				context, ResumeStoreFactory.MODULE$.prefsName);
	}
	static public ResumeStoreHolder MODULE$ = null;
	static {
		new ResumeStoreHolder();
	}
}
