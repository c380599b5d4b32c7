/*
 * Binds text from a DetailsSubject into TextViews found under a root view, and splits "key:value"
 * strings for callers. setText passes the text through ac.MODULE$.a to bindText. bindText looks
 * the view up by resource id with findTextView and hands a TextBinder to the result's g method.
 */
package jp.co.ixnerex.toaster.content;

import android.view.View;
import android.widget.TextView;

import jp.co.ixnerex.toolbox.view.ViewFinder;
import jp.co.ixnerex.toolbox.ui.view.ViewUtils;

import scala.ac;
import scala.ah;
import scala.collection.ag;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.immutable.an;

public final class ContentDetailsBinder {

    public final DetailsSubject subject;
    final ViewFinder views;

    public ContentDetailsBinder(final DetailsSubject subject, final View view) {

        this.subject = subject;
        this.views = ViewUtils.MODULE$.finderOf(view);
    }

    public static bk parseKeyValue(final String keyValue) {

        // Only the first colon counts: for "Artist: Foo" sep is 6, and the two parts are built
        // around indexes 6 and 7, with the second one trimmed. With no colon, the whole untrimmed
        // input becomes the second element.
        final int sep = keyValue.indexOf(':');

        if (sep < 0) {
            return (bk) bl.MODULE$.a(ah.MODULE$.a((Object[]) new String[]{ "", keyValue }));
        }
        else {
            return (bk) bl.MODULE$.a(ah.MODULE$
                .a((Object[]) new String[]{ (String) ag.a(new an(ah.MODULE$.a(keyValue)), sep),
                        ((String) ag.b(new an(ah.MODULE$.a(keyValue)), sep + 1)).trim() }));
        }
    }

    final scala.ab<TextView> findTextView(final int resId) {

        return views.findViewById(resId, scala.d.l.MODULE$.a(TextView.class));
    }

    public final void setText(final int resId, final CharSequence text) {

        bindText(resId, ac.MODULE$.a(text));
    }

    final void bindText(final int resId, final scala.ab<CharSequence> textSource) {

        findTextView(resId).g(new TextBinder(textSource));
    }

}
