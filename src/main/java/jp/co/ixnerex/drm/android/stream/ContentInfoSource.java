package jp.co.ixnerex.drm.android.stream;

import java.util.Map;

/**
 * The "Name: value" headers of a DCF file, looked up by field.
 */
public final class ContentInfoSource {

    public static enum ContentField {
        Name("Content-Name"),
        Description("Content-Description"),
        Vendor("Content-Vendor"),
        RightsIssuer("Rights-Issuer"),
        IconUri("Icon-URI"),
        LinkUri("Link-URI"),
        BitRate("Bit-Rate"),
        Split("Split"),
        PackageId("Package-ID");

        /** The header name in the DCF file. */
        public final String header;

        ContentField(String header) {
            this.header = header;
        }
    }

    private final Map<String, String> headers;

    public ContentInfoSource(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Returns the header value, or null when the file has none.
     */
    public String get(ContentField field) {
        return headers.get(field.header);
    }
}
