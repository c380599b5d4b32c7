package jp.co.ixnerex.toaster.download.activity;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Forwards content changes from the cursor to scheduleRefresh.
 */
public final class ContentChangeObserver extends ContentObserver {
	private final CursorPresenter presenter;

	public ContentChangeObserver(CursorPresenter p) {
		// ContentObserver delivers onChange on the handler given here, the main looper's, like the
		// UI handler.
		super(new Handler(Looper.getMainLooper()));
		
		presenter = p;
	}

	@Override
	public void onChange(boolean selfChange) {
		presenter.scheduleRefresh();
	}
}
