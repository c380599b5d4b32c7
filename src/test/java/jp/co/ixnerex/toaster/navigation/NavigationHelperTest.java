/*
 * Checks that the "tag" extra picks the shown section, both when DrawerActivity is created and
 * when a new intent arrives. shownTitle reads the host's pager through getPagerFuture and returns
 * the title of its current page, and MenuHelperTest reuses it.
 */
package jp.co.ixnerex.toaster.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.v;

import jp.co.ixnerex.toaster.model.SwipePagesSetting;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavigationHelperTest {

    /**
     * Package-private so MenuHelperTest can call it. The pager must be available by the time this
     * runs, which is why every caller idles the main looper first.
     */
    static CharSequence shownTitle(SwipePagesSetting.SwipeSource host) {
        v pager = (v) host.getPagerFuture().e();
        return pager.getAdapter().getPageTitle(pager.getCurrentItem());
    }

    @Test
    public void tagExtraSelectsItsSectionOnCreateAndOnNewIntent() {
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("tag", "DOWNLOAD")).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Downloads", shownTitle(controller.get()));

        // The second intent has no action, only the tag and a timestamp, yet onNewIntent must
        // still switch the shown section to News.
        controller.newIntent(new Intent().putExtra("tag", "NEWS").putExtra("timeStamp", System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("News", shownTitle(controller.get()));
    }
}
