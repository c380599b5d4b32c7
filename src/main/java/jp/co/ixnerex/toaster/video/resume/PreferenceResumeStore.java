package jp.co.ixnerex.toaster.video.resume;

import android.content.SharedPreferences;

import scala.ac;
import scala.ap;
import scala.ab;

/**
 * Keeps one entry per playback ID in the preferences, written by EntryCodec as
 * "page, position, timestamp".
 */
public final class PreferenceResumeStore implements ResumeStore {
	private final SharedPreferences preferences;

	public PreferenceResumeStore(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public int getPosition(String playbackId) {
		return ResumePositions.readPosition(this, playbackId);
	}

	@Override
	public void putPosition(String playbackId, int position) {
		// A video has a single page, 0.
		ResumeEntries.EntryValue value =
				new ResumeEntries.EntryValue(0, position, System.currentTimeMillis());
		preferences.edit().putString(playbackId, ResumeEntries.EntryCodec.MODULE$.format(value)).commit();
	}

	@Override
	public ab<Object> findPosition(String playbackId) {
		// A missing or unreadable entry gives an empty result.
		return ac.a(preferences.getString(playbackId, null))
				.b(new EntryParser())
				.a(new PositionOf());
	}

	@Override
	public void clear() {
		preferences.edit().clear().commit();
	}

	static final class EntryParser extends scala.e.f implements ap {
		@Override
		public Object apply(Object text) {
			return ResumeEntries.EntryCodec.MODULE$.parse((String) text);
		}
	}

	static final class PositionOf extends scala.e.f implements ap {
		@Override
		public Object apply(Object value) {
			return ((ResumeEntries.EntryValue) value).position;
		}
	}
}
