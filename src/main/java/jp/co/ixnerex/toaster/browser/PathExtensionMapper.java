/*
 * Function object that returns MediaFileFilter.hasMediaExtension for its argument cast to String;
 * DownloadHandler.onDownloadStart uses it to decide between downloading and opening a browser.
 */
package jp.co.ixnerex.toaster.browser;

import jp.co.ixnerex.toaster.content.MediaFileFilter;

import scala.ap;

public final class PathExtensionMapper extends scala.e.f implements ap {
    @Override
    public final Object apply(Object path) {
        return MediaFileFilter.MODULE$.hasMediaExtension((String) path);
    }
}
