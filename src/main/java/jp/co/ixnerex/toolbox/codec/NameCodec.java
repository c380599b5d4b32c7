package jp.co.ixnerex.toolbox.codec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Turns any text into a name safe for a file: URL encoding (UTF-8), so "/" and ":" are escaped.
 */
public final class NameCodec {
    public static final NameCodec DEFAULT = new NameCodec();

    public String encode(String name) {
        try {
            return URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
