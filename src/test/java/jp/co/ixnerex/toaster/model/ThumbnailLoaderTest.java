/*
 * Checks thumbnail loading for content items built from small DCF files whose headers may carry an
 * Icon-URI. A 40 x 20 PNG served over HTTP must be loaded, scaled to 96 x 48 and saved in the
 * cache directory under "tiny_" plus a digest of the URL. loadCachedForContent must then return
 * the very same Bitmap. With no icon, or with an icon URL that fails, loadForContent must return
 * one shared placeholder.
 */
package jp.co.ixnerex.toaster.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import jp.co.ixnerex.drm.android.stream.DcfWriter;
import jp.co.ixnerex.drm.android.rights.OpenerFactory;
import jp.co.ixnerex.toaster.content.ContentItem;
import jp.co.ixnerex.toaster.content.ContentTitle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailLoaderTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Headers are CRLF-terminated, and the Icon-URI line is added only when icon is non-null.
     */
    private ContentItem item(String icon) throws Exception {
        File file = DcfWriter.write(folder.newFile(), "cid:m@example",
                icon == null ? "Content-Name: M\r\n" : "Content-Name: M\r\nIcon-URI: " + icon + "\r\n",
                new byte[32], new byte[16]);
        return new ContentItem(file, new ContentTitle(OpenerFactory.create().open(file)), scala.ac.<jp.co.ixnerex.drm.android.rights.RightsLimit>a((Object) null), null);
    }

    @Test
    public void iconIsDownloadedOnceScaledIntoTheBoxOrThePlaceholderIsUsed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File site = folder.newFolder();
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", new File(site, "i.png"));
        HttpServer server = StandInServer.start(site, 0);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/i.png";
        ThumbnailLoader.DummyThumbnail thumbnails = new ThumbnailLoader.DummyThumbnail(context);
        Bitmap icon;
        // The server is stopped right after the first load, so the cached lookup below cannot
        // fetch the icon again.
        try {
            icon = thumbnails.loadForContent(item(url));
        } finally {
            server.stop(0);
        }
        // Scaling keeps the 2:1 ratio of the 40 x 20 image, so a width of 96 gives a height of 48.
        assertEquals(96, icon.getWidth());
        assertEquals(48, icon.getHeight());
        assertTrue(new File(context.getCacheDir(), "tiny_" + jp.co.ixnerex.toolbox.util.digest.Digests.digest(url)).isFile());
        // A fresh item with the same URL must return the identical Bitmap object, so the decoded
        // icon is also kept in memory.
        assertSame(icon, thumbnails.loadCachedForContent(item(url)));

        Bitmap placeholder = thumbnails.loadForContent(item(null));
        // The placeholder is 96 wide as well, and the failed load below must return this same
        // object.
        assertEquals(96, placeholder.getWidth());
        assertSame(placeholder, thumbnails.loadForContent(item(url.replace("i.png", "missing.png"))));
    }
}
