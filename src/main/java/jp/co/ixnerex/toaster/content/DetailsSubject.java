/*
 * Describes the item a details screen shows: its context, its data file, its ContentItem, and the
 * click listener and action that start playback.
 */
package jp.co.ixnerex.toaster.content;

import android.content.Context;
import android.view.View;

import java.io.File;

public interface DetailsSubject {

    Context context();
    ContentItem contentInfo();
    File dataFile();
    void setStartPlayerClickListener(final View.OnClickListener clickListener);
    void startPlayerActivity();
    View.OnClickListener startPlayer_onClick();

}
