/*
 * Delete action run later: it removes the given download ids from the download database, then
 * calls c() on the action mode.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.content.Context;

import jp.co.ixnerex.toaster.download.manager.DownloadApi;

import scala.ap;
import scala.collection.bk;
import scala.e.x;

public final class DeleteSelectedTask extends scala.e.d implements ap {
	private final android.support.v7.view.b actionMode;
	private final Context context;
	/**
	 * Holds download row ids, not list positions; ListActionModeCallback maps positions through
	 * PositionIdMapper first.
	 */
	private final bk positions;

	public DeleteSelectedTask(android.support.v7.view.b am, bk ps, Context c) {
		actionMode = am;
		positions = ps;
		context = c;
	}

	@Override
	public Object apply() {
		apply$mcV$sp();
		
		return x.a;
	}

	@Override
	public void apply$mcV$sp() {
		
		Context cont = context;
		DownloadApi.DownloadDatabase db = DownloadApi.open(cont);
		
		bk ids = positions;
		// The ids are turned into the long[] array that remove takes.
		db.remove((long[])ids.toArray(scala.d.f.MODULE$.e));
		
		actionMode.c();
	}
}
