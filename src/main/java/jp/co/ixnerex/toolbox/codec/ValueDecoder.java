/*
 * A shared decoder that turns URL-encoded UTF-8 text back into plain text.
 */
package jp.co.ixnerex.toolbox.codec;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Decodes a URL-encoded (UTF-8) query value; "+" becomes a space.
 */
public final class ValueDecoder {
    public static final ValueDecoder INSTANCE = new ValueDecoder();

    public String decode(String value) {
        try {
            // Malformed escapes, such as a lone "%" or a bad hex pair, throw
            // IllegalArgumentException.
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
