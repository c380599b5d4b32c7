/*
 * Adapts a one-argument function into a dialog cancel listener. The function receives the
 * cancelled DialogInterface.
 */
package jp.co.ixnerex.toolbox.broadcast;

import android.content.DialogInterface;

import scala.l;

public final class CancelListenerAdapter implements DialogInterface.OnCancelListener {

	private final l callback;

	public CancelListenerAdapter(final l callback) {
		this.callback = callback;
	}

	@Override
	public void onCancel(DialogInterface arg) {
		callback.apply(arg);
	}
	
}
