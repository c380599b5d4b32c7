/*
 * Single shared instance whose static method builds an Intent for OverwriteExistingActivity,
 * carrying the content file's file: URI as its data.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.co.ixnerex.toaster.content.ContentFiles;

public final class OverwriteIntentFactory {
	public static OverwriteIntentFactory MODULE$;
	
	static {
		new OverwriteIntentFactory();
	}
	
	public static Intent createOverwriteIntent(Context c, ContentFiles files) {
		return new Intent(c, OverwriteExistingActivity.class)
			.setData(Uri.fromFile(files.getContentFile()));
	}
	
    private OverwriteIntentFactory() {
    	MODULE$ = this;
    }
}
