package jp.co.ixnerex.toaster.multichoice;

import android.widget.ListView;

import scala.collection.bk;

/**
 * Host of a multi-choice action mode over a list view.
 */
public interface MultiChoiceHost extends com.google.android.a.a.a.a_2.b {
  ListView listView();
  void updateTitle(android.support.v7.view.b mode);
  int getCheckedItemCount();
  bk<Object> getCheckedItemPositions();
}
