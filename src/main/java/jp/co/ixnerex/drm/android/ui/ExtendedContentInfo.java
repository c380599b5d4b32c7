/*
 * Extends ContentInfo with the stream's content length, copied from the DcfInputStream after the
 * superclass has read its headers.
 */
package jp.co.ixnerex.drm.android.ui;

import jp.co.ixnerex.drm.android.rights.ContentInfo;
import jp.co.ixnerex.drm.android.stream.DcfInputStream;

public final class ExtendedContentInfo extends ContentInfo
{

    public final long size;

    
    public ExtendedContentInfo(DcfInputStream input)
    {
        super(input);
        this.size = input.contentLength;
    }
    
}
