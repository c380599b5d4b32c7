/*
 * Reads /proc/mounts and answers queries about paths. MountTable.read parses each line into a
 * MountEntry, and findEntry uses LongestPrefixFinder to pick the entry whose toString is the
 * longest prefix of a canonicalized path. MountEntry splits its option column lazily for the ro/rw
 * checks. The static helpers canonicalize a path with a fallback, read an owner column from an ls
 * process and compare strings ignoring case.
 */
package jp.co.ixnerex.toolbox.storage;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class ProcMounts {
    public static String canonicalPath(File path) {
        try {
            return path.getCanonicalPath();
        } catch (IOException e) {
            // On an IOException the path is logged and returned unchanged through getPath.
            String err = e.getMessage();
            Log.w("toolbox.os.TbProcMounts", err, e);
            return path.getPath();
        }
    }

    /**
     * filesystem でのOwnerを文字列 {@link String} で戻す。
     * 失敗したときは空文字列を戻す。
     */
    public static String getOwner(String path) {
        // String.valueOf turns a null path into "null" instead of failing here.
        String[] cmdline = {"ls", "-l", "-d", String.valueOf(path)};

        try {
            Process proc = Runtime.getRuntime().exec(cmdline);

            BufferedReader r = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            String line = r.readLine();
            r.close();
            proc.destroy();

            if (line != null) {
                // Splits on runs of spaces and returns index 2 when at least three columns exist.
                // No output, too few columns or an IOException all give "".
                String[] cols = line.split(" +");
                int needCols = 3;
                if (needCols <= cols.length) {
                    return cols[2];
                }
            }
        } catch (IOException e) {
            logError(e);
        }

        return "";
    }

    static void logError(Throwable e) {
        String err = e.getMessage();
        Log.e("toolbox.os.TbProcMounts", err, e);
    }

    public static boolean equalsAnyIgnoreCase(String refer, String ...all) {
        for (int c = 0; c < all.length; ++c) {
            // A null refer yields false, but a null element in all throws.
            if (all[c].equalsIgnoreCase(refer)) {
                return true;
            }
        }
        return false;
    }

    public static final class MountTable {
        public final ArrayList<MountEntry> entries = new ArrayList<MountEntry>();

        public static MountTable read() {
            final MountTable ret = new MountTable();

            // Lines with fewer than four fields are skipped. On an IOException the error is logged
            // and the entries read so far are kept.
            try (BufferedReader r = new BufferedReader(new FileReader("/proc/mounts"))) {
                ret.readEntries(r);
            } catch (IOException e) {
                logError(e);
            }

            return ret;
        }

        private void readEntries(BufferedReader r) throws IOException {
            for (String line = r.readLine(); line != null; line = r.readLine()) {
                MountEntry ent = MountEntry.parse(line);
                if (ent != null) {
                    entries.add(ent);
                }
            }
            r.close();
        }

        public final MountEntry findEntry(String path) {
            return new LongestPrefixFinder<MountEntry>(path).find(entries);
        }
    }

    public static final class MountEntry {
        private final String optionString;
        private String[] options;
        public final String device;
        public final String mountPoint;

        private MountEntry(String device, String mountPoint, String optionString) {
            this.device = device;
            this.mountPoint = mountPoint;
            this.optionString = optionString;
        }

        public static MountEntry parse(String line) {
            // Splits on each single space or tab, so doubled separators produce empty columns.
            // Column 0 is ignored; columns 1, 2 and 3 become device, mountPoint and the option
            // string.
            String[] cols = line.split("[ \t]");
            if (cols.length < 4) {
                return null;
            }

            return new MountEntry(cols[1], cols[2], cols[3]);
        }

        private boolean hasOption(String expect) {
            for (String opt : getOptions()) {
                if (opt.equals(expect)) {
                    return true;
                }
            }

            return false;
        }

        // Accessor

        public final String[] getOptions() {
            // The split happens on first use and is cached, so later calls return the same array.
            if (options == null) {
                options = optionString.split(",");
            }
            return options;
        }

        public final boolean isReadOnly() {
            return hasOption("ro");
        }

        public final boolean isReadWrite() {
            return hasOption("rw");
        }

        // Assessor of Any Objects

        @Override
        public final String toString() {
            // LongestPrefixFinder compares against this string, so findEntry matches on the device
            // field.
            return device;
        }
    }

    public static final class LongestPrefixFinder<T> {
        private final String path;
        private T best;
        private int bestLength;

        public LongestPrefixFinder(String path) {
            // Only the query path is canonicalized; candidate strings are compared as given.
            this.path = canonicalPath(new File(path));
            this.best = null;
            // Starting at -1 lets the first prefix candidate win even if its string is empty.
            this.bestLength = -1;
        }

        private LongestPrefixFinder<T> considerCandidate(T candidate) {
            String ss = candidate.toString();
            // Only a strictly longer prefix replaces the best match, so among equal lengths the
            // first one seen stays. For path /storage/emulated/0, "/storage/emulated" beats "/".
            // The test is a character prefix, so "/stor" would also match.
            if (bestLength < ss.length() && path.startsWith(ss)) {
                best = candidate;
                bestLength = ss.length();
            }
            return this;
        }

        private LongestPrefixFinder<T> considerAll(Iterable<T> candidates) {
            for (T candidate : candidates) {
                considerCandidate(candidate);
            }
            return this;
        }

        public final T find(Iterable<T> candidates) {
            return considerAll(candidates).best;
        }
    }
}
