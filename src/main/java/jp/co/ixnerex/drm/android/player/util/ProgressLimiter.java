/*
 * Keeps a player's position within the fraction of content the cache holds. A Timer fires every
 * 500 ms after a first delay of 500 ms. While a tracker is set and incomplete, it posts
 * positionCheck to the handler, which clamps the current position and, if that position passed the
 * cached limit, pauses and seeks back. progressInfo is set from outside, and while it is null
 * nothing is limited.
 */
package jp.co.ixnerex.drm.android.player.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.MediaController;

import java.util.Timer;
import java.util.TimerTask;

import jp.co.ixnerex.drm.android.CacheEntry;
import jp.co.ixnerex.toolbox.log.Logger;

public class ProgressLimiter {

	public final Logger logger = Logger.of("ProgressLimiter", this);

	final MediaController.MediaPlayerControl player;

	final Handler handler;

	public CacheEntry.CacheProgressTracker progressInfo;

	final Runnable positionCheck = new Runnable() {
		@Override
		public final void run() {
			try {
				int msec = player.getCurrentPosition();
				int adjusted = clampPosition(msec);
				if (msec != adjusted) {
					pauseForBuffering();
					player.seekTo(adjusted);
				}
			} catch (IllegalStateException e) {
				// A player in an invalid state can throw IllegalStateException, and the check is
				// skipped for that tick.
				logger.warn("catch: ", e);
			}
		}
	};

	public Timer progressTimer;

	public ProgressLimiter(MediaController.MediaPlayerControl player) {
		this(player, null);
	}

	ProgressLimiter(MediaController.MediaPlayerControl player, Handler handler) {
		this.player = player;
		// With no handler given, the main looper is used, so player calls run there and not on the
		// Timer thread.
		this.handler = handler == null ? new Handler(Looper.getMainLooper()) : handler;
	}

	private Timer createTimer() {
		Timer timer = new Timer();
		TimerTask task = createTimerTask();
		timer.schedule(task, 500L, 500L);
		return timer;
	}

	private TimerTask createTimerTask() {
		return new TimerTask() {
			@Override
			public final void run() {
				CacheEntry.CacheProgressTracker info = progressInfo;
				if (info != null && !info.isComplete()) {
					// The Timer thread only posts the check and never calls the player itself.
					handler.post(positionCheck);
				}
			}
		};
	}

	public final int clampPosition(int msec) {
		CacheEntry.CacheProgressTracker info = progressInfo;
		if (info == null || info.isComplete()) {
			return msec;
		}
		int duration = player.getDuration();
		// A duration of 0 or less disables clamping. Otherwise the limit is the duration times
		// getSpeed, truncated to int.
		if (duration > 0) {
			return Math.min(msec, (int) (duration * info.getSpeed()));
		}
		return msec;
	}

	public void pauseForBuffering() {
		// Subclasses extend this to show controls, and they must keep the super call so the pause
		// still happens.
		logger.warn("pauseByBufferOverRun()");
		player.pause();
	}

	public final void startTimer() {
		if (progressTimer == null) {
			progressTimer = createTimer();
		}
	}
}
