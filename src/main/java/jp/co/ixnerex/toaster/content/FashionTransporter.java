/*
 * Moves media files between directories named by the pages of each loaded Source, on the worker
 * thread that FashionTransport.startTransport starts. TransportTask.run forces each Source. Within
 * one Source, the nested functions then combine a page for which NonMovedFilter returns true with
 * a page for which MovableEntryFilter returns true. MoveEntryAction resolves both pages to
 * absolute Files, creates the target directory when needed and hands the listed files to
 * FileMoveAction. For media files, FileMoveAction builds candidate names and renames the content
 * file and its XML file. A positive count leads to a broadcast, a log line and a toast.
 * FashionTransport.MODULE$.pendingFiles is read and reassigned by every run, keyed by Source root.
 */
package jp.co.ixnerex.toaster.content;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import java.io.File;
import java.io.FilenameFilter;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.model.DirProps;
import jp.co.ixnerex.toaster.model.Source;
import jp.co.ixnerex.toaster.model.SourceLoader;
import jp.co.ixnerex.toolbox.dialog.host.RunnableConverter;
import jp.co.ixnerex.toolbox.log.Logger;

import scala.ap;
import scala.aq;
import scala.aw;
import scala.collection.SeqLike;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.bn;
import scala.collection.bo;
import scala.collection.ck;
import scala.collection.c.bj;

/**
 * ファッショントランスポート機能を提供します。<br>
 */
public final class FashionTransporter {
    /**
     * ファッショントランスポートタスクです。<br>
     */
    public static final class TransportTask implements Runnable {
        public final Context context;
        final Logger logger;
        final Handler handler;

        /**
         * インスタンスを構築します。
         * @param context コンテキスト
         */
        public TransportTask(Context context) {
            this.context = context;
            this.logger = Logger.of("OldFashionTransporter", this);
            // new Handler() binds to the Looper of the thread that runs this constructor, which is
            // the caller of startTransport, not the worker thread. The toast posted after a move
            // therefore runs on the caller's thread. startTransport must be called on a thread
            // that has a Looper, or this constructor throws.
            this.handler = new Handler();
        }

        @Override
        public void run() {
            // The loaded Sources pass through FolderMapper, whose apply returns value.force(). The
            // result is kept as folders because MoveEntryAction later reads folders.g() to choose
            // the name shown in the message.
            bk folders = SourceLoader.loadSources(context).b(new FolderMapper(), bl.MODULE$.a());
            // ModelFolderHandler receives this task, for its context, logger and handler, and also
            // folders itself.
            folders.a(new ModelFolderHandler(this, folders));
        }

        /**
         * フォルダーモデルの解除を行う関数です。<br>
         */
        static final class FolderMapper extends scala.e.f<Source, Source> implements ap {
            @Override
            public Source apply(Source value) {
                return value.force();
            }
        }

        /**
         * フォルダーモデルに対して処理を行うアクションです。<br>
         */
        static final class ModelFolderHandler extends scala.e.f<Source, scala.e.x> implements ap {
            final TransportTask transportTask;
            public final bk folders;

            /**
             * インスタンスを構築します。
             */
            public ModelFolderHandler(TransportTask transportTask, bk folders) {
                this.transportTask = transportTask;
                this.folders = folders;
            }

            @Override
            public scala.e.x apply(Source folder) {
                // Take a Source with pages A (includeSubdirs off), B (includeSubdirs on,
                // followLinks off) and C (both on). NonMovedFilter is true only for A and
                // MovableEntryFilter only for B, so that is the page combination MoveEntryAction
                // sees. Both steps read the same Source's pages, so a pair never mixes pages of
                // two Sources.
                folder.getPages().d(new NonMovedFilter()).g(new EntryHandler(this, folder));

                return scala.e.x.a;
            }

            /**
             * 移動元のフォルダーを取り除きます。<br>
             */
            static final class NonMovedFilter extends scala.e.f<DirProps.DirProp, Object> implements ap {
                @Override
                public Object apply(DirProps.DirProp entry) {
                    // True only when includeSubdirs is off. MovableEntryFilter requires that flag
                    // on, so no page satisfies both predicates and a page is never paired with
                    // itself.
                    return !entry.isIncludeSubdirs();
                }
            }

            /**
             * フォルダーエントリに対して処理を行うアクションです。<br>
             */
            static final class EntryHandler extends scala.e.f<DirProps.DirProp, scala.e.x> implements ap {
                final ModelFolderHandler modelFolderHandler;
                public final Source source;

                /**
                 * インスタンスを構築します。
                 */
                public EntryHandler(ModelFolderHandler modelFolderHandler, Source source) {
                    this.modelFolderHandler = modelFolderHandler;
                    this.source = source;
                }

                @Override
                public scala.e.x apply(DirProps.DirProp srcEntry) {
                    // The pages are read again from this same source, not from folders, and
                    // srcEntry is handed to MoveEntryAction as its entry field.
                    source.getPages().d(new MovableEntryFilter()).g(new MoveEntryAction(this, srcEntry));

                    return scala.e.x.a;
                }

                /**
                 * 移動可能なフォルダーを残します。<br>
                 */
                static final class MovableEntryFilter extends scala.e.f<DirProps.DirProp, Object> implements ap {
                    @Override
                    public Object apply(DirProps.DirProp dstEntry) {
                        // Rejects pages without includeSubdirs as well as pages that follow links;
                        // page C in the example above fails on followLinks.
                        return dstEntry.isIncludeSubdirs() && !dstEntry.isFollowLinks();
                    }
                }

                /**
                 * フォルダーエントリの内容をすべて移動するアクションです。<br>
                 */
                static final class MoveEntryAction extends scala.e.f<DirProps.DirProp, scala.e.x> implements ap {
                    private final EntryHandler entryHandler;
                    private final DirProps.DirProp entry;

                    /**
                     * インスタンスを構築します。
                     */
                    public MoveEntryAction(EntryHandler entryHandler, DirProps.DirProp entry) {
                        this.entryHandler = entryHandler;
                        this.entry = entry;
                    }

                    /**
                     * 転送を行います。<br>
                     */
                    @Override
                    public scala.e.x apply(DirProps.DirProp dstEntry) {
                        /**
                         * 二重転送をさけるため、既に転送が始まっているエントリーは除外
                         */
                        String root = entryHandler.source.getRoot();
                        // The key is the Source root, not the entry pair. While root is recorded
                        // below, a pair of the same Source in another run returns here.
                        if (FashionTransport.MODULE$.pendingFiles.d(root)) {
                            // Skipping here leaves pendingFiles untouched, so only the run that
                            // recorded root reaches the reassignment at the end of this method.
                            return scala.e.x.a;
                        } else {
                            // The updated collection is stored back into the field on
                            // FashionTransport.MODULE$, where other TransportTask runs see it
                            // until this pair is moved.
                            FashionTransport.MODULE$.pendingFiles = FashionTransport.MODULE$.pendingFiles.a(root, bl.MODULE$.a());
                        }

                        // When folders.g() is greater than 1, the message names the Source by
                        // getPath(). Otherwise it uses the tab_library string; for example,
                        // folders.g() of 1 gives the tab_library text.
                        String name;
                        if (1 < entryHandler.modelFolderHandler.folders.g()) {
                            name = entryHandler.source.getPath();
                        } else {
                            name = entryHandler.modelFolderHandler.transportTask.context.getString(ResourceIds.string.tab_library);
                        }

                        TransportTask task = entryHandler.modelFolderHandler.transportTask;

                        // The array lists dstEntry first and this action's entry second, and
                        // FileAbsoluteMapper turns each into an absolute File. The values read at
                        // indices 0 and 1 below therefore come from dstEntry and entry, and they
                        // become src and dst.
                        bk pair = (bk) ((ck) bl.MODULE$.a(scala.ah.a((Object[]) new DirProps.DirProp[]{dstEntry, entry})))
                                .b(new FileAbsoluteMapper(), bl.MODULE$.a());
                        aq tuple = new aq<>(pair);
                        // When this condition holds, scala.z is thrown with the pair. Because the
                        // throw comes first, neither the move nor the pendingFiles reassignment
                        // below runs.
                        if (tuple.a == null || ((SeqLike) tuple.a).e(2) != 0) {
                            throw new scala.z(pair);
                        }
                        File src = (File) ((SeqLike) tuple.a).i(0);
                        File dst = (File) ((SeqLike) tuple.a).i(1);

                        /**
                         * 移動先と移動元のディレクトリがそろわない場合は、処理を行わない
                         */
                        int count = 0;
                        // Nothing moves unless src is an existing directory and dst already is one
                        // or mkdirs creates it, together with any missing parents. Because &&
                        // short-circuits, dst is never created when src is not a directory.
                        if (src.isDirectory() && (dst.isDirectory() || dst.mkdirs())) {
                            // FileArrayHandler receives the array from src.listFiles() together
                            // with dst, and Transporter supplies 0 as the fallback. The unboxed
                            // result becomes count.
                            count = scala.e.y.e(scala.ac.a(src.listFiles()).a(new FileArrayHandler(task, dst)).a(new Transporter()));
                        }
                        // The broadcast, log line and toast happen only for a positive count; a
                        // count of 0 skips all three.
                        if (0 < count) {
                            // The Intent action is FashionTransport's transportFolder. setPackage
                            // limits delivery to receivers inside this app's own package.
                            task.context.sendBroadcast(new Intent(FashionTransport.MODULE$.transportFolder).setPackage(task.context.getPackageName()));

                            // content_autoMoved is filled with the chosen name and the count as a
                            // decimal string; for example, count 3 is passed as "3".
                            String message = task.context.getString(ResourceIds.string.content_autoMoved, name, Integer.valueOf(count).toString());
                            task.logger.log(message);
                            // The toast is posted to handler rather than shown here, because this
                            // method runs on the worker thread. RunnableConverter supplies the
                            // Runnable that post receives.
                            task.handler.post(RunnableConverter.toRunnable(new ToastMessage(task, message)));
                        }
                        // This reassignment sits after both ifs, so it runs whether or not
                        // anything moved, including when the directories were missing or count is
                        // 0. PendingRoot is true only for a value equal to root.
                        FashionTransport.MODULE$.pendingFiles = FashionTransport.MODULE$.pendingFiles.f(new PendingRoot(root));

                        return scala.e.x.a;
                    }

                    /**
                     * 転送中のルートを選ぶ関数です。<br>
                     */
                    static final class PendingRoot extends scala.e.f<String, Object> implements ap {
                        private final String root;

                        /**
                         * インスタンスを構築します。
                         */
                        public PendingRoot(String root) {
                            this.root = root;
                        }

                        @Override
                        public Object apply(String pending) {
                            // Uses equals, so it is true for a pending value with the same text
                            // even when it is a different String object; a null pending value
                            // gives false.
                            return root.equals(pending);
                        }
                    }

                    /**
                     * 移動できなかった場合の件数 0 を与える関数です。<br>
                     */
                    static final class Transporter extends scala.e.c implements ap {
                        @Override
                        public Object apply() {
                            return apply$mcI$sp();
                        }

                        @Override
                        public int apply$mcI$sp() {
                            // Returns 0, so when this fallback is taken count stays 0 and the
                            // broadcast block is skipped.
                            return 0;
                        }
                    }
                }
            }

            /**
             * ファイル配列に対して移動処理をするアクションです。<br>
             */
            static final class FileArrayHandler extends scala.e.f<File[], Object> implements ap {
                final TransportTask transportTask;
                public final File folder;

                /**
                 * インスタンスを構築します。
                 */
                public FileArrayHandler(TransportTask transportTask, File folder) {
                    this.transportTask = transportTask;
                    this.folder = folder;
                }

                @Override
                public Object apply(File[] files) {
                    // The FileMoveAction built here reads transportTask and the target folder back
                    // through this handler.
                    return scala.ah.b((Object[]) files).j(new FileMoveAction(this));
                }

                /**
                 * 個々のファイル移動処理を実行するアクションです。<br>
                 */
                static final class FileMoveAction extends scala.e.f<File, Object> implements ap {
                    private final FileArrayHandler fileArrayHandler;

                    /**
                     * インスタンスを構築します。
                     */
                    public FileMoveAction(FileArrayHandler fileArrayHandler) {
                        this.fileArrayHandler = fileArrayHandler;
                    }

                    @Override
                    public Object apply(File src) {
                        TransportTask task = fileArrayHandler.transportTask;
                        File folder = fileArrayHandler.folder;
                        scala.ab renameTo;
                        // Only files that MediaFileFilter reports as media get a name search and a
                        // log line. For any other file, renameTo is scala.aa.MODULE$.
                        if (MediaFileFilter.MODULE$.isMediaFile(src)) {
                            NamedFile namedFile = MediaFileFilter.ofFolder(src);
                            // The candidate suffixes come from the bounds 1 and 10 given here, and
                            // TargetNameBuilder turns each number into a name.
                            bn numbers = scala.collection.immutable.z.a(1, 10).z();
                            bn candidates = (bn) numbers.b(new TargetNameBuilder(namedFile), bo.a());
                            String originalName = namedFile.file.getName();
                            // originalName is combined with the candidates before
                            // ExistingNameChecker runs, so keeping the unchanged name is also a
                            // possible outcome. RenameLogMapper reports that case as Just moving.
                            renameTo = ((scala.collection.aj) candidates.a(originalName, bo.a()))
                                    .d(new ExistingNameChecker(task, folder))
                                    .a(new TargetPathMapper(namedFile));
                            // The log text comes either from RenameLogMapper, using the chosen
                            // value, or from NoEntryMessage, using originalName; both return
                            // Strings, so the cast holds.
                            task.logger.log((String) renameTo.a(new RenameLogMapper(originalName)).a(new NoEntryMessage(originalName)));
                        } else {
                            renameTo = scala.aa.MODULE$;
                        }
                        // RenameAction gets the task and the target folder, and FalseSupplier
                        // gives false as the fallback. The boolean returned here is the result
                        // FileArrayHandler's call receives for this file.
                        return scala.e.y.a((Object) renameTo.a(new RenameAction(task, folder)).a(new FalseSupplier()));
                    }

                    /**
                     * 重複を避けるためのファイル名を生成します。<br>
                     */
                    static final class TargetNameBuilder extends scala.e.f<Object, String> implements ap {
                        private final NamedFile namedFile;

                        /**
                         * インスタンスを構築します。
                         */
                        public TargetNameBuilder(NamedFile namedFile) {
                            this.namedFile = namedFile;
                        }

                        @Override
                        public String apply(Object i) {
                            // Joins getBaseName(), an underscore, the number and the value of
                            // lazyXmlFile().e(). For example, base name clip, i of 3 and an empty
                            // e() value give clip_3.
                            return new bj().f(namedFile.getBaseName()).f("_").f(Integer.valueOf(scala.e.y.e(i))).f((String) namedFile.lazyXmlFile().e()).toString();
                        }
                    }

                    /**
                     * 同じ名前のファイルが存在するかを確認します。<br>
                     */
                    static final class ExistingNameChecker extends scala.e.f<String, Object> implements ap {
                        private final TransportTask transportTask;
                        private final File folder;

                        /**
                         * インスタンスを構築します。
                         */
                        public ExistingNameChecker(TransportTask transportTask, File folder) {
                            this.transportTask = transportTask;
                            this.folder = folder;
                        }

                        @Override
                        public Object apply(String name) {
                            // The ExtensionFilter built from the candidate compares normalized
                            // names, so an existing Clip_3 matches the candidate clip_3. The value
                            // NameArrayMapper gives for that listing is negated to form the
                            // result.
                            return !scala.ac.a(folder.list(new ExtensionFilter(name))).e(new NameArrayMapper());
                        }

                        /**
                         * ファイル配列をフラグに書き換えます。<br>
                         */
                        static final class NameArrayMapper extends scala.e.f<String[], Object> implements ap {
                            @Override
                            public Object apply(String[] names) {
                                return scala.ah.b((Object[]) names).j();
                            }
                        }
                    }

                    /**
                     * ファイルと転送先の名前を組にします。<br>
                     */
                    static final class TargetPathMapper extends scala.e.f<String, Object> implements ap {
                        private final NamedFile namedFile;

                        /**
                         * インスタンスを構築します。
                         */
                        public TargetPathMapper(NamedFile namedFile) {
                            this.namedFile = namedFile;
                        }

                        @Override
                        public Object apply(String name) {
                            // RenameLogMapper and RenameAction later cast the d() side of this
                            // value to ContentFiles and the e() side to String, so it must carry
                            // namedFile and name in that shape.
                            return scala.ag.d.a(scala.ah.c(namedFile), name);
                        }
                    }

                    /**
                     * ログメッセージを生成します。<br>
                     */
                    static final class RenameLogMapper extends scala.e.f<aw, String> implements ap {
                        private final String originalName;

                        /**
                         * インスタンスを構築します。
                         */
                        public RenameLogMapper(String originalName) {
                            this.originalName = originalName;
                        }

                        @Override
                        public String apply(aw renameInfo) {
                            String newName = (String) renameInfo.e();
                            // Uses a null-safe comparison with originalName. For example,
                            // originalName clip with new name clip gives "Just moving: clip",
                            // while new name clip_2 gives "Renaming to: clip_2".
                            return new bj().f((newName == null ? originalName == null : newName.equals(originalName)) ? "Just moving: " : "Renaming to: ").f(newName).toString();
                        }
                    }

                    /**
                     * 移動するエントリがない旨のメッセージを生成します。<br>
                     */
                    static final class NoEntryMessage extends scala.e.a_2 implements ap {
                        private final String name;

                        /**
                         * インスタンスを構築します。
                         */
                        public NoEntryMessage(String name) {
                            this.name = name;
                        }

                        @Override
                        public Object apply() {
                            // Fallback log text; for example, for clip it returns "No entry found:
                            // clip".
                            return new bj().f("No entry found: ").f(name).toString();
                        }
                    }

                    /**
                     * リネームを行います。<br>
                     */
                    static final class RenameAction extends scala.e.f<aw, Object> implements ap {
                        private final TransportTask transportTask;
                        private final File folder;

                        /**
                         * インスタンスを構築します。
                         */
                        public RenameAction(TransportTask transportTask, File folder) {
                            this.transportTask = transportTask;
                            this.folder = folder;
                        }

                        @Override
                        public Object apply(aw renameInfo) {
                            ContentFiles source = (ContentFiles) renameInfo.d();
                            String newName = (String) renameInfo.e();
                            // The target is built with MediaFileFilter.ofFolder from folder and
                            // newName, so its XML file name is whatever that NamedFile derives
                            // from the new name.
                            NamedFile files = MediaFileFilter.ofFolder(new File(folder, newName));
                            // The content file is renamed first. If File.renameTo returns false,
                            // both names are logged and false is returned before the XML file is
                            // touched.
                            if (!source.getContentFile().renameTo(files.file)) {
                                transportTask.logger.error(new scala.collection.immutable.an(scala.ah.a("failed to rename %s -> %s"))
                                        .format(scala.ah.a((Object) new Object[]{source.getContentFile().getName(), files.file.getName()})));
                                return false;
                            }
                            // The XML file is moved only when it exists, so a content file without
                            // one still yields true. A failed XML rename returns false after the
                            // content file has already moved.
                            if (source.getXmlFile().exists() && !source.getXmlFile().renameTo(files.getXmlFile())) {
                                transportTask.logger.error(new scala.collection.immutable.an(scala.ah.a("failed to rename %s -> %s"))
                                        .format(scala.ah.a((Object) new Object[]{source.getXmlFile().getName(), files.getXmlFile().getName()})));
                                return false;
                            }
                            return true;
                        }
                    }

                    /**
                     * 常に偽を与える関数です。<br>
                     */
                    static final class FalseSupplier extends scala.e.e implements ap {
                        @Override
                        public Object apply() {
                            return apply$mcZ$sp();
                        }

                        @Override
                        public boolean apply$mcZ$sp() {
                            // Result used for files that took no rename path.
                            return false;
                        }
                    }
                }
            }
        }
    }

    /**
     * ファイル名を正規化して比較するフィルターです。<br>
     */
    public static final class ExtensionFilter implements FilenameFilter {
        private final String extension;

        /**
         * インスタンスを構築します。
         */
        public ExtensionFilter(String extension) {
            // The stored value is already normalized, so accept only needs to normalize the
            // incoming name.
            this.extension = normalize(extension);
        }

        @Override
        public boolean accept(File dir, String name) {
            // Case-insensitive match of the normalized forms; the dir argument is not used.
            return extension.equals(normalize(name));
        }

        private static String normalize(String name) {
            int dotIndex = name.lastIndexOf('.');
            // With no dot, or a dot only at index 0 such as .nomedia, the whole name is just
            // lowercased. With a later dot, the name and dotIndex go to scala.collection.ag.a, and
            // that result is lowercased.
            if (0 < dotIndex) {
                return ((String) scala.collection.ag.a(new scala.collection.immutable.an(scala.ah.a(name)), dotIndex)).toLowerCase();
            } else {
                return name.toLowerCase();
            }
        }
    }

    /**
     * フォルダーエントリを絶対パスのファイルに変換する関数です。<br>
     */
    static final class FileAbsoluteMapper extends scala.e.f<DirProps.DirProp, File> implements ap {
        @Override
        public File apply(DirProps.DirProp entry) {
            // getAbsoluteFile resolves a relative entry name against the process's current working
            // directory.
            return new File(entry.getName()).getAbsoluteFile();
        }
    }

    /**
     * メッセージをトーストで表示する関数です。<br>
     */
    static final class ToastMessage extends scala.e.d implements ap {
        final TransportTask transportTask;
        private final String message;

        /**
         * インスタンスを構築します。
         */
        public ToastMessage(TransportTask transportTask, String message) {
            this.transportTask = transportTask;
            this.message = message;
        }

        @Override
        public Object apply() {
            apply$mcV$sp();
            return scala.e.x.a;
        }

        @Override
        public void apply$mcV$sp() {
            // Runs on the handler's thread. transportTask.context is the application context
            // passed in by startTransport.
            Toast.makeText(transportTask.context, message, Toast.LENGTH_LONG).show();
        }
    }


}
