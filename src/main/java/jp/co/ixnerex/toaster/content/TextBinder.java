/*
 * Writes a text source into a TextView. The text comes from textSource.a(scala.ah.MODULE$.d) and
 * the visibility from textSource.f() via ViewUtils.visibilityOf, so both follow the same source.
 */
package jp.co.ixnerex.toaster.content;

import android.widget.TextView;

import jp.co.ixnerex.toolbox.ui.view.ViewUtils;

import scala.ap;

public final class TextBinder extends scala.e.f implements ap {

    private final scala.ab textSource;

    public TextBinder(final scala.ab textSource) {
        super();
        this.textSource = textSource;
    }

    @Override	/** override */
    public final Object apply(final Object o) {

        final TextView view = (TextView) o;

        view.setText((CharSequence) textSource.a(scala.ah.MODULE$.d));
        view.setVisibility(ViewUtils.MODULE$.visibilityOf(textSource.f()));

        return scala.e.x.a;
    }

}
