/*
 * Requeries the given cursor and returns requery's boolean success result.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.database.Cursor;

import scala.ap;

public final class CursorRequeryer extends scala.e.f implements ap {
	@Override
	public Object apply(Object v1) {
		return ((Cursor) v1).requery();
	}
}
