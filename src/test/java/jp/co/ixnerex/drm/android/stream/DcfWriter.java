package jp.co.ixnerex.drm.android.stream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Writes a DCF file as DcfInputStream reads it: version 1, the lengths of content type and id,
 * both strings, the uintvar lengths of headers and data, the header lines, a 16-byte IV and the
 * AES-128-CBC data. The key is the test's own, for tests of the decrypting server only.
 */
public final class DcfWriter {

    public static File write(File file, String contentId, String headers, byte[] plain, byte[] key)
            throws Exception {
        byte[] iv = new byte[16];
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] data = cipher.doFinal(plain);
        byte[] type = "video/mp4".getBytes(StandardCharsets.UTF_8);
        byte[] id = contentId.getBytes(StandardCharsets.UTF_8);
        byte[] head = headers.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        out.write(type.length);
        out.write(id.length);
        out.write(type);
        out.write(id);
        uintvar(out, head.length);
        uintvar(out, plain.length);
        out.write(head);
        out.write(iv);
        out.write(data);
        try (FileOutputStream f = new FileOutputStream(file)) {
            out.writeTo(f);
        }
        return file;
    }

    private static void uintvar(ByteArrayOutputStream out, long value) throws IOException {
        for (int shift = (63 - Long.numberOfLeadingZeros(value | 1)) / 7 * 7; shift > 0; shift -= 7) {
            out.write((int) (0x80 | (value >>> shift) & 0x7f));
        }
        out.write((int) (value & 0x7f));
    }
}
