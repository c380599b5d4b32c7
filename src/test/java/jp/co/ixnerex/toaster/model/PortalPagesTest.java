/*
 * Checks portal page loading and priority selection. The first test expects one Store page from
 * the resources. After storing a portal preference naming News it expects no pages, and after
 * naming Store it expects that page back. The second test gives several pages equal top priorities
 * and expects the index of the first of them, and -1 for an empty collection.
 */
package jp.co.ixnerex.toaster.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import jp.co.ixnerex.toaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scala.ah;
import scala.collection.bk;
import scala.collection.bl;

@RunWith(RobolectricTestRunner.class)
public class PortalPagesTest {

    private static List<PortalPages.PortalPage> load(Context context) {
        // Returns a java.util.List so the tests can use size and get on the loaded pages.
        return scala.collection.a.g.a(PortalPages.PortalPageLoader.loadPortalPages(context));
    }

    @Test
    public void pagesComeFromThePortalArraysFilteredByThePreference() {
        Context context = RuntimeEnvironment.getApplication();
        List<PortalPages.PortalPage> pages = load(context);
        assertEquals(1, pages.size());
        assertEquals("Store", pages.get(0).title);
        assertEquals("http://127.0.0.1:8765/store/index.html", pages.get(0).url);

        // The preference holds a set of titles. As the two cases below show, a page whose title is
        // missing from the set is dropped.
        String key = context.getString(R.string.preference_key_browser_portals);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putStringSet(key, new HashSet<String>(Collections.singleton("News"))).commit();
        assertTrue(load(context).isEmpty());
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putStringSet(key, new HashSet<String>(Collections.singleton("Store"))).commit();
        assertEquals(1, load(context).size());
    }

    @Test
    public void highestPriorityIsTheFirstPageWithTheLargestPriority() {
        // Priorities are 1, 2 and 2. The largest, 2, sits at indexes 1 and 2, and the tie goes to
        // the earlier index, 1.
        bk<PortalPages.PortalPage> pages = (bk) bl.MODULE$.a(ah.a((Object[]) new PortalPages.PortalPage[] {
                new PortalPages.PortalPage("a", "u", 1f),
                new PortalPages.PortalPage("b", "u", 2f),
                new PortalPages.PortalPage("c", "u", 2f)}));
        assertEquals(1, PortalPages.PortalPageLoader.findHighestPriority(pages));
        // An empty collection has no highest page, so the result is -1.
        assertEquals(-1, PortalPages.PortalPageLoader.findHighestPriority(
                (bk) bl.MODULE$.a(ah.a((Object[]) new PortalPages.PortalPage[0]))));
    }
}
