/*
 * Static access to the player preferences; of and reader are the same, and each call builds a new
 * PlayerPreferenceReader.
 */
package jp.co.ixnerex.toaster.video.resume;

import android.content.Context;

/**
 * Entry point to the player preferences.
 */
public final class PlayerSettings {
	private PlayerSettings(){
	}

	public static PlayerPreferenceReader of(Context context){
		return new PlayerPreferenceReader(context);
	}

	public static PlayerPreferenceReader reader(Context context){
		return of(context);
	}
}
