/*
 * Checks that positions stored by content id through ResumeStoreProvider land in the preferences
 * file named videoResumeStore, because a store made separately by ResumeStoreFactory over that
 * name reads them back. An unknown id reads as 0, and clear drops the stored position.
 */
package jp.co.ixnerex.toaster.video.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResumeStoreFactoryTest {

    @Test
    public void keepsPositionsInThePreferencesFile() {
        Context context = RuntimeEnvironment.getApplication();
        ResumeStore store = ResumeStoreProvider.getStore(context);
        store.putPosition("cid:a", 12345);
        assertEquals(12345, ResumeStoreFactory.create(context, "videoResumeStore").getPosition("cid:a"));
        assertEquals(0, store.getPosition("cid:b"));
        assertTrue(store.findPosition("cid:b").d());
        store.clear();
        assertEquals(0, store.getPosition("cid:a"));
    }
}
