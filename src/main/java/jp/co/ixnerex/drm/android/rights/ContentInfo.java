/*
 * Collects the metadata of one piece of content, taken from either a DcfInputStream's headers or a
 * ContentInfoData, into immutable string fields. Both public constructors delegate to the private
 * one, which pulls each field out of a ContentInfoSource by ContentField. getKey then picks the
 * package id when one is present and the path otherwise.
 */
package jp.co.ixnerex.drm.android.rights;

import jp.co.ixnerex.drm.android.stream.ContentInfoData;
import jp.co.ixnerex.drm.android.stream.ContentInfoSource;
import jp.co.ixnerex.drm.android.stream.DcfInputStream;

public class ContentInfo
{

    public final String path;
    public final String contentId;
    public final String name;
    public final String description;
    public final String vendor;
    public final String rightsIssuer;
    public final String iconUri;
    public final String linkUri;
    public final String bitRate;
    public final String split;
    private final String packageId;

    
    
    public ContentInfo(DcfInputStream input)
    {
        // A stream carries no separate path, so contentId fills both contentId and path, and
        // getKey falls back to the content id.
        this(input.contentId, input.contentId, input.getHeaders());
    }
    
    public ContentInfo(ContentInfoData data)
    {
        this(data.contentId, data.path, data.source);
    }
    
    private ContentInfo(String contentId, String path, ContentInfoSource source)
    {
        this.contentId = contentId;
        this.path = path;
        
        this.name = source.get(ContentInfoSource.ContentField.Name);
        this.description = source.get(ContentInfoSource.ContentField.Description);
        this.vendor = source.get(ContentInfoSource.ContentField.Vendor);
        this.rightsIssuer = source.get(ContentInfoSource.ContentField.RightsIssuer);
        this.iconUri = source.get(ContentInfoSource.ContentField.IconUri);
        this.linkUri = source.get(ContentInfoSource.ContentField.LinkUri);
        this.bitRate = source.get(ContentInfoSource.ContentField.BitRate);
        this.split = source.get(ContentInfoSource.ContentField.Split);
        this.packageId = source.get(ContentInfoSource.ContentField.PackageId);
    }

    
    /**
     * Content items that share a package id share one key; without a package id, the path is the
     * key.
     */
    public final String getKey() {
        if (this.packageId != null)
            return this.packageId;
        
        return this.path;
    }
    
}
