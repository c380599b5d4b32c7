/*
 * Models named directories with two flags, whether subdirectories are included and whether links
 * are followed, plus a simple list of them. DirProp is immutable and is built through a public
 * constructor and factories that fix the flag pair: both false, both true, or subdirectories only.
 * DirPropList wraps an ArrayList, keeps insertion order, accepts duplicates and looks entries up
 * by exact name.
 */
package jp.co.ixnerex.toaster.model;

import java.util.ArrayList;
import java.util.Iterator;

public final class DirProps {
    /**
     * ディレクトリのプロパティ。
     */
    public static final class DirProp {
        /**
         * ディレクトリの名前。
         */
        public final String name;

        /**
         * ディレクトリのパス。
         */
        public final String path;

        private final boolean includeSubdirs;
        private final boolean followLinks;

        /**
         * Private, so callers must pick one of the three offered flag combinations; includeSubdirs
         * false with followLinks true cannot be built.
         */
        private DirProp(final String name, final String path, final boolean includeSubdirs, final boolean followLinks) {
            this.name = name;
            this.path = path;
            this.includeSubdirs = includeSubdirs;
            this.followLinks = followLinks;
        }

        /**
         * 両フラグを<code>false</code>としたプロパティの値を生成する。
         */
        public DirProp(final String name, final String path) {
            this(name, path, false, false);
        }

        /**
         * 両フラグを<code>true</code>としたプロパティの値を生成する。
         *
         * @param name ディレクトリの名前。
         * @param path ディレクトリのパス。
         */
        public static DirProp createFollowingLinks(final String name, final String path) {
            return new DirProp(name, path, true, true);
        }

        /**
         * {@link #isIncludeSubdirs()}のみを<code>true</code>としたプロパティの値を生成する。
         */
        public static DirProp createWithoutLinks(final String name, final String path) {
            return new DirProp(name, path, true, false);
        }

        /**
         * ディレクトリの名前。
         */
        public String getName() {
            return name;
        }

        /**
         * ディレクトリのパス。
         */
        public String getPath() {
            return path;
        }

        public boolean isIncludeSubdirs() {
            return includeSubdirs;
        }

        public boolean isFollowLinks() {
            return followLinks;
        }

        @Override
        public String toString() {
            // For example, createWithoutLinks("Music", "/sdcard/Music") prints as DirProp(Music,
            // /sdcard/Music, true, false).
            return String.format("DirProp(%s, %s, %s, %s)", name, path, includeSubdirs, followLinks);
        }
    }

    /**
     * {@link DirProp}のリスト。
     */
    public static final class DirPropList implements Iterable<DirProp> {

        public DirPropList() {
            items = new ArrayList<DirProp>();
        }

        /**
         * 指定された名前の値を返す。
         *
         * @return 存在しない場合は<code>null</code>
         */
        public DirProp findByName(final String name) {
            // Linear scan in insertion order, so among duplicate names the first one added wins. A
            // null argument yields null because equals(null) is false, but an entry whose name is
            // null throws NullPointerException.
            for (DirProp prop : items) {
                if (prop.name.equals(name)) {
                    return prop;
                }
            }
            return null;
        }

        public void add(final DirProp dirProp) {
            items.add(dirProp);
        }

        @Override
        public Iterator<DirProp> iterator() {
            // Returns the ArrayList's own iterator, so remove() on it deletes from the list, and
            // adding during iteration fails fast.
            return items.iterator();
        }

        private final ArrayList<DirProp> items;
    }
}
