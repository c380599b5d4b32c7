package jp.co.ixnerex.toaster.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;
import jp.co.ixnerex.toaster.navigation.tab.BarTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class NavigationResolverTest {

    @Test
    public void launcherStartsTheScreenThatThePreferenceOrItsDefaultNames() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new NavigationResolver(activity).createLauncher().launch(activity);
        assertEquals(DrawerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(activity.getString(R.string.prefKey_topLevelNavigation), "tab").commit();
        new NavigationResolver(activity).createLauncher().launch(activity);
        assertEquals(BarTabActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
