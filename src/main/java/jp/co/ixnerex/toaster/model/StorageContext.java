/*
 * Declares access to a Context and to external storage directories, plus small apply-style
 * function classes that work out paths under them. ExternalDirsFinder gives the app's external
 * files directory relative to a given directory. ExternalFilesDirPath formats the conventional
 * Android/data/<package>/files path. The remaining classes turn names into child files, pair a
 * name with a file's absolute path, test such pairs with endsWith, and build a File from a pair.
 * No class keeps any state beyond the file or context passed to its constructor.
 */
package jp.co.ixnerex.toaster.model;

import android.content.Context;
import android.os.Build;
import java.io.File;
import java.net.URI;
import scala.aa;
import scala.ab;
import scala.ac;
import scala.ah;
import scala.aq;
import scala.aw;
import scala.z;
import scala.collection.immutable.an;
import scala.e.y;

/**
 * ストレージ（特に外部ストレージ）上のパスを扱うためのコンテキスト。
 */
public interface StorageContext {

    ab<String> getExternalDirs();


    Context getContext();


    /**
     * 指定されたディレクトリから見た、アプリ用外部ファイルディレクトリの相対パスを返す関数。
     * 指定されたディレクトリの配下にない場合は値なしを返す。
     */
    final class ExternalDirsFinder extends scala.e.f<File,ab<String>> {

        public ExternalDirsFinder(StorageContext context) {
            storage = context;
        }

        @Override
        public ab<String> apply(final File dir) {
            // getExternalFilesDir(null) returns null when external storage is unavailable, and
            // that value is handed to ac.a before any path work.
            return ac.a(storage.getContext().getExternalFilesDir(null))
                .b(new scala.e.f<File,ab<String>>() {
                        public ab<String> apply(final File file) {
                            String prefix = file.getAbsolutePath();
                            String dir1 = dir.getAbsolutePath();
                            // A relative path is produced only when the files directory's absolute
                            // path starts with dir's; otherwise the result is aa.MODULE$.
                            if (prefix.startsWith(dir1)) {
                                URI dirUri = dir.toURI();
                                // For example, dir /mnt/sdcard with files directory
                                // /mnt/sdcard/Android/data/pkg/files gives a relative path
                                // beginning with Android/data/pkg/files.
                                URI abs = dirUri.relativize(file.toURI());
                                String path = abs.getPath();

                                Object result = path;
                                if (y.b(new an(ah.a(path)).E()) == '/') {
                                    an pathname = new an(ah.a(path));
                                    result = pathname.d(1);
                                }
                                return new aq(result);
                            }

                            return (ab<String>) (ab) aa.MODULE$;
                        }
                    });
        }

        private final StorageContext storage;
    }

    /**
     * API 8以上で動作しているか否かを返す関数。引数は使用しない。
     */
    final class SdkVersionCheck extends scala.e.f<Object,Boolean> {
        @Override
        public Boolean apply(final Object v1) {
            // FROYO is API level 8, the release that added getExternalFilesDir; the argument is
            // ignored.
            return Build.VERSION_CODES.FROYO <= Build.VERSION.SDK_INT;
        }
    }

    /**
     * アプリ用外部ファイルディレクトリの相対パス（{@code Android/data/パッケージ名/files}）を返す関数。
     */
    final class ExternalFilesDirPath extends scala.e.a_2<ab<String>> {
        public ExternalFilesDirPath(StorageContext context) {
            storage = context;
        }

        @Override
        public ab<String> apply() {
            StorageContext context = storage;
            an pattern = new an(ah.a("Android/data/%s/files"));
            String packageName = context.getContext().getPackageName();
            // The pattern's %s takes the package name, so package org.sample gives
            // Android/data/org.sample/files with no storage root in front.
            String path = pattern.format(ah.a((Object) new Object[]{ packageName }));
            return new aq<String>(path);
        }

        private final StorageContext storage;
    }

    final class ChildFileMaker extends scala.e.f<String,File> {
        @Override
        public File apply(final String v1) {
            // Follows java.io.File resolution, so a v1 that starts with a separator still ends up
            // under parent.
            return new File(parent, v1);
        }

        public ChildFileMaker(File file) {
            parent = file;
        }

        private final File parent;
    }

    final class PathToFile extends scala.e.f<aw<String,String>,File> {
        @Override
        public File apply(final aw<String,String> path) {
            if (path == null) {
                throw new z(path);
            }
            String last = (String)path.d();
            String rest = (String)path.e();
            an pathRest = new an(ah.a(rest));
            String path2 = (String)pathRest.d(new an(
                    ah.a(last)).g());
            return new File(path2);
        }
    }

    final class EndsWithFilter extends scala.e.f<aw<String,String>,Boolean> {
        @Override
        public Boolean apply(final aw<String,String> path) {
            if (path == null) {
                throw new z(path);
            }
            String last = (String)path.d();
            final String rest = (String)path.e();
            // Returns rest.endsWith(last). For example, rest /mnt/sdcard/Music and last Music give
            // true, and last usic also gives true because the match is not bounded at a separator.
            return rest.endsWith(last);
        }
    }

    final class PathPairMaker extends scala.e.f<String,aw<String,String>> {
        @Override
        public aw<String,String> apply(final String v1) {
            String last = v1;
            String abs = file.getAbsolutePath();
            // Pairs the given name with the absolute path of the file fixed at construction; the
            // same file is reused for every name.
            return new aw<String, String>(last, abs);
        }

        public PathPairMaker(File f) {
            file = f;
        }

        private final File file;
    }
}
