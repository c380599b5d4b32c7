/*
 * VideoPlayerView variant that spaces out seeks. A seek that comes while playing and less than
 * minSeekIntervalMs after the previous seek pauses playback and marks a resume as pending. A
 * background thread started in the constructor polls, and once the interval has passed since the
 * last seek it posts resumeTask to the main thread to restart playback. The view uses its own
 * ProgressLimiter on the same handler, and stopProgressTimer ends the polling thread.
 */
package jp.co.ixnerex.drm.android.player.util;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import jp.co.ixnerex.drm.android.player.VideoPlayerView;

public class ThrottledVideoView extends VideoPlayerView {

	private long lastSeekTime;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private volatile boolean released;

	/**
	 * With 0, elapsed time is never below the interval, so seekTo never pauses, and the poll loop
	 * sleeps 500 ms instead.
	 */
	private long minSeekIntervalMs = 500L;
	/**
	 * The getProgressLimiter override returns this instance, so every limiter call from the
	 * superclass uses it and shares this view's handler.
	 */
	private final ProgressLimiter progressLimiter2 = new ProgressLimiter(this, handler) {

		@Override
		public final void pauseForBuffering() {
			super.pauseForBuffering();
			showController();
			// Clearing seekPending after a buffering pause keeps the poll thread from resuming
			// playback the limiter has just paused.
			seekPending = false;
		}
	};

	private boolean seekPending;

	private final Runnable resumeTask = new Runnable() {
		@Override
		public final void run() {
			if (seekPending) {
				seekPending = false;
				if (!isPlaying()) {
					start();
					if (controller != null) {
						controller.show();
					}
					// If start did not take effect, the resume is marked pending again, so the
					// next poll retries it.
					if (!isPlaying()) {
						seekPending = true;
					}
				}
			}
		}
	};

	private final Runnable pollTask = new Runnable() {
		@Override
		public final void run() {
			while (!released) {
				long pollingInterval = minSeekIntervalMs;
				if (pollingInterval == 0L) {
					pollingInterval = 500L;
				}
				if (seekPending) {
					long elapsed = getElapsedFromLastSeekTo();
					if (elapsed >= minSeekIntervalMs) {
						handler.post(resumeTask);
					} else {
						// Sleeps only for the rest of the interval: with an interval of 500 and
						// 320 ms elapsed, it sleeps 180 ms.
						pollingInterval = minSeekIntervalMs - elapsed;
					}
				}
				try {
					Thread.sleep(pollingInterval);
				} catch (InterruptedException e) {
					// ignore;
				}
			}
		}
	};

	public ThrottledVideoView(Context context) {
		super(context);
		new Thread(pollTask).start();
	}

	private void resetSeekState() {
		// Moving the last seek time back by one interval makes the first seek after loading count
		// as already past the interval, so that seek is never throttled.
		lastSeekTime = System.currentTimeMillis() - minSeekIntervalMs;
		seekPending = false;
	}

	private long getElapsedFromLastSeekTo() {
		return System.currentTimeMillis() - lastSeekTime;
	}

	@Override
	public final void stopProgressTimer() {
		// Setting released ends the poll loop after its current sleep, and nothing here starts it
		// again.
		released = true;
		super.stopProgressTimer();
	}

	@Override
	public ProgressLimiter getProgressLimiter() {
		return progressLimiter2;
	}

	@Override
	public void seekTo(int msec) {

		// While a resume is pending, playback is already held, so further seeks only update
		// lastSeekTime and push the resume later.
		if (!seekPending) {
			if (isPlaying()) {
				long elapsed = getElapsedFromLastSeekTo();
				if (elapsed < minSeekIntervalMs) {
					if (isPlaying()) {
						pause();
						// The resume is marked pending only if the pause actually stopped
						// playback.
						if (!isPlaying()) {
							seekPending = true;
						}
					}
				}
			}
		}

		lastSeekTime = System.currentTimeMillis();
		super.seekTo(msec);
	}

	public void setMsecMinSeekInterval(long interval) {
		minSeekIntervalMs = interval;
	}

	@Override
	public void setVideoPath(String path) {
		super.setVideoPath(path);
		resetSeekState();
	}

	@Override
	public void setVideoURI(Uri uri) {
		super.setVideoURI(uri);
		resetSeekState();
	}
}
