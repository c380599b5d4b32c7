/*
 * Drives DrawerActivity through Robolectric and inspects its DrawerController: the rows in the
 * drawer adapter, the page that a row click selects, and the content restored after recreation.
 * The rows helper returns titles in adapter order. The tests look rows up by title, so click
 * positions follow whatever list the traits produce.
 */
package jp.co.ixnerex.toaster.navigation.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.model.AppConfig;
import jp.co.ixnerex.toaster.news.ui.NewsFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

    private static DrawerActivity start() {
        return Robolectric.buildActivity(DrawerActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    /**
     * Collects titles by position. indexOf on the result gives the position that performItemClick
     * needs.
     */
    private static List<String> rows(DrawerActivity activity) {
        List<String> titles = new ArrayList<>();
        DrawerAdapter adapter = activity.getDrawer().itemAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((DrawerListElement) adapter.getItem(i)).title);
        }
        return titles;
    }

    @Test
    public void rowsListTheSectionsThatTheTraitsAllow() throws Exception {
        // With default traits there are nine rows. The empty title between "SD card" and
        // "Downloads" is a row of its own and takes up a position.
        assertEquals(Arrays.asList("Web browser", "News", "Library", "All libraries", "Internal storage", "SD card", "",
                "Downloads", "Help"), rows(start()));

        for (String trait : new String[] {"downloadless", "browserUrlMissing"}) {
            // The trait fields are private, so they are set by reflection on the object that
            // AppConfig.getConfig returns. The second start() below is expected to list only
            // "News" and "Help".
            Field field = AppConfig.AppTraits.class.getDeclaredField(trait);
            field.setAccessible(true);
            field.setBoolean(AppConfig.getConfig(), true);
        }
        assertEquals(Arrays.asList("News", "Help"), rows(start()));
    }

    @Test
    public void selectingARowShowsItsSectionAndClosesTheDrawer() {
        DrawerActivity activity = start();
        assertTrue(activity.isNavigationEnabled());

        // The position comes from the title list, so the click hits the News row even if the rows
        // before it change.
        shadowOf(activity.getDrawer().drawerList).performItemClick(rows(activity).indexOf("News"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        DrawerController drawer = activity.getDrawer();
        assertEquals("News", drawer.contentPager.getAdapter().getPageTitle(drawer.contentPager.getCurrentItem()));
        assertTrue(drawer.pagerAdapter.getCurrentPrimaryItem().e() instanceof NewsFragment);
        // isNavigationEnabled goes from true to false across the click; the test reads that as the
        // drawer having closed.
        assertFalse(activity.isNavigationEnabled());
    }

    @Test
    public void aRecreatedScreenRestoresTheNewsContainer() {
        ActivityController<DrawerActivity> controller =
            Robolectric.buildActivity(DrawerActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        shadowOf(controller.get().getDrawer().drawerList).performItemClick(rows(controller.get()).indexOf("News"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // recreate runs the save-and-restore cycle. The news container must be present in the new
        // instance, so the News selection survives it.
        controller.recreate();
        assertNotNull(controller.get().findViewById(R.id.news_container));
    }
}
