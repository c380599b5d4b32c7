/*
 * Shows one copy task's progress by binding the copy service and polling its job every 200 ms on
 * the main-thread handler. onCreate reads the service's task id and the task from the intent that
 * IntentBuilder builds, lays out a message, a bar and a disabled OK button, and then binds; the
 * connection's callback starts the poll. When the job has finished, the message is set, the result
 * is set on success, and OK is enabled. onDestroy drops any pending poll before it unbinds.
 * ResultData reads the task back from the result intent.
 */
package jp.co.ixnerex.toaster.content.copy.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import jp.co.ixnerex.toaster.R;
import jp.co.ixnerex.toaster.content.copy.service.CopyService;
import jp.co.ixnerex.toaster.content.copy.service.CopyServiceConnection;
import jp.co.ixnerex.toaster.content.copy.service.CopyServiceHandle;
import jp.co.ixnerex.toaster.content.copy.task.CopyTask;

/**
 * Shows the progress of one started copy task. Once it ends, OK closes the screen; after a
 * successful move the result is CONFIRMED_END with the task in the result data.
 */
public class CopyProgressActivity extends Activity {
    private static final String EXTRA_CONNECTION_ID = "connection_id";
    private static final String EXTRA_TASK = "task";

    private final Handler handler = new Handler();
    private long connectionId;
    private CopyTask task;
    private TextView message;
    private ProgressBar progress;
    private Button okButton;

    private final CopyServiceConnection connection = new CopyServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, CopyServiceHandle service) {
            handler.post(poll);
        }
    };

    /**
     * Reads the task's state from the service until it has finished.
     */
    private final Runnable poll = new Runnable() {
        @Override
        public final void run() {
            // If the service is unbound or disconnected, the poll ends without reposting.
            if (!connection.isBound()) {
                return;
            }
            CopyService.Job job = connection.getServiceHandle().getService().getJob(connectionId);
            // A released or unknown id also ends polling. This includes the default 0 when the
            // extra is missing, because CopyService ids start at 1.
            if (job == null) {
                return;
            }
            // Bytes are scaled to KiB so that the int casts stay in range up to about 2 TiB; for
            // example, a total of 5,000,000 bytes gives a max of 4882.
            progress.setMax((int) (job.totalBytes / 1024));
            progress.setProgress((int) (job.copiedBytes / 1024));
            if (!job.finished) {
                // While the job runs, the poll reposts itself; it stops only once finished is
                // true.
                handler.postDelayed(this, 200L);
                return;
            }
            String name = task.source.getName();
            message.setText(getString(job.succeeded ? R.string.copy_done : R.string.copy_failed, name));
            if (job.succeeded) {
                // Only success sets a result; after a failure the caller gets the activity's
                // default result.
                setResult(ResultCode.CONFIRMED_END.code, new Intent().putExtra(EXTRA_TASK, task));
            }
            okButton.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionId = getIntent().getLongExtra(EXTRA_CONNECTION_ID, 0L);
        // The task extra must be present, because the next lines dereference it at once.
        task = (CopyTask) getIntent().getSerializableExtra(EXTRA_TASK);
        message = new TextView(this);
        message.setText(getString(R.string.copy_moving, task.source.getName()));
        progress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        okButton = new Button(this);
        okButton.setText(android.R.string.ok);
        okButton.setEnabled(false);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(message);
        layout.addView(progress);
        layout.addView(okButton);
        setContentView(layout);
        // Binding comes last, after the views exist, because the connected callback starts the
        // poll that writes to them.
        connection.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Pending polls are dropped so that no queued run outlives the activity.
        handler.removeCallbacks(poll);
        connection.unbind(this);
        super.onDestroy();
    }

    public enum ResultCode {
        /**
         * RESULT_FIRST_USER is the first code free for app use, so this value cannot clash with
         * RESULT_OK or RESULT_CANCELED.
         */
        CONFIRMED_END(RESULT_FIRST_USER);

        public final int code;

        ResultCode(int code) {
            this.code = code;
        }
    }

    public static final class IntentBuilder {
        private final long connectionId;
        private final CopyTask task;

        public IntentBuilder(long connectionId, CopyTask task) {
            this.connectionId = connectionId;
            this.task = task;
        }

        public final Intent build(Context context) {
            return new Intent(context, CopyProgressActivity.class)
                    .putExtra(EXTRA_CONNECTION_ID, connectionId)
                    .putExtra(EXTRA_TASK, task);
        }
    }

    public static final class ResultData {
        private final CopyTask task;

        private ResultData(CopyTask task) {
            this.task = task;
        }

        public static ResultData fromIntent(Intent data) {
            return new ResultData((CopyTask) data.getSerializableExtra(EXTRA_TASK));
        }

        public final CopyTask task() {
            return task;
        }
    }
}
