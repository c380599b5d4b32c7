/*
 * VideoView that keeps playback within the part of the content already cached. setContent puts a
 * cache progress tracker into a ProgressLimiter that is created on first use, and it chooses where
 * the buffer percentage comes from. seekTo clamps its target through that limiter and pauses when
 * the target was cut. Loading a path or URI starts the limiter's periodic position check. The
 * controller passed to setMediaController is kept so a buffering pause can show it.
 */
package jp.co.ixnerex.drm.android.player;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import jp.co.ixnerex.drm.android.CacheEntry;
import jp.co.ixnerex.drm.android.player.util.BufferProvider;
import jp.co.ixnerex.drm.android.player.util.BufferSource;
import jp.co.ixnerex.drm.android.player.util.ProgressLimiter;

public class VideoPlayerView extends VideoView implements PlayerSurface {

	private ProgressLimiter progressLimiter;

	/**
	 * Reports the platform VideoView percentage until setContent replaces it.
	 */
	private BufferProvider bufferProvider = new SuperBufferProvider();

	public MediaController controller;

	public VideoPlayerView(Context context) {
		super(context);
	}

	@Override
	public void stopProgressTimer() {
		// The timer is cancelled and the field cleared, so a later startTimer builds a fresh
		// Timer, because it only creates one while the field is null.
		ProgressLimiter limiter = getProgressLimiter();
		if (limiter.progressTimer != null) {
			limiter.progressTimer.cancel();
		}
		limiter.progressTimer = null;
	}

	@Override
	public final void setContent(CacheEntry entry, boolean hardwired) {
		ProgressLimiter contentLimiter = getProgressLimiter();
		// A null entry clears the tracker, and clampPosition then passes every position through.
		contentLimiter.progressInfo =
				entry == null ? null : new CacheEntry.CacheProgressTracker(entry);
		if (contentLimiter.progressInfo != null) {
			contentLimiter.logger.debug("contentPosition=" + contentLimiter.progressInfo.entry.offset);
			contentLimiter.logger.debug("contentLength=" + contentLimiter.progressInfo.entry.size);
			contentLimiter.logger.debug("ProgressiveCache.isFileFull(): " + contentLimiter.progressInfo.isComplete());
			contentLimiter.logger.debug("ProgressiveCache.getRatio(): " + contentLimiter.progressInfo.progress);
		}
		ProgressLimiter limiter = getProgressLimiter();
		BufferProvider provider = null;
		// Choosing the buffer source: an incomplete cache tracker always wins. Otherwise hardwired
		// keeps the platform percentage, and in all other cases an UnknownBuffer built with byte 0
		// is used.
		if (hardwired) {
			provider = new SuperBufferProvider();
		}
		CacheEntry.CacheProgressTracker progressInfo = limiter.progressInfo;
		if (progressInfo != null && !progressInfo.isComplete()) {
			provider = new BufferSource.CachedBuffer(progressInfo);
		} else if (provider == null) {
			provider = new BufferSource.UnknownBuffer((byte) 0);
		}
		bufferProvider = provider;
	}

	public final void showController() {
		if (controller != null) {
			// A timeout of 0 keeps the controller on screen until it is hidden explicitly.
			controller.show(0);
		}
	}

	@Override
	public MediaController.MediaPlayerControl getMediaPlayerControl() {
		// The view itself implements MediaPlayerControl, so the controller drives it directly.
		return this;
	}

	@Override
	public int getBufferPercentage() {
		return bufferProvider.getPercentage();
	}

	protected final class SuperBufferProvider implements BufferProvider {

		@Override
		public final int getPercentage() {
			// The qualified super call reaches VideoView's own percentage. Calling this class's
			// override instead would go back to bufferProvider and recurse.
			return VideoPlayerView.super.getBufferPercentage();
		}
	}

	protected ProgressLimiter getProgressLimiter() {
		if (progressLimiter == null) {
			// Adds showing the controller after each buffering pause, so the user sees that
			// playback stopped.
			progressLimiter = new ProgressLimiter(this) {
				@Override
				public final void pauseForBuffering() {
					super.pauseForBuffering();
					showController();
				}
			};
		}
		return progressLimiter;
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public void seekTo(int msec) {
		// Example: with a duration of 100000 ms and getSpeed of 0.4, positions up to 40000 are
		// allowed. A seek to 60000 becomes 40000, and playback pauses.
		int adjusted = getProgressLimiter().clampPosition(msec);
		if (adjusted != msec) {
			getProgressLimiter().pauseForBuffering();
		}
		super.seekTo(adjusted);
	}

	@Override
	public void setMediaController(MediaController controller) {
		this.controller = controller;
		super.setMediaController(controller);
	}

	@Override
	public void setVideoPath(String path) {
		super.setVideoPath(path);
		// The timer starts once a source is set, and repeated loads keep the existing timer.
		getProgressLimiter().startTimer();
	}

	@Override
	public void setVideoURI(Uri uri) {
		super.setVideoURI(uri);
		getProgressLimiter().startTimer();
	}
}
