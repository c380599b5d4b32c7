package jp.co.ixnerex.toaster.download.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Fragment;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import jp.co.ixnerex.toaster.download.manager.DownloadApi;
import jp.co.ixnerex.toaster.download.manager.DownloadManagerFactory;
import jp.co.ixnerex.toaster.navigation.drawer.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {

    @Test
    public void theListShowsTheDownloadsThatAreNotRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadApi.DownloadDatabase manager = DownloadManagerFactory.createManager(app);
        manager.enqueue(manager.newRequest(Uri.parse("http://127.0.0.1:8765/sample.dcf"))
            .setDestinationUri(Uri.fromFile(new File(app.getFilesDir(), "a.wsdcf"))).setTitle("Sample"));
        manager.remove(manager.enqueue(manager.newRequest(Uri.parse("http://127.0.0.1:8765/removed.dcf"))
            .setDestinationUri(Uri.fromFile(new File(app.getFilesDir(), "b.wsdcf"))).setTitle("Removed")));
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        DownloadFragment list = null;
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof DownloadFragment) {
                list = (DownloadFragment) fragment;
            }
        }
        assertNotNull(list);
        ListView view = list.a();
        assertEquals(1, view.getAdapter().getCount());
        View row = view.getAdapter().getView(0, null, view);
        assertEquals("Sample", ((TextView) row.findViewById(android.R.id.title)).getText().toString());
        assertEquals(app.getString(jp.co.ixnerex.toaster.ResourceIds.string.download_status_pending),
            ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
    }
}
