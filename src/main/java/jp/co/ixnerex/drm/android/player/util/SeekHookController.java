/*
 * Media controller that uses reflection during construction to replace three private listeners of
 * the platform MediaController: the seek bar listener and the fast-forward and rewind click
 * listeners. Each replacement forwards to the listener it displaced. The seek hook pauses playback
 * while the user drags and resumes it afterwards. The button hooks drop clicks that come sooner
 * than 400 ms after the last accepted one. setMediaPlayer needs to be called before the seek bar
 * is touched, because the hook uses the stored player.
 */
package jp.co.ixnerex.drm.android.player.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MediaController;
import android.widget.SeekBar;

import java.lang.reflect.Field;

import jp.co.ixnerex.drm.android.player.FullScreenMediaController;

public class SeekHookController extends FullScreenMediaController {

	private SeekBar.OnSeekBarChangeListener originalSeekListener;
	private View.OnClickListener originalFfwdListener;
	private View.OnClickListener originalRewListener;
	private MediaController.MediaPlayerControl mediaPlayer;

	private final long clickIntervalMs = 400L;
	/**
	 * The clock starts at construction, so a button press within 400 ms of construction is
	 * ignored. Both buttons share it, so a rewind 300 ms after an accepted fast-forward is
	 * dropped.
	 */
	private long lastClickTime = System.currentTimeMillis();

	public SeekHookController(Context context, AttributeSet attrs) {
		super(context, attrs);
		installHooks();
	}

	public SeekHookController(Context context, boolean useFastForward) {
		super(context, useFastForward);
		installHooks();
	}

	public SeekHookController(Context context) {
		super(context);
		installHooks();
	}

	private void installHooks() {
		SeekBar.OnSeekBarChangeListener seekHook = new SeekBar.OnSeekBarChangeListener() {
			boolean wasPlaying;

			@Override
			public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (originalSeekListener != null) {
					originalSeekListener.onProgressChanged(seekBar, progress, fromUser);
				}
			}

			@Override
			public final void onStartTrackingTouch(SeekBar seekBar) {
				if (originalSeekListener != null) {
					originalSeekListener.onStartTrackingTouch(seekBar);
				}
				// Records whether playback was running, so that onStopTrackingTouch only restarts
				// playback this hook paused.
				wasPlaying = mediaPlayer.isPlaying();
				if (wasPlaying) {
					mediaPlayer.pause();
				}
			}

			@Override
			public final void onStopTrackingTouch(SeekBar seekBar) {
				// Playback resumes before the original stop handler runs, so that handler sees the
				// player already started.
				if (wasPlaying) {
					wasPlaying = false;
					mediaPlayer.start();
				}
				if (originalSeekListener != null) {
					originalSeekListener.onStopTrackingTouch(seekBar);
				}
			}
		};

		View.OnClickListener ffwdHook = new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				if (originalFfwdListener != null) {
					long now = System.currentTimeMillis();
					// Example: if the last accepted click was at 1000 ms, a click at 1300 is
					// dropped (300 < 400), and a click at 1400 is accepted and becomes the new
					// reference.
					if (now - lastClickTime >= clickIntervalMs) {
						lastClickTime = now;
						originalFfwdListener.onClick(v);
					}
				}
			}
		};

		View.OnClickListener rewHook = new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				if (originalRewListener != null) {
					long now = System.currentTimeMillis();
					if (now - lastClickTime >= clickIntervalMs) {
						lastClickTime = now;
						originalRewListener.onClick(v);
					}
				}
			}
		};

		// The fields are read after the superclass constructor has run, so the displaced listeners
		// are the ones it installed. If any reflection step throws, the remaining replacements are
		// not made, those already made stay in place, and the rest keep platform behavior.
		try {
			Field mSeekListener = MediaController.class.getDeclaredField("mSeekListener");
			mSeekListener.setAccessible(true);
			originalSeekListener = (SeekBar.OnSeekBarChangeListener)mSeekListener.get(this);
			mSeekListener.set(this, seekHook);

			Field mFfwdListener = MediaController.class.getDeclaredField("mFfwdListener");
			mFfwdListener.setAccessible(true);
			originalFfwdListener = (View.OnClickListener) mFfwdListener.get(this);
			mFfwdListener.set(this, ffwdHook);

			Field mRewListener = MediaController.class.getDeclaredField("mRewListener");
			mRewListener.setAccessible(true);
			originalRewListener = (View.OnClickListener) mRewListener.get(this);
			mRewListener.set(this, rewHook);
		} catch (NoSuchFieldException
			| SecurityException
			| IllegalAccessException
			| IllegalArgumentException
			| NullPointerException e) {
		}
	}

	@Override
	public void setMediaPlayer(MediaController.MediaPlayerControl player) {
		super.setMediaPlayer(player);
		// Stored after the super call so the seek hook pauses and starts the same player the
		// controller drives.
		mediaPlayer = player;
	}
}
