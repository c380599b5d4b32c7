/*
 * Turns a file's text into ProjectionMetadata. load reads the file line by line, trims each line
 * and combines them into one string, then hands it to parse. parse runs scala.g.d.c.a_2.MODULE$.a
 * on that string and builds metadata from its result. It falls back to default metadata when there
 * is no text or the call yields aa.MODULE$. load returns the metadata through scala.g.j.a, or a
 * FileNotFoundException or NoSuchElementException through scala.g.e.a; other failures propagate
 * unchanged.
 */
package jp.co.ixnerex.toaster.download.xml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.NoSuchElementException;

import scala.aa;
import scala.ab;
import scala.collection.c.bj;
import scala.collection.immutable.u;
import scala.g.b_2;

public final class ConfigLoader {

    /**
     * A null src, which load passes when the file has no lines, skips the call entirely and yields
     * ProjectionMetadataFactory.createDefault.
     */
    public static ProjectionMetadata parse(final String src) {
        if (src == null) {
            return ProjectionMetadataFactory.createDefault();
        }
        else {
            final ab<Object> option =
                scala.g.d.c.a_2.MODULE$.a(src);

            if (aa.MODULE$.equals(option)) {
                return ProjectionMetadataFactory.createDefault();
            }
            else {
                // Any result other than aa.MODULE$ has its content cast to u. A content of another
                // class fails here with ClassCastException.
                return ProjectionMetadataFactory.create((u)option.e());
            }
        }
    }

    public static b_2<Throwable, ProjectionMetadata> load(final File file) {
        BufferedReader fileReader = null;
        b_2 result;
        String lines;

        try {
            fileReader = new BufferedReader(new FileReader(file));
            // Stays null until a first line is read, so an empty file reaches parse as null rather
            // than as empty text.
            lines = null;
            while (true) {
                final String line = fileReader.readLine();
                if (line != null) {
                    if (lines == null) {
                        // Each line is trimmed before it is combined, so leading and trailing
                        // whitespace on every line is dropped.
                        lines = line.trim();
                    }
                    else {
                        lines = (new bj()).f(lines).f(line.trim()).toString();
                    }
                }
                else {
                    break;
                }
            }
            fileReader.close();
            result = scala.g.j.a(parse(lines));
        }
        catch (Throwable e) {
            // Only these two become returned error values. An IOException from readLine, for
            // instance, is rethrown unchecked through sneakyThrow.
            if (e instanceof FileNotFoundException || e instanceof NoSuchElementException) {
                result = scala.g.e.a(e);
            }
            else {
                throw sneakyThrow(e);
            }
        }
        finally {
            // Closes the reader when an exception skipped the explicit close. After a normal run
            // it closes again, which BufferedReader allows; errors from this close are ignored.
            if (fileReader != null) {
                try {
                    fileReader.close();
                }
                catch (IOException ignored) {
                }
            }
        }
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    private ConfigLoader() {
        MODULE$ = this;
    }

    public static ConfigLoader MODULE$ = null;

    static {
        new ConfigLoader();
    }

}
