/*
 * Inflates the ViewStub it is applied to and returns the view that replaced it.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.view.ViewStub;

import scala.ap;

public final class StubInflater extends scala.e.f implements ap
{
    @Override
    public final Object apply(Object o) {
        return ((ViewStub) o).inflate();
    }
}
