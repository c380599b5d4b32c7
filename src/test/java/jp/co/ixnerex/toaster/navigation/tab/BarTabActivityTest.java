/*
 * Starts BarTabActivity with the "tabs" preference committed and checks its sections. The action
 * bar tabs and the view pager must hold the same five sections, in the order ModuleRegistry holds
 * them. Selecting a tab must move the pager to the same index, and recreation must rebuild five
 * tabs.
 */
package jp.co.ixnerex.toaster.navigation.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.app.ActionBar;

import java.util.Arrays;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.model.ModuleRegistry;
import jp.co.ixnerex.toolbox.adapter.ImmutableFragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BarTabActivityTest {

    @Test
    public void tabsShowTheSectionsOverThePager() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.prefKey_topLevelNavigation), "tabs").commit();

        ActivityController<BarTabActivity> controller =
                Robolectric.buildActivity(BarTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        BarTabActivity activity = controller.get();

        // With the preference set to "tabs", the activity is expected to stay open rather than
        // hand over to another screen.
        assertFalse(activity.isFinishing());
        ActionBar bar = activity.getActionBar();
        assertEquals(5, bar.getTabCount());
        assertEquals("News", bar.getTabAt(3).getText());
        assertEquals(5, activity.tabController().viewPager.getAdapter().getCount());
        // the sections are the registered ones that the traits allow, in the registry's order
        ModuleRegistry modules = ModuleRegistry.MODULE$;
        // Compares module objects rather than titles, so both the set of sections and their order
        // are checked against the registry.
        assertEquals(Arrays.asList(modules.settingsModule, modules.contentModule, modules.downloadModule,
                modules.newsModule, modules.appModule), scala.collection.a.g.a(
                ((ImmutableFragmentAdapter.Adapter<?>) activity.tabController().viewPager.getAdapter()).entries()));
        // Tab 3 is "News" per the assertion above. Selecting it must put the pager at index 3, so
        // tabs and pages share positions.
        bar.getTabAt(3).select();
        assertEquals(3, activity.tabController().viewPager.getCurrentItem());

        // the screen is saved and restored, as on a configuration change
        assertEquals(5, controller.recreate().get().getActionBar().getTabCount());
    }
}
