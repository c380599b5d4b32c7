/*
 * Builds a delete confirmation dialog whose Delete button runs a given action. createDialog
 * applies the title, message and both buttons, and this object is the click listener for each
 * button. onClick runs the action only for the positive button.
 */
package jp.co.ixnerex.toaster.content;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import jp.co.ixnerex.toaster.R;

/**
 * Content削除確認ダイアログ生成ユーティリティ
 */
public final class DeleteConfirmDialog implements DialogInterface.OnClickListener {
    /**
     * Equals DialogInterface.BUTTON_POSITIVE (-1). Cancel reports -2, so the action stays unrun.
     */
    public static int positiveWhich = -1;
    private final Runnable action;
    private final int titleRes;

    public DeleteConfirmDialog(Runnable action) {
        // Uses contentDelete_alertTitle as the default title.
        this(action, R.string.contentDelete_alertTitle);
    }

    public DeleteConfirmDialog(Runnable action, int titleRes) {
        this.action = action;
        this.titleRes = titleRes;
    }

    private AlertDialog.Builder applyDialogStyle(AlertDialog.Builder builder) {
        // Back dismisses the dialog without a button click, so the action does not run.
        return builder
                .setTitle(titleRes)
                .setMessage(R.string.contentDelete_alertMsg)
                .setCancelable(true)
                .setNegativeButton(R.string.cancel, this)
                .setPositiveButton(R.string.delete, this);
    }

    /**
     * AlertDialog.Builderを返却する
     */
    public final AlertDialog.Builder createDialog(Context context) {
        return applyDialogStyle(new AlertDialog.Builder(context));
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == positiveWhich) {
            action.run();
        }
    }
}
