/*
 * Stores the given boolean as the stop setting, then reloads the presenter's cursor.
 */
package jp.co.ixnerex.toaster.download.activity;

import jp.co.ixnerex.toaster.download.manager.SettingsStore;

import scala.ap;
import scala.e.x;
import scala.e.y;

public final class PreferenceUpdater extends scala.e.f implements ap {
	private final DownloadListPresenter presenter;

	public PreferenceUpdater(DownloadListPresenter p) {
		presenter = p;
	}

	@Override
	public Object apply(Object enabled) {
		boolean b = y.a(enabled);
		SettingsStore.Updater updater = SettingsStore.openUpdater(presenter.activity.m());
		updater.setStop(b);
		
		// The change is committed before the reload is triggered.
		updater.commit();
		
		presenter.reloadCursor();
		
		return x.a;
	}
}
