/*
 * Sets one fixed drawable resource on the ImageView it is applied to; NewsAdapter passes 0 for
 * entries that are not unread.
 */
package jp.co.ixnerex.toaster.news.ui;

import android.widget.ImageView;

import scala.ap;
import scala.e.x;

public final class IconBinder extends scala.e.f implements ap {

    private final int iconRes;

    public IconBinder(int iconRes) {

        this.iconRes = iconRes;
    }

    @Override
    public final Object apply(Object view) {

        ((ImageView)view).setImageResource(iconRes);
        return x.a;
    }
}
