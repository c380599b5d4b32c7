/*
 * Drives the contextual action mode of the downloads list. Checked counts, checked positions,
 * select-all, adapter refresh and subtitle updates are all delegated to MultiChoiceHelper with
 * this object as host. Menu clicks go through a partial function: select-all goes to
 * MultiChoiceHelper.selectAll, and remove maps checked positions to row ids, then shows a
 * DeleteConfirmDialog whose action is a DeleteSelectedTask.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.content.DeleteConfirmDialog;
import jp.co.ixnerex.toaster.multichoice.MultiChoiceHelper;
import jp.co.ixnerex.toaster.multichoice.MultiChoiceHost;
import jp.co.ixnerex.toolbox.dialog.host.RunnableConverter;

import scala.ab;
import scala.collection.bk;
import scala.collection.bl;
import scala.e.t;
import scala.e.x;
import scala.e.y;

public final class ListActionModeCallback implements MultiChoiceHost {
	private final ListView listView;

	public ListActionModeCallback(ListView lv) {
		listView = lv;
	}
	
	@Override
	public int getCheckedItemCount() { 
		return MultiChoiceHelper.countChecked(this); 
	}
	@Override
	public bk<Object> getCheckedItemPositions() { 
		return MultiChoiceHelper.checkedPositions(this); 
	}
	@Override
	public ListView listView() { return listView; }
	
	@Override
	public boolean onActionItemClicked(final android.support.v7.view.b mode, MenuItem item) {
		// The partial function is lifted and applied to the clicked item's id, and f() on that
		// result gives the boolean handed back to the framework.
		return ((ab) ((t) new t() {
			
			@Override
		    public boolean isDefinedAt(Object o) {
		      // Accepts exactly the two ids that applyOrElse handles.
		      int itemId = y.e(o);
		      if (itemId == ResourceIds.id.action_select_all)
		        return true;
		      return itemId == ResourceIds.id.action_remove;
		    }

			@Override
			public Object applyOrElse(Object o, scala.l default0) {
				int itemId = y.e(o);
				
	            if(itemId == ResourceIds.id.action_select_all) {	  
	            	
            		MultiChoiceHelper.selectAll(ListActionModeCallback.this, mode);
	            	
	            	return x.a;
	            } else if(itemId == ResourceIds.id.action_remove) {
	            	ListActionModeCallback callback = ListActionModeCallback.this;
	            	android.support.v7.view.b actionMode = mode;
	            	
	            	// Checked positions become adapter item ids, because DeleteSelectedTask
	            	// removes downloads by id.
	            	bk positions = callback.getCheckedItemPositions().b(
	        	          new PositionIdMapper(callback), 
	        	          bl.MODULE$.a());
	            	
	            	if(!positions.Z_()) {
	            		Context context = callback.listView().getContext();
	            		
	            		// The delete is wrapped as a Runnable and given to the confirmation dialog
	            		// rather than run here.
	            		Runnable deleteSeletedTask = RunnableConverter.toRunnable(
	            	            new DeleteSelectedTask(actionMode, positions, context));
	            		int titleHistory = ResourceIds.string.contentDelete_alertTitleHistory;
	            		
	            		new DeleteConfirmDialog(deleteSeletedTask, titleHistory).createDialog(context).show();
	            	}
	            	
	            	return x.a;
	            } else {
	            	// Ids other than select-all and remove go to default0.
	            	return default0.apply(itemId);
	            }
			}
			
        }).lift().apply(item.getItemId())).f();
  }

	@Override
	public boolean onCreateActionMode(android.support.v7.view.b mode, Menu menu) {
		
		// Inflates library_mode into menu; returning true lets the action mode start.
		mode.a().inflate(ResourceIds.menu.library_mode, menu);
		
		return true;
	}

	@Override
	public void onDestroyActionMode(android.support.v7.view.b mode) {
		
	}

	@Override
	public void onItemCheckedStateChanged(android.support.v7.view.b mode, int position, long id,
			boolean checked) {
		
		// Every check change refreshes the adapter through MultiChoiceHelper.
		MultiChoiceHelper.refreshAdapter(this, mode);
	}

	@Override
	public boolean onPrepareActionMode(android.support.v7.view.b mode, Menu menu) {
		
		// Returning false tells the framework the menu was not changed here.
		return false;
	}

	@Override
	public void updateTitle(android.support.v7.view.b mode) {
		
		MultiChoiceHelper.setSubtitleCount(this, mode);
	}
}
