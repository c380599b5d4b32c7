/*
 * Starts playback of the given file through PlayerIntent, passing the fragment's m() reached
 * through the presenter of the LocalFileHandler it was built with.
 */
package jp.co.ixnerex.toaster.download.activity;

import java.io.File;

import jp.co.ixnerex.toaster.controller.PlayerIntent;

import scala.ap;
import scala.e.x;

public final class OpenFileAction extends scala.e.f implements ap {
	private final LocalFileHandler handler;

	public OpenFileAction(LocalFileHandler h) {
		handler = h;
	}

	@Override
	public Object apply(Object file) {
		PlayerIntent.MODULE$.startFilePlayback(handler.presenter.activity.m(), (File)file);
		
		return x.a;
	}
}
