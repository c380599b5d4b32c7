package jp.co.ixnerex.toaster.download.activity;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Forwards content changes from the cursor to scheduleRefresh.
 */
public final class ContentChangeObserver extends ContentObserver {
	private final CursorPresenter presenter;

	public ContentChangeObserver(CursorPresenter p) {
		// ContentObserver delivers onChange on the handler given here, which is the UI handler.
		super((Handler)p.getUiHandler().e());
		
		presenter = p;
	}

	@Override
	public void onChange(boolean selfChange) {
		presenter.scheduleRefresh();
	}
}
