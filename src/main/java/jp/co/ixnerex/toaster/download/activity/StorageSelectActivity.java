/*
 * Lists the download storage roots in a dialog and hands the chosen one to PathSaver, then
 * finishes with RESULT_OK. onCreate builds one label per root from its path, a tap reaches onClick
 * with the picked index, and a dismissal reaches onCancel, which finishes without setting a
 * result, so the caller gets the default canceled result.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.model.ContentsRepository;
import jp.co.ixnerex.toaster.model.PathSaver;
import jp.co.ixnerex.toaster.model.Source;

/**
 * Asks which storage downloads go to, and saves the choice as the current path. The result is -1
 * (RESULT_OK) once a storage is chosen.
 */
public class StorageSelectActivity extends Activity
    implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private ContentsRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because onClick reads the repository again once the dialog is answered.
        repository = new ContentsRepository(this);
        final ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
        for (Source source : repository.roots()) {
            labels.add(source.getPath());
        }
        new AlertDialog.Builder(this)
            .setTitle(ResourceIds.string.storage_select_title)
            .setItems(labels.toArray(new CharSequence[labels.size()]), this)
            .setOnCancelListener(this)
            .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new PathSaver(repository).apply(repository.sources.i(which));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        finish();
    }
}
