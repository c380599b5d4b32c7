package jp.co.ixnerex.toolbox.util.digest;

import java.security.MessageDigest;

public final class Digests {
    /** The MD5 of the UTF-8 text as 32 lower-case hex digits, fit for a file name. */
    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
