package jp.co.ixnerex.toaster.download.xml;

import static org.junit.Assert.assertEquals;

import java.net.URLEncoder;

import jp.co.ixnerex.toaster.content.CachedFile;
import jp.co.ixnerex.toaster.content.ContentFiles;
import jp.co.ixnerex.toaster.download.DownloadItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theSidecarsOfAFancyLinkGiveThePostPlayUrlAndTheProjection() throws Exception {
        // The JSON sets only the method and two angles, yet the stereo mode is asserted as "mono",
        // so that value comes from a default.
        String json = "{\"transform\": {\"method\": \"dome_master\", \"angle_of_elevation\": 90, \"angle_of_view\": 270}}";
        // Parameters are separated by semicolons and each value is URL-encoded, so the nested URLs
        // and the JSON survive inside the query.
        DownloadItem item = ContentUrlParser.MODULE$.parse("fancy://127.0.0.1:8765/castle/?content_url=x;media_url="
            + URLEncoder.encode("http://127.0.0.1:8765/sample.dcf", "UTF-8") + ";post_play_url="
            + URLEncoder.encode("http://127.0.0.1:8765/help.html", "UTF-8") + ";metadata=" + URLEncoder.encode(json, "UTF-8"));
        assertEquals("http://127.0.0.1:8765/sample.dcf", item.getUrl());
        item.setMetadata(ContentFiles.create(folder.getRoot().getPath(), "sample-1"));

        // A second CachedFile for the same folder and name reads what setMetadata wrote, so the
        // values asserted below come from storage.
        CachedFile files = ContentFiles.create(folder.getRoot().getPath(), "sample-1");
        assertEquals("http://127.0.0.1:8765/help.html", files.readPostPlayUrl().e());
        ProjectionMetadata projection = files.readDownload();
        assertEquals("dome_master", projection.getProjection());
        // angle_of_elevation 90 becomes the tilt and angle_of_view 270 becomes the yaw.
        assertEquals(90, projection.getTilt());
        assertEquals(270, projection.getYaw());
        assertEquals("mono", projection.getStereoMode());
    }
}
