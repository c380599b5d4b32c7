// Stands in for the obfuscated Base64 codec bundled with the app (a.a.a_2): decode only.
package a.a;

public final class a_2 {
    private a_2() {
    }

    /** Decodes Base64 text; line breaks and other non-alphabet characters are skipped. */
    public static byte[] a(String s) {
        return java.util.Base64.getMimeDecoder().decode(s);
    }
}
