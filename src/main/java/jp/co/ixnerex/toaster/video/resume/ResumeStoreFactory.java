/*
 * Picks the ResumeStore from a boolean string resource. When the resource reads false it returns
 * the shared DisabledResumeStore.MODULE$. Otherwise it returns a new PreferenceResumeStore over
 * SharedPreferences named fileBase. The singleton carries the default file name that
 * ResumeStoreHolder passes in.
 */
package jp.co.ixnerex.toaster.video.resume;

import android.content.Context;
import android.content.SharedPreferences;

import jp.co.ixnerex.toaster.R;

import scala.ah;
import scala.collection.immutable.an;

public final class ResumeStoreFactory {
	final String prefsName;
	static public ResumeStoreFactory MODULE$ = null;
	static {
		new ResumeStoreFactory();
	}
	private ResumeStoreFactory(){
		MODULE$ = this;
		prefsName = "videoResumeStore";
	}
	
	
	
	/**
	 * 設定値に従って適切なResumeStoreを返す
	 * @param context コンテキスト
	 * @param fileBase プリファレンスのファイル名
	 * @return ResumeStore
	 */
	public static ResumeStore create(Context context, String fileBase){
		
		// The resource text is parsed with toBoolean, so its value decides the store on each call.
		String contextString = context.getString(R.string.traits_store_playback_positions);
		boolean deviceSetting = new an(ah.a(contextString)).toBoolean();
		if(!deviceSetting)
			return DisabledResumeStore.MODULE$;
		else{
			// MODE_PRIVATE keeps the preference file to this app; the preferences are taken from
			// the application context.
			SharedPreferences preferences = 
					context.getApplicationContext()
						.getSharedPreferences(fileBase, Context.MODE_PRIVATE);
				
				return new PreferenceResumeStore(preferences);
		}
	}
}
