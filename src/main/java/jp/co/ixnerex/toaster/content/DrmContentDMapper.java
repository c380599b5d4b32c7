/*
 * Returns a ContentInfo's description field passed through ac.MODULE$.a; an argument of another
 * type fails the cast.
 */
package jp.co.ixnerex.toaster.content;

import jp.co.ixnerex.drm.android.rights.ContentInfo;

import scala.ac;
import scala.ap;

public final class DrmContentDMapper extends scala.e.f implements ap {

    @Override
    public final Object apply(final Object o) {

        final ContentInfo content = (ContentInfo) o;

        return ac.MODULE$.a(content.description);
    }
}
