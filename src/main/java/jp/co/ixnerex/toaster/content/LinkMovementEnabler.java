/*
 * Gives a TextView the shared LinkMovementMethod so that links in its text respond to taps, then
 * returns scala.e.x.a like the other setters here.
 */
package jp.co.ixnerex.toaster.content;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import scala.ap;

public final class LinkMovementEnabler extends scala.e.f implements ap {

    @Override
    public final Object apply(final Object o) {

        final TextView view = (TextView) o;

        view.setMovementMethod(LinkMovementMethod.getInstance());

        return scala.e.x.a;
    }
}
