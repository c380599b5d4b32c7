package jp.co.ixnerex.toaster.model;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import java.util.Arrays;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.navigation.tab.BarTabActivity;
import jp.co.ixnerex.toolbox.adapter.ImmutableFragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModuleRegistryTest {

    @Test
    public void tabScreenShowsTheRegisteredSectionsThatTheTraitsAllow() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RuntimeEnvironment.getApplication().getString(R.string.prefKey_topLevelNavigation), "tab")
                .commit();
        BarTabActivity activity = Robolectric.buildActivity(BarTabActivity.class).setup().get();
        ImmutableFragmentAdapter.Adapter<?> tabs =
                (ImmutableFragmentAdapter.Adapter<?>) activity.getPagerFuture().e().getAdapter();
        ModuleRegistry modules = ModuleRegistry.MODULE$;
        assertEquals(Arrays.asList(modules.settingsModule, modules.contentModule, modules.downloadModule,
                modules.newsModule, modules.appModule), scala.collection.a.g.a(tabs.entries()));
    }
}
