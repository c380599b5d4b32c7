/*
 * Builds Runnables that chain a deletion with further work, and finds the Sources whose pages hold
 * given files. combineTasks and buildTask put a DeleteTaskFactory runnable first and the other
 * work second, and hand both to QueueRunner in that order. findModelsForFiles keeps the existing
 * files and takes their parent paths. Through SourcePagesMapper it then selects the Sources that
 * have a followed-links page named after one of those paths.
 */
package jp.co.ixnerex.toaster.content;

import android.content.Context;

import java.io.File;

import jp.co.ixnerex.toaster.model.DirProps.DirProp;
import jp.co.ixnerex.toaster.model.Source;
import jp.co.ixnerex.toaster.model.SourceLoader;
import jp.co.ixnerex.toolbox.dialog.host.RunnableConverter;

import scala.ap;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.c.bm;
import scala.collection.ck;
import scala.collection.cm;
import scala.f_2;

/**
 * コピータスク生成ファクトリ
 */
public final class CopyTaskFactory {
    public static CopyTaskFactory MODULE$ = null;

    static {
        new CopyTaskFactory();
    }

    private CopyTaskFactory() {
        MODULE$ = this;
    }

    /**
     * 削除タスク生成
     */
    public static Runnable combineTasks(Context context, File src, Runnable task) {
        // Index 0 deletes src alone and index 1 is the given task, so QueueRunner receives the
        // deletion ahead of the task.
        Runnable[] runnables = new Runnable[2];
        runnables[0] = DeleteTaskFactory.createDeleteRunnable(
                (bk) bl.MODULE$.a(scala.ah.a((Object[]) new File[]{src})), context);
        runnables[1] = task;
        bm queue = scala.ah.a((Object[]) runnables);
        return new QueueRunner(queue);
    }

    /**
     * e.g. 削除→コピー
     */
    public static Runnable buildTask(bk<File> files, f_2<scala.e.x> additional, Context cxt) {
        // Same order as combineTasks, but it deletes all of files and turns additional into a
        // Runnable with RunnableConverter.
        Runnable[] runnables = new Runnable[2];
        runnables[0] = DeleteTaskFactory.createDeleteRunnable(files, cxt);
        runnables[1] = RunnableConverter.toRunnable(additional);
        bm queue = scala.ah.a((Object[]) runnables);
        return new QueueRunner(queue);
    }

    /**
     * F/S用モデルリストを生成する
     * 不正パスは排除する
     */
    public static bk<Source> findModelsForFiles(bk<File> files, Context context) {
        final class ParentPathFunction extends scala.e.f implements ap {
            @Override
            public final Object apply(Object o) {
                return ((File) o).getParent();
            }
        }
        final class ExistsFunction extends scala.e.f implements ap {
            @Override
            public final Object apply(Object o) {
                return ((File) o).exists();
            }
        }
        // 対象取得
        scala.collection.immutable.ac parentPaths = ((cm) ((ck) files.h(new ExistsFunction()))
                .b(new ParentPathFunction(), bl.MODULE$.a())).O_();
        // 全ページを取得し一致したものを選択
        Object models;
        // When parentPaths.Z_() holds, the sources are not loaded at all and
        // bl.MODULE$.a(scala.collection.immutable.x.MODULE$) is returned.
        if (parentPaths.Z_()) {
            models = bl.MODULE$.a(scala.collection.immutable.x.MODULE$);
        } else {
            models = SourceLoader.loadSources(context).c(new SourcePagesMapper(parentPaths), bl.MODULE$.a());
        }
        return (bk) models;
    }

    /**
     * Maps a source to itself once per page whose path is among the given parents.
     */
    public static final class SourcePagesMapper extends scala.e.f implements ap {
        public final scala.collection.immutable.ac parentPaths;

        public SourcePagesMapper(scala.collection.immutable.ac parentPaths) {
            this.parentPaths = parentPaths;
        }

        @Override
        public final Object apply(Object o) {
            Source src = (Source) o;
            // Pages are filtered with ParentInSetFilter, and each kept page is replaced by src
            // through ConstantSupplier. A source with two matching pages therefore appears twice.
            return (bk) src.getPages().i(new ParentInSetFilter(this)).b(new ConstantSupplier(src), bl.MODULE$.a());
        }

        public static final class ParentInSetFilter extends scala.e.f implements ap {
            private final SourcePagesMapper mapper;

            public ParentInSetFilter(SourcePagesMapper mapper) {
                this.mapper = mapper;
            }

            @Override
            public final Object apply(Object o) {
                DirProp p = (DirProp) o;
                boolean matched;
                // Pages without isFollowLinks never match. For the rest, the page name is compared
                // with the parent paths through StringEqualsPredicate.
                if (p.isFollowLinks()) {
                    matched = mapper.parentPaths.c(new StringEqualsPredicate(p.getName()));
                } else {
                    matched = false;
                }
                return matched;
            }

            public static final class StringEqualsPredicate extends scala.e.f<Object, Object> implements ap {
                private final String name;

                public StringEqualsPredicate(String name) {
                    this.name = name;
                }

                @Override
                public final Object apply(Object o) {
                    // Null-aware: a null name matches only a null path.
                    return name == null ? o == null : name.equals(o);
                }
            }
        }

        public static final class ConstantSupplier extends scala.e.f implements ap {
            private final Source host;

            public ConstantSupplier(Source host) {
                this.host = host;
            }

            @Override
            public final Object apply(Object o) {
                return host;
            }
        }
    }
}
