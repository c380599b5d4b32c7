package jp.co.ixnerex.toaster.video.resume;

import scala.aa;
import scala.ab;

/**
 * The store used when the device trait turns playback positions off: it keeps nothing, and every
 * position reads as 0.
 */
public final class DisabledResumeStore implements ResumeStore {
	public static DisabledResumeStore MODULE$ = null;
	static {
		new DisabledResumeStore();
	}
	private DisabledResumeStore(){
		MODULE$ = this;
	}

	@Override
	public int getPosition(String playbackId) {
		return ResumePositions.readPosition(this, playbackId);
	}

	@Override
	public void putPosition(String playbackId, int position) {
	}

	@Override
	public ab<Object> findPosition(String playbackId) {
		return (ab) aa.MODULE$;
	}

	@Override
	public void clear() {
	}
}
