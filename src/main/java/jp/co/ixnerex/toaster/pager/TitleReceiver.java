package jp.co.ixnerex.toaster.pager;

import android.os.Handler;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ab;
import scala.collection.immutable.u;

/**
 * Receives the titles of the pages by creator id.
 */
public interface TitleReceiver {
    void onReceivedTitle(int id, String title);

    /**
     * Pager adapter that shows the received titles, or the adapter's own title until one arrives.
     */
    interface PagerAdapterMixin<A extends Section> extends TitleReceiver {
        // Accessors generated for the Scala trait's fields.
        u<Object, String> jp$co$ixnerex$toaster$general$webwins$TitleReceiver$PagerAdapterMixin$$mId2title();

        void jp$co$ixnerex$toaster$general$webwins$TitleReceiver$PagerAdapterMixin$$mId2title_$eq(u<Object, String> titles);

        void jp$co$ixnerex$toaster$general$webwins$TitleReceiver$PagerAdapterMixin$_setter_$notifyDataSetChangedRunner_$eq(Runnable runner);

        Runnable notifyDataSetChangedRunner();

        CharSequence getPageTitle(int position);

        CharSequence jp$co$ixnerex$toaster$general$webwins$TitleReceiver$PagerAdapterMixin$$super$getPageTitle(int position);

        ab<String> getReceivedTitle(int position);

        ab<Handler> getUiHandler();
    }
}
