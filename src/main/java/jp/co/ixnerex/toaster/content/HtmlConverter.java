/*
 * Casts its argument to String and parses it with Html.fromHtml into styled text.
 */
package jp.co.ixnerex.toaster.content;

import android.text.Html;

import scala.ap;

public final class HtmlConverter extends scala.e.f implements ap {

    @Override
    public final Object apply(final Object descriptionHtml) {

        return Html.fromHtml((String) descriptionHtml);
    }
}
