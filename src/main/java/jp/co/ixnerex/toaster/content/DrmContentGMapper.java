/*
 * Returns a ContentInfo's iconUri field through ac.MODULE$.a; ThumbnailBinder uses it to choose
 * between the default and a loaded thumbnail.
 */
package jp.co.ixnerex.toaster.content;

import jp.co.ixnerex.drm.android.rights.ContentInfo;

import scala.ac;
import scala.ap;

public final class DrmContentGMapper extends scala.e.f implements ap {

    @Override
    public final Object apply(final Object o) {

        final ContentInfo content = (ContentInfo) o;

        return ac.MODULE$.a(content.iconUri);
    }
}
