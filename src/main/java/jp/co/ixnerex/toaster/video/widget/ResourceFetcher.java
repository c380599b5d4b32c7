/*
 * Calls the DelayedResource's factory and wraps the new value with ac.a. DelayedResource.useValue
 * combines it with the current value.
 */
package jp.co.ixnerex.toaster.video.widget;

import scala.ac;
import scala.ap;

public final class ResourceFetcher extends scala.e.a_2 implements ap {
    private final ThumbnailWidget.DelayedResource resource;

    public ResourceFetcher(ThumbnailWidget.DelayedResource r) {
        resource = r;
    }

    @Override
    public final Object apply() {
        return ac.a(resource.factory.apply());
    }
}
