/*
 * Forwards to ResumeStoreHolder.createStore and does not cache the returned store.
 */
package jp.co.ixnerex.toaster.video.resume;

import android.content.Context;

public final class ResumeStoreProvider {
	public static ResumeStore getStore(Context context){
		return ResumeStoreHolder.createStore(context);
	}
}
