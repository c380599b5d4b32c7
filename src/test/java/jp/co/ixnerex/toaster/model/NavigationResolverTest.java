/*
 * With no navigation preference stored, the launcher made by NavigationResolver must start
 * DrawerActivity.
 */
package jp.co.ixnerex.toaster.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class NavigationResolverTest {

    @Test
    public void launcherStartsTheDrawerThatTheDefaultNamesWhenNoPreferenceIsSet() {
        // A plain Activity is enough as the host, because the test only reads which activity it
        // was asked to start.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new NavigationResolver(activity).createLauncher().launch(activity);
        assertEquals(DrawerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
