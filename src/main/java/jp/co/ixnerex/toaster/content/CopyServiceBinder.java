/*
 * Starts a file move through a bound copy service and shows its progress. moveFileTo prepares the
 * destination and then either shows a MoveRejected dialog or stores a CopyTask in pendingTask and
 * binds. onServiceConnected takes that task, starts it on the service, keeps the returned id in
 * connectionId and opens CopyProgressActivity; unbindService later releases that id.
 * MoveAlertFunction runs before moveFileTo for a chosen DirProp: it passes the file size and
 * destination to ExternalStorageChecker.checkDownloadLimit and refuses, asks, or moves depending
 * on the result.
 */
package jp.co.ixnerex.toaster.content;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.content.copy.activity.CopyProgressActivity;
import jp.co.ixnerex.toaster.content.copy.service.CopyServiceConnection;
import jp.co.ixnerex.toaster.content.copy.service.CopyServiceHandle;
import jp.co.ixnerex.toaster.content.copy.task.CopyTask;
import jp.co.ixnerex.toaster.model.DirProps.DirProp;
import jp.co.ixnerex.toaster.model.Source;
import jp.co.ixnerex.toaster.model.SourceLoader;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.storage.ExternalStorageChecker;

import scala.ap;
import scala.collection.bk;
import scala.collection.bl;

/**
 * Utility for binding Copy Service.
 */
public abstract class CopyServiceBinder extends CopyServiceConnection {

    /**
     * Task waiting for the service connection. moveFileTo sets it just before bind, and
     * onServiceConnected reads it. It starts at scala.aa.MODULE$ and is reset to that value after
     * being read.
     */
    private scala.ab<CopyTask> pendingTask = (scala.ab<CopyTask>) (scala.ab) scala.aa.MODULE$;
    /**
     * Id returned by startTask and later passed to release; 0 means no task is held.
     */
    private long connectionId = 0L;

    public abstract Logger getBindingHelper();

    @Override
    public final void onServiceConnected(ComponentName name, CopyServiceHandle service) {
        getBindingHelper().debug("onServiceConnected: name=" + name);

        // When pendingTask.d() holds, the callback ends without starting any task.
        if (pendingTask.d()) {
            return;
        }

        CopyTask task = pendingTask.e();
        // Reset before startTask, so a later connection does not read this same task again.
        pendingTask = (scala.ab<CopyTask>) (scala.ab) scala.aa.MODULE$;

        connectionId = getServiceHandle().getService().startTask(task);

        // The progress screen receives the same connectionId and task through
        // CopyProgressActivity.IntentBuilder.
        startIntent(new CopyProgressActivity.IntentBuilder(connectionId, task).build(getContext()));
    }

    public abstract void startIntent(Intent intent);

    /**
     * element is a directory path. It is created with mkdirs when missing and then used as the
     * CopyTask destination.
     */
    public final void moveFileTo(File fileName, String element) {
        // 外部ストレージにディレクトリがない場合を考慮し、作成
        File dir = new File(element);
        if (dir.exists()) {
        } else {
            dir.mkdirs();
        }
        CopyTask task = CopyTask.create(fileName, element);
        // The target's parent directory is looked up among the DirProps collected from all loaded
        // sources.
        String parent = task.getTargetFile().getParent();
        bk sources = SourceLoader.loadSources(getContext()).b(new PathSelector(), bl.MODULE$.a());
        DirProp target = SourceLoader.collectItems(sources).findByName(parent);
        boolean handled;
        // A destination whose DirProp has isFollowLinks set is refused: the Source chosen with
        // DirectoryMatcher is shown in a MoveRejected dialog and nothing is bound. A null target,
        // meaning no DirProp with that name, goes on to the move.
        if (target != null && target.isFollowLinks()) {
            Source source = (Source) ((scala.collection.aj) sources.h(new DirectoryMatcher(target))).s();
            ContentDialogs.showFragment(new ContentDialogs$MoveRejected(source), (Activity) getContext());
            handled = true;
        } else {
            handled = false;
        }
        if (!handled) {
            // バインド開始
            getBindingHelper().debug("bindAndStart()");
            // Must be stored before bind, because onServiceConnected reads it when the connection
            // arrives.
            pendingTask = scala.ac.a(task);
            bind(getContext());
        }
    }

    public abstract Context getContext();

    public final void unbindService() {
        // connectionId is cleared before releasing, so a second call finds 0 and does not release
        // the same id twice. unbind runs in every case.
        long cId = connectionId;
        connectionId = 0L;

        if (0L != cId && isBound()) {
            getBindingHelper().debug("unbind()");
            getServiceHandle().getService().release(cId);
        }
        unbind(getContext());
    }

    public static final class MoveConfirmListener implements DialogInterface.OnClickListener {
        private final CopyServiceBinder binder;
        private final File file;
        private final DirProp item;

        public MoveConfirmListener(CopyServiceBinder binder, File file, DirProp item) {
            this.binder = binder;
            this.file = file;
            this.item = item;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            binder.moveFileTo(file, item.getName());
        }
    }

    public static final class MoveAlertFunction extends scala.e.f implements ap {
        private final CopyServiceBinder binder;
        private final File file;

        public MoveAlertFunction(CopyServiceBinder binder, File file) {
            this.binder = binder;
            this.file = file;
        }

        @Override
        public final Object apply(Object o) {
            DirProp item = (DirProp) o;
            // Result 3 shows an error dialog with only a Close button, so no move happens. Result
            // 2 shows an alert: its Move button moves through MoveConfirmListener, and Cancel does
            // nothing. Any other result moves right away. Html.fromHtml together with
            // LinkMovementMethod makes the page link in the message clickable.
            switch (new ExternalStorageChecker(binder.getContext()).checkDownloadLimit(file.length(), item.getName())) {
                case 3: {
                    TextView content = new TextView(binder.getContext());
                    content.setText(Html.fromHtml(String.format(
                            binder.getContext().getString(R.string.reason_error_over_size_move),
                            binder.getContext().getString(R.string.reason_error_over_size_page))));
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    new AlertDialog.Builder(binder.getContext())
                            .setTitle(binder.getContext().getString(R.string.error))
                            .setView(content)
                            .setNegativeButton(binder.getContext().getString(R.string.close), null)
                            .show();
                    break;
                }
                case 2: {
                    TextView content = new TextView(binder.getContext());
                    content.setText(Html.fromHtml(String.format(
                            binder.getContext().getString(R.string.reason_alert_move),
                            binder.getContext().getString(R.string.reason_alert_page))));
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    new AlertDialog.Builder(binder.getContext())
                            .setTitle(binder.getContext().getString(R.string.reason_alert_title))
                            .setView(content)
                            .setPositiveButton(binder.getContext().getString(R.string.move),
                                    new MoveConfirmListener(binder, file, item))
                            .setNegativeButton(binder.getContext().getString(R.string.cancel), null)
                            .show();
                    break;
                }
                default:
                    binder.moveFileTo(file, item.getName());
                    break;
            }
            return scala.e.x.a;
        }
    }

    public static final class DirectoryMatcher extends scala.e.f implements ap {
        public final DirProp item;

        public DirectoryMatcher(DirProp item) {
            this.item = item;
        }

        /**
         * Used in moveFileTo to pick the Source whose pages hold the rejected DirProp, passing
         * EqualityPredicate to getPages().c.
         */
        @Override
        public final Object apply(Object o) {
            return ((Source) o).getPages()
                    .c((scala.l<DirProp, Object>) (scala.l) new EqualityPredicate(this));
        }

        public static final class EqualityPredicate extends scala.e.f<Object, Object> implements ap {
            private final DirectoryMatcher matcher;

            public EqualityPredicate(DirectoryMatcher matcher) {
                this.matcher = matcher;
            }

            @Override
            public final Object apply(Object o) {
                DirProp item = matcher.item;
                return item == null ? o == null : item.equals(o);
            }
        }
    }

    public static final class PathSelector extends scala.e.f implements ap {
        @Override
        public final Object apply(Object o) {
            return ((Source) o).force();
        }
    }
}
