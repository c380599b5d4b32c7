/*
 * Scala function run on a video session handle: it detaches the handle's activity, then passes a
 * VideoRestoreAction to g on that Option so the video dialog can be removed.
 */
package jp.co.ixnerex.toaster.browser2;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

/**
 * Function for hiding selected session.
 */
public final class HideVideoAction extends AbstractFunction1<VideoSession.VideoSessionHandle, BoxedUnit> implements Serializable {
    @Override
    public BoxedUnit apply(VideoSession.VideoSessionHandle handle) {
        handle.detach().g(new VideoRestoreAction());
        return BoxedUnit.UNIT;
    }
}
