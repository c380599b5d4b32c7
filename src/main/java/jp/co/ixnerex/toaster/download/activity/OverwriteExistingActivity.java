/*
 * Asks the user whether to overwrite the file named by the starting intent's data URI, showing the
 * confirmation each time the activity starts, and reports the answer as the activity result: -1
 * (RESULT_OK) to go ahead, 1 to cancel. On Overwrite an existing file is deleted first; if that
 * fails a second dialog reports it, and closing that one finishes with the cancel result. Both
 * dialogs come from a StationDialogManager created on first use and keyed by two fixed ids.
 * onCreateDialog and onPrepareDialog are routed through DialogHostOps, and getDialog and setDialog
 * reach the base Activity versions.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toolbox.dialog.DialogStations.DialogHandler;
import jp.co.ixnerex.toolbox.dialog.DialogStations.Station;
import jp.co.ixnerex.toolbox.dialog.DialogStations.StationDialogManager;
import jp.co.ixnerex.toolbox.dialog.DialogStations.StationFactory;
import jp.co.ixnerex.toolbox.dialog.DialogStations;
import jp.co.ixnerex.toolbox.adapter.DialogHost;
import jp.co.ixnerex.toolbox.adapter.DialogHostOps;
import jp.co.ixnerex.toolbox.ext.analytics.google.ActivityTrackingHelper;
import jp.co.ixnerex.toolbox.ext.analytics.google.ActivityCallbacks;
import jp.co.ixnerex.toolbox.broadcast.DialogListeners;

import scala.aa;
import scala.ab;
import scala.ac;
import scala.ag;
import scala.ah;
import scala.ap;
import scala.aq;
import scala.aw;
import scala.collection.c.bj;
import scala.e.x;
import scala.e.y;
import scala.z;

public class OverwriteExistingActivity extends Activity implements DialogStations.DialogHost, DialogHost, ActivityCallbacks
{
    /**
     * Dialog ids 12 and 13; the factory below compares the requested id against these two fields,
     * so they must stay distinct.
     */
    final int overwriteDialogId;
    final int failedDialogId;
    private StationDialogManager dialogHost;
    /**
     * Written only after dialogHost is set and inside the lock, so a thread that reads true
     * through this volatile flag also sees the manager.
     */
    private volatile boolean dialogCreated;
    
    public OverwriteExistingActivity() {
        super();
        this.overwriteDialogId = 12;
        this.failedDialogId = this.overwriteDialogId + 1;
    }
    
    // creates the dialog manager once, on first use
    private StationDialogManager getDialogHost() {
        // The lock keeps two first calls from building two managers.
        synchronized (this) {
            if (!this.dialogCreated) {
                this.dialogHost = StationDialogManager.create(this, new StationFactory() {
                    @Override
                    public final Station newStation(final int n) {
                        // Any other id gets no station.
                        if (overwriteDialogId == n) {
                            return new OverwriteDialog();
                        }
                        if (failedDialogId == n) {
                            return new FailedDeleteDialog();
                        }
                        return null;
                    }
                });
                this.dialogCreated = true;
            }
        }
        return this.dialogHost;
    }
    
    @Override
    public final void setDialog(final int n, final Dialog dialog) {
        // Calls the Activity implementation directly, skipping this class's onPrepareDialog
        // override, which hands the dialog to DialogHostOps.
        super.onPrepareDialog(n, dialog);
    }
    
    public final void finishWithResult(final boolean b) {
        // -1 is Activity.RESULT_OK and 1 is Activity.RESULT_FIRST_USER, so the caller can tell an
        // accepted overwrite from a cancel.
        this.setResult(b ? -1 : 1);
        this.finish();
    }
    
    public final String formatOverwriteMessage(final int n) {
        // Uses ParentAndName to split the target file into directory and name, with
        // EmptyParentAndName giving two empty strings as the fallback; for /sdcard/Download/a.mp3
        // the resource string gets "/sdcard/Download/" and "a.mp3" as its first and second format
        // arguments.
        final aw splitPath = this.getTargetFile().a(new ParentAndName()).a(new EmptyParentAndName());
        if (splitPath == null) {
            throw new z(splitPath);
        }
        final aw pathParts = new aw((Object)splitPath.d(), (Object)splitPath.e());
        return this.getString(n, new Object[] { pathParts.d(), pathParts.e() });
    }
    
    public final ab<File> getTargetFile() {
        // Goes from the activity's intent to its data URI and through UriToFile to a File.
        return scala.ac.MODULE$.a(this.getIntent()).b(new IntentToFile());
    }
    
    @Override
    public final Dialog getDialog(final int n) {
        // Calls the Activity implementation directly, skipping this class's onCreateDialog
        // override, which delegates to DialogHostOps.
        return super.onCreateDialog(n);
    }
    
    @Override
    public final DialogHandler getDialogHandler() {
        // Fast path once the manager exists; otherwise getDialogHost creates it under the lock.
        if (this.dialogCreated) {
            return this.dialogHost;
        }
        return this.getDialogHost();
    }
    
    @Override
    public final void onStart2() {
        // Runs the base Activity onStart, which the onStart override in this class does not call
        // itself; onStop2 does the same for onStop.
        super.onStart();
    }
    
    @Override
    public void onBackPressed() {
        // Back finishes with the cancel result, the same as the Cancel button.
        this.finishWithResult(false);
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // 1 is Window.FEATURE_NO_TITLE, which has to be requested before any content is set.
        this.requestWindowFeature(1);
    }
    
    @Override
    public Dialog onCreateDialog(final int n) {
        return DialogHostOps.getOrCreate(this, n);
    }
    
    @Override
    public void onPrepareDialog(final int n, final Dialog dialog) {
        DialogHostOps.store(this, n, dialog);
    }
    
    @Override
    public void onStart() {
        ActivityTrackingHelper.trackStart(this);
        // Runs on every start, so returning to the activity shows the confirmation again.
        this.showDialog(this.overwriteDialogId);
    }
    
    @Override
    public void onStop() {
        ActivityTrackingHelper.trackStop(this);
    }
    
    @Override
    public final void onStop2() {
        super.onStop();
    }
    
    // splits a file into its parent directory with a trailing slash and its name
    static final class ParentAndName extends scala.e.f implements ap
    {
        @Override
        public final Object apply(final Object o) {
            final File file = (File)o;
            // For new File("/sdcard/a.mp3") the parts are "/sdcard/" and "a.mp3", so the message
            // can place the name right after the directory.
            return ag.d.a(ah.c(new bj().f(file.getParent()).f("/").toString()), file.getName());
        }
    }
    
    static final class EmptyParentAndName extends scala.e.a_2 implements ap
    {
        @Override
        public final Object apply() {
            return ag.d.a(ah.c(""), "");
        }
    }
    
    static final class IntentToFile extends scala.e.f implements ap
    {
        @Override
        public final Object apply(final Object o) {
            final Intent intent = (Intent)o;
            return scala.ac.MODULE$.a(intent.getData()).a(new UriToFile());
        }
    }
    
    static final class UriToFile extends scala.e.f implements ap
    {
        @Override
        public final Object apply(final Object o) {
            try {
                // File(URI) accepts only an absolute file: URI with no query or fragment and
                // throws IllegalArgumentException for anything else; a URISyntaxException from
                // parsing is rethrown unchecked.
                return new File(new URI(((Uri)o).toString()));
            }
            catch (final URISyntaxException e) {
                throw UriToFile.<RuntimeException>rethrow(e);
            }
        }
        
        // passes the checked exception on without declaring it
        private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site, so no throws clause is needed,
            // and the erased cast lets the original checked exception travel on unchanged.
            throw (T)thrown;
        }
    }
    
    static final class ResultFinisher extends scala.e.f implements ap
    {
        private final OverwriteExistingActivity activity;
        
        ResultFinisher(final OverwriteExistingActivity activity) {
            this.activity = activity;
        }
        
        @Override
        public final Object apply(final Object o) {
            final boolean accepted = y.a(o);
            // Finishes with RESULT_OK when given true and with the cancel result otherwise.
            this.activity.finishWithResult(accepted);
            return x.a;
        }
    }
    
    public final class OverwriteDialog implements Station
    {
        @Override
        public final Dialog createDialog(final Context context) {
            // Cancelable, so Back on the dialog reaches the cancel listener and finishes with the
            // cancel result.
            final AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert).setTitle(ResourceIds.string.overwriteExisting_windowTitle).setMessage(OverwriteExistingActivity.this.formatOverwriteMessage(ResourceIds.string.overwriteExisting_message)).setCancelable(true);
            final class CancelOnDismiss extends scala.e.d implements ap
            {
                @Override
                public final Object apply() {
                    this.apply$mcV$sp();
                    return x.a;
                }
                
                @Override
                public final void apply$mcV$sp() {
                    OverwriteDialog.this.cancelOverwrite();
                }
            }
            final class CancelOnButton extends scala.e.d implements ap
            {
                @Override
                public final Object apply() {
                    this.apply$mcV$sp();
                    return x.a;
                }
                
                @Override
                public final void apply$mcV$sp() {
                    OverwriteDialog.this.cancelOverwrite();
                }
            }
            final class OverwriteOnButton extends scala.e.d implements ap
            {
                @Override
                public final Object apply() {
                    this.apply$mcV$sp();
                    return x.a;
                }
                
                @Override
                public final void apply$mcV$sp() {
                    final OverwriteExistingActivity activity = OverwriteExistingActivity.this;
                    final ab<File> targetFile = activity.getTargetFile();
                    // holds TRUE when the download may go on, empty when the old file could not be removed
                    ab proceed;
                    // No target file means nothing to delete, so the download may proceed.
                    if (aa.MODULE$.equals(targetFile)) {
                        proceed = new aq<Boolean>(Boolean.TRUE);
                    }
                    else {
                        if (!(targetFile instanceof aq)) {
                            throw new z(targetFile);
                        }
                        final File file = (File)((aq)targetFile).a;
                        // A file that is already gone counts as success; only a failing delete of
                        // an existing file opens the failure dialog, whose button and dismissal
                        // finish with the cancel result.
                        if (file.exists() && !file.delete()) {
                            activity.showDialog(activity.failedDialogId);
                            proceed = aa.MODULE$;
                        }
                        else {
                            proceed = new aq<Boolean>(Boolean.TRUE);
                        }
                    }
                    proceed.g(new ResultFinisher(activity));
                }
            }
            // Dismissal and Cancel share cancelOverwrite; only the positive button can delete the
            // file.
            return builder.setOnCancelListener(DialogListeners.MODULE$.cancelListener(new CancelOnDismiss())).setNegativeButton(ResourceIds.string.cancel, DialogListeners.MODULE$.clickListener(new CancelOnButton())).setPositiveButton(ResourceIds.string.overwriteExisting_overwriteButton, DialogListeners.MODULE$.clickListener(new OverwriteOnButton())).create();
        }
        
        public final void cancelOverwrite() {
            OverwriteExistingActivity.this.finishWithResult(false);
        }
    }
    
    public final class FailedDeleteDialog implements Station
    {
        @Override
        public final Dialog createDialog(final Context context) {
            // Reuses the same directory and name formatting as the confirmation message.
            final AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert).setTitle(ResourceIds.string.overwriteExisting_failedToDelete_title).setMessage(OverwriteExistingActivity.this.formatOverwriteMessage(ResourceIds.string.overwriteExisting_failedToDelete_message)).setCancelable(true);
            final class CancelOnDismiss extends scala.e.d implements ap
            {
                @Override
                public final Object apply() {
                    this.apply$mcV$sp();
                    return x.a;
                }
                
                @Override
                public final void apply$mcV$sp() {
                    FailedDeleteDialog.this.cancelFailure();
                }
            }
            final class CancelOnButton extends scala.e.d implements ap
            {
                @Override
                public final Object apply() {
                    this.apply$mcV$sp();
                    return x.a;
                }
                
                @Override
                public final void apply$mcV$sp() {
                    FailedDeleteDialog.this.cancelFailure();
                }
            }
            // The single OK button and a dismissal both finish with the cancel result, since the
            // old file is still in place.
            return builder.setOnCancelListener(DialogListeners.MODULE$.cancelListener(new CancelOnDismiss())).setNegativeButton(ResourceIds.string.ok, DialogListeners.MODULE$.clickListener(new CancelOnButton())).create();
        }
        
        public final void cancelFailure() {
            OverwriteExistingActivity.this.finishWithResult(false);
        }
    }
}
