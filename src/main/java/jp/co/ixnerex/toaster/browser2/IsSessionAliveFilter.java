package jp.co.ixnerex.toaster.browser2;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Filter function which checks if the session still references an activity.
 */
public final class IsSessionAliveFilter extends AbstractFunction1<VideoSession.VideoSessionHandle, Boolean> implements Serializable {
    @Override
    public Boolean apply(VideoSession.VideoSessionHandle handle) {
        // False once the activity has been collected or the handle has been detached.
        return handle.activityRef.get() != null;
    }
}
