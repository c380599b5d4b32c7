/*
 * Describes a download row's status and reason code, and lets a state react when the user opens
 * the row. StatusReasonState carries any pair as given. PausedForWifiState is one shared instance
 * for a paused download queued for Wi-Fi, and is the only state here that reports waiting for
 * Wi-Fi and shows a hint dialog.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.app.Activity;

import jp.co.ixnerex.toaster.controller.TabDialogs;
import jp.co.ixnerex.toaster.download.manager.DownloadApi;

public abstract class DownloadRowState {

	public static final class PausedForWifiState extends DownloadRowState {
	    /**
	     * Set by the constructor that the static initializer runs, so it is ready once the class
	     * is loaded.
	     */
	    public static PausedForWifiState MODULE$;
	    final DownloadApi.DownloadState status;
	    final int reasonCode;
		private final boolean waitingWifi;
	
	    static {
	    	new PausedForWifiState();
	    }
	    
	    public PausedForWifiState() {
	    	MODULE$ = this;
	    	status = DownloadApi.DownloadState.PAUSED;
	    	reasonCode = DownloadApi.PauseReason.QUEUED_FOR_WIFI.code();
	    	waitingWifi = true;
	    }
	    
		@Override
		public DownloadApi.DownloadState getStatus() {
			return status;
		}

		@Override
		public int getReasonCode() { return reasonCode; }
		
		@Override
		public boolean isWaitingForWifi() { return waitingWifi; }
		
		@Override
    	public void showPausedHint(Activity activity) {
			TabDialogs.DialogId.DOWNLOAD_PAUSED_WIFI.show(activity);
		}
	}

	public static final class StatusReasonState extends DownloadRowState {
		private final DownloadApi.DownloadState status;
		private final int reasonCode;
		
		public StatusReasonState(DownloadApi.DownloadState downloadState, int i) {
		
	        this.status = downloadState;
	        this.reasonCode = i;
		}
		
		@Override
		public DownloadApi.DownloadState getStatus() { return status; }
		@Override
		public int getReasonCode() { return reasonCode; }
	}

	public abstract DownloadApi.DownloadState getStatus();
	public abstract int getReasonCode();
	
    /**
     * Default for every state but the Wi-Fi one: false, and showPausedHint does nothing.
     */
    public boolean isWaitingForWifi() { return false; }
	
    public void showPausedHint(Activity activity) {}
	
}
