/*
 * Supplies an Opener that turns a File or a path into ContentInfo; create returns a new
 * DcfFileOpener on every call.
 */
package jp.co.ixnerex.drm.android.rights;

import java.io.File;

import jp.co.ixnerex.drm.android.stream.DcfFileOpener;

public final class OpenerFactory
{

    public static interface Opener
    {
        public ContentInfo open(File file);
        public ContentInfo open(String path);
    }

    public static Opener create()
    {
        return new DcfFileOpener();
    }
    
}
