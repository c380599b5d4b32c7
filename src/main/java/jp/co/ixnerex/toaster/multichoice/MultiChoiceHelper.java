/*
 * Static helpers acting on a MultiChoiceHost's list view for a multi-choice action mode: attaching
 * the controller to a fragment, putting the checked count into the mode title, checking every row,
 * refreshing the adapter and collecting checked positions. Row-wise helpers build an index
 * sequence from the list's getCount and pass each index to SetItemCheckedFunction or
 * ListItemCheckedFunction.
 */
package jp.co.ixnerex.toaster.multichoice;

import android.support.v4.a.w;
import android.widget.BaseAdapter;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;

import scala.collection.bk;
import scala.d.i;
import scala.d.l;
import scala.e.ak;

public abstract class MultiChoiceHelper {

  public static void attachToFragment(MultiChoiceHost host, w frag){
    MultiChoiceInstaller.installMultiChoice(frag, host);
  }
  
  public static void setSubtitleCount(MultiChoiceHost host,android.support.v7.view.b mode){
    // With three checked rows, "3" is formatted into multiChoiceActionMode_title and set on the
    // mode.
    String which = String.valueOf(host.getCheckedItemCount());
    mode.b(host.listView().getContext().getString(ResourceIds.string.multiChoiceActionMode_title, which));
  }
  public static int countChecked(MultiChoiceHost host){
    // Counts through getCheckedItemPositions, not getCheckedItemCount.
    return host.getCheckedItemPositions().g();
  }
    
  public static void selectAll(MultiChoiceHost host, android.support.v7.view.b mode){
    // Rows are only ever set checked, never unchecked; the title is updated once, after all rows.
    ak.MODULE$.a(host.listView().getCount()).k(new SetItemCheckedFunction(host));
    host.updateTitle(mode);
  }
  
  /* Updates the title and notifies the adapter when it is a BaseAdapter. */
  public static void refreshAdapter(MultiChoiceHost host, android.support.v7.view.b mode){
    host.updateTitle(mode);
    TypedOption adapter = DialogRegistry.MODULE$.of(host.listView().getAdapter());
    i adapterTag = l.a(BaseAdapter.class);
    ComponentLookup.lookup();
    adapter.castTo(adapterTag)
      .g(new NotifyAdapterFunction());
  }
  
  @SuppressWarnings("unchecked")
  public static bk checkedPositions(MultiChoiceHost host) {
    // Keeps each index for which ListItemCheckedFunction reports the row as checked.
    return (bk) ak.MODULE$.a(host.listView().getCount())
        .h(new ListItemCheckedFunction(host));
  }
}
