/*
 * Builds the download list from a DownloadListPresenter and keeps it in step with the download
 * settings. Setup creates the presenter and registers a CursorRegisterer with its cursors. It also
 * registers the presenter's preference listener with the download preferences and attaches the
 * multi-choice action mode. Teardown undoes both registrations and then quits the looper of the
 * presenter's handler. Menu items are looked up by id in DownloadListPresenter.createAdapter() and
 * handed to PreferenceUpdater, while the settings item opens DownloadSettingActivity.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.a.w;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.download.manager.SettingsStore;
import jp.co.ixnerex.toaster.multichoice.MultiChoiceHelper;
import jp.co.ixnerex.toolbox.bundle.UiHandlerProvider;
import jp.co.ixnerex.toolbox.bundle.UiHandlers;

import scala.ab;
import scala.aw;

/**
 * The download list tab: the downloads that are not removed, newest first. The options menu
 * pauses or resumes all downloads and opens the download settings.
 */
public final class DownloadFragment extends w implements UiHandlers.UiHandlerHost {
	private DownloadListPresenter presenter;

	@Override
	public final void a(Activity activity) {
		this.bindActivity(activity);
	}

	@Override
	public final void bindActivity(Activity activity) {
		super.a(activity);
	}

	@Override
	public final void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		a(true);
	}

	@Override
	public final void c(Bundle savedInstanceState) {
		super.c(savedInstanceState);
		a(a(ResourceIds.string.download_list_empty));
		// The presenter must exist before y runs, because y reads its listener, cursors and
		// handler.
		presenter = new DownloadListPresenter(this);
		if (presenter.getCursorSignal().f()) {
			a(presenter.getCursorSignal().e());
		}
		presenter.getCursors().g(new CursorRegisterer(presenter));
		SettingsStore.openPreferences(m()).registerOnSharedPreferenceChangeListener(presenter.preferenceListener);
		MultiChoiceHelper.attachToFragment(new ListActionModeCallback(a()), this);
	}

	@Override
	public final void y() {
		// Both registrations are undone before the presenter handler's looper is quit.
		SettingsStore.openPreferences(m()).unregisterOnSharedPreferenceChangeListener(presenter.preferenceListener);
		presenter.getCursors().g(new CursorUnregisterer(presenter));
		presenter.handler.getLooper().quit();
		super.y();
	}

	@Override
	public final ab<Handler> getUiHandler() {
		return UiHandlerProvider.uiHandlerOf(this);
	}

	@Override
	public final void a(int position, long id) {
		// getChildAt counts only the visible children, so the first visible position is
		// subtracted; for example, position 12 with position 10 at the top is child 2. A row
		// scrolled out of view gives null, and the click is dropped.
		final View row = a().getChildAt(position - a().getFirstVisiblePosition());
		if (row != null && presenter.getCursorSignal().f()) {
			presenter.getCursorSignal().e().clickListener.onClick(row);
		}
	}

	@Override
	public final void a(Menu menu, MenuInflater inflater) {
		inflater.inflate(ResourceIds.menu.download, menu);
	}

	@Override
	public final void a(Menu menu) {
		// Resume shows while downloads are stopped, pause otherwise.
		final MenuStateUpdater updater = new MenuStateUpdater(menu, SettingsStore.openReader(m()).getStop(), true);
		for (aw<Object, Object> entry : DownloadListPresenter.createAdapter()) {
			updater.apply(entry);
		}
	}

	@Override
	public final boolean a(MenuItem item) {
		if (item.getItemId() == ResourceIds.id.action_settings) {
			m().startActivity(DownloadSettingActivity.createIntent(m()));
			return true;
		}
		// Any item other than settings is looked up by its id in createAdapter(), and the result
		// goes to PreferenceUpdater. The base class handles the item only when f() on that result
		// is false.
		final ab<Object> flag = DownloadListPresenter.createAdapter().e(Integer.valueOf(item.getItemId()));
		flag.g(new PreferenceUpdater(presenter));
		return flag.f() || super.a(item);
	}
}
