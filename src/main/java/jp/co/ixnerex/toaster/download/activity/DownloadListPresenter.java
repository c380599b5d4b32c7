/*
 * Concrete CursorPresenter for the downloads fragment. At construction it opens the download
 * database, runs its query once and maps the resulting cursor through AdapterFactory into the
 * adapter signal the rest of the list code reads. It also looks up single download rows by id for
 * click handling, and forwards context, reloads and the UI handler to the fragment.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.content.Context;
import android.os.Handler;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.download.manager.DownloadApi;
import jp.co.ixnerex.toaster.download.manager.DownloadNotifier;
import jp.co.ixnerex.toolbox.cursor.CursorRow;
import jp.co.ixnerex.toolbox.cursor.CursorQuery.RowMapper;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;

import scala.ab;
import scala.ac;
import scala.ag;
import scala.ah;
import scala.aw;
import scala.collection.immutable.u;

public final class DownloadListPresenter extends CursorPresenter {
	public final DownloadFragment activity;

	final ab<DownloadListAdapter> adapterSignal;
	
	public DownloadListPresenter(DownloadFragment download) {
		// The fragment's class name becomes the name of the background HandlerThread.
		super(download.getClass().getName());
		
		activity = download;
		DownloadApi.DownloadDatabase database = DownloadApi.open(activity.m());
		// adapterSignal is built once here and, being final, never reassigned.
		adapterSignal = ac.a(database.query(database.createQuery())).a(new AdapterFactory(this));
	}
	
	/**
	 * Pairs the resume id with false and the pause id with true, then combines both entries into
	 * the returned u.
	 */
	public static u<Object, Object> createAdapter() {
		aw[] entries = new aw[2];
		entries[0] = ag.d.a(ah.c(Integer.valueOf(ResourceIds.id.download_resume)), Boolean.FALSE);
		entries[1] = ag.d.a(ah.c(Integer.valueOf(ResourceIds.id.download_pause)), Boolean.TRUE);
		return (u) ah.MODULE$.a.a(ah.a((Object[]) entries));
	}

	@Override
	public final Context getContext() {
		return activity.m();
	}

	/**
	 * Looks up the download with this id and applies action to its row, returning whatever action
	 * returns.
	 */
	public final <A> A runForDownload(long id, final scala.l<CursorRow, A> action) {
		return DownloadNotifier.queryById(activity.m(), id, new RowMapper<A>() {
			@Override
			public A apply(CursorRow row) {
				return action.apply(row);
			}
		});
	}

	@Override
	public final void reloadCursor() {
		TypedOption comp = DialogRegistry.of(activity.m());
		
		// Asks the registry for a component of type android.support.v7.app.c and hands
		// ActivityInvalidator to it through g.
		scala.d.i i = scala.d.l.a(android.support.v7.app.c.class);
		ComponentLookup.lookup();
		comp.castTo(i).g(new ActivityInvalidator());
	}

	@Override
	public final ab<DownloadListAdapter> getCursorSignal() {
		return adapterSignal;
	}

	@Override
	public final ab<Handler> getUiHandler() {
		return activity.getUiHandler();
	}
}
