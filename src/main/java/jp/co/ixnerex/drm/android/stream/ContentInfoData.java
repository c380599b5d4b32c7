package jp.co.ixnerex.drm.android.stream;

/**
 * The parsed header of a DCF file, as the server side needs it.
 */
public final class ContentInfoData {

    /** Content ID of the DCF file; licences are stored under it. */
    public final String contentId;

    public final String contentType;

    /** Plaintext length. */
    public final long contentLength;

    /** File offset of the first cipher byte: the header and the IV. */
    public final int dataOffset;

    /** The content ID, under the name ContentInfo keys by. */
    public final String path;

    public final ContentInfoSource source;

    public ContentInfoData(DcfInputStream input) {
        this.contentId = input.contentId;
        this.contentType = input.contentType;
        this.contentLength = input.contentLength;
        this.dataOffset = input.bytesRead;
        this.path = input.contentId;
        this.source = input.getHeaders();
    }
}
