package jp.co.ixnerex.toaster.content;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes content files (.wsdcf) for the tests: the DCF header that DcfInputStream reads, then the
 * data.
 */
final class DcfFiles {

    private DcfFiles() {
    }

    /** Writes a content file with the given "Name: value" header lines and dataLength bytes of data. */
    static File write(File file, String contentId, String headers, int dataLength) throws IOException {
        file.getParentFile().mkdirs();
        byte[] type = "video/mp4".getBytes(StandardCharsets.UTF_8);
        byte[] id = contentId.getBytes(StandardCharsets.UTF_8);
        byte[] head = headers.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        out.write(type.length);
        out.write(id.length);
        out.write(type);
        out.write(id);
        varint(out, head.length);
        varint(out, dataLength);
        out.write(head);
        out.write(new byte[16 + dataLength]);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.writeTo(stream);
        }
        return file;
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        int shift = 63 / 7 * 7;
        while (shift > 0 && (value >>> shift) == 0) {
            shift -= 7;
        }
        for (; shift > 0; shift -= 7) {
            out.write((int) (0x80 | ((value >>> shift) & 0x7f)));
        }
        out.write((int) (value & 0x7f));
    }
}
