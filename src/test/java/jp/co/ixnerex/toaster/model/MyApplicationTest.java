/*
 * Checks that the test runtime uses MyApplication and that, once started, the provider authority
 * and the flags in AppConfig.AppTraits.instance match this build's resources.
 */
package jp.co.ixnerex.toaster.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jp.co.ixnerex.toaster.download.provider.DownloadProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startReadsTheTraitsFromTheResources() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // instance is read only after the application exists, since the test expects start to have
        // filled it.
        AppConfig.AppTraits traits = AppConfig.AppTraits.instance;
        assertEquals("jp.co.ixnerex.toaster.downloads", DownloadProvider.authority);
        assertEquals("jp.co.ixnerex.toaster.intent.action.", traits.getIntentActionPrefix());
        assertTrue(traits.getFeedUrlSet());
        assertFalse(traits.getBrowserUrlMissing());
        assertFalse(traits.getHelpUrlsMissing());
        assertFalse(traits.getDownloadless());
        // Each flag is pinned to this build's resource values, so changing one of those resources
        // makes the matching assertion fail.
        assertTrue(traits.getHideDrmInterval());
    }
}
