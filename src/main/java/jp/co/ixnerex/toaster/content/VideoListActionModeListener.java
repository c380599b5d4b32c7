/*
 * Drives the contextual action mode of a multi-choice ListView. onCreateActionMode inflates the
 * library_mode menu, and ActionItemHandler routes a clicked item id either to selectAll or to
 * removal. Checked counts, checked positions, subtitle updates and adapter refreshes are delegated
 * to MultiChoiceHelper with this object as host. Removal turns the checked positions into files,
 * builds a task with CopyTaskFactory around RemoveSelectedAction and hands it to a
 * DeleteConfirmDialog. Subclasses supply postResetAdapter.
 */
package jp.co.ixnerex.toaster.content;

import android.app.Activity;
import android.content.Context;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.model.Source;
import jp.co.ixnerex.toaster.multichoice.MultiChoiceHelper;
import jp.co.ixnerex.toaster.multichoice.MultiChoiceHost;

import scala.ap;
import scala.collection.bk;
import scala.collection.bl;

/**
 * 動画リストの複数選択制御をするモデルです。<br>
 */
public abstract class VideoListActionModeListener implements MultiChoiceHost {
    private final ListView listView;

    /**
     * インスタンスを構築します。
     */
    public VideoListActionModeListener(ListView listView) {
        this.listView = listView;
    }

    /**
     * フラグメントの追加を行います。<br>
     */
    public void attach(android.support.v4.a.w fragment) {
        MultiChoiceHelper.attachToFragment(this, fragment);
    }

    /**
     * チェック項目数を返します。
     * @return 項目数
     */
    @Override
    public int getCheckedItemCount() {
        return MultiChoiceHelper.countChecked(this);
    }

    /**
     * チェックされた項目ポジションを返します。
     * @return チェックされた項目ポジション
     */
    @Override
    public bk<Object> getCheckedItemPositions() {
        return MultiChoiceHelper.checkedPositions(this);
    }

    /**
     * 選択されたコンテンツを削除します。<br>
     */
    public void jp$co$ixnerex$toaster$content$VideoListActionModeListener$$removeSelected(ActionMode actionMode) {
        // The adapter is cast to ContentAdapter, so the list must be backed by one; any other
        // adapter type makes this cast throw ClassCastException.
        ContentAdapter adapter = (ContentAdapter) listView().getAdapter();
        // The files are captured at click time, before any dialog appears.
        bk targets = getCheckedItemPositions().b(new CheckedItemMapper(adapter), bl.MODULE$.a());
        // When targets.Z_() is true, the method returns at once, so no task is built and no dialog
        // is shown.
        if (targets.Z_()) {
            return;
        }
        Context context = listView().getContext();
        // RemoveSelectedAction gets the same targets plus the action mode and context. The
        // Runnable from CopyTaskFactory is passed to DeleteConfirmDialog rather than run here.
        Runnable convert = CopyTaskFactory.buildTask(targets, new RemoveSelectedAction(this, actionMode, targets, context), context);
        new DeleteConfirmDialog(convert).createDialog(context).show();
    }

    @Override
    public ListView listView() {
        return listView;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // ActionItemHandler handles only the select-all and remove ids. The returned boolean is
        // f() of the value lift().apply gives for the id.
        return ((scala.ab) new ActionItemHandler(actionMode).lift().apply(menuItem.getItemId())).f();
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(ResourceIds.menu.library_mode, menu);

        // Returning true lets the action mode start with the library_mode menu; false would abort
        // it.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode actionMode, int position, long id, boolean checked) {
        // Each check change refreshes through MultiChoiceHelper with the current action mode.
        MultiChoiceHelper.refreshAdapter(this, actionMode);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // False reports that the menu was not changed during preparation.
        return false;
    }

    /**
     * リセットを行います。<br>
     */
    public abstract void postResetAdapter();

    /**
     * すべてを選択します。<br>
     */
    public void selectAll(ActionMode actionMode) {
        MultiChoiceHelper.selectAll(this, actionMode);
    }

    /**
     * タイトルを更新します。<br>
     */
    @Override
    public void updateTitle(android.support.v7.view.b actionMode) {
        MultiChoiceHelper.setSubtitleCount(this, actionMode);
    }

    /**
     * アクションモードアイテムを処理するクラスです。<br>
     */
    final class ActionItemHandler extends scala.e.t implements ap {
        private final ActionMode actionMode;

        /**
         * インスタンスを構築します。
         */
        public ActionItemHandler(ActionMode actionMode) {
            this.actionMode = actionMode;
        }

        @Override
        public boolean isDefinedAt(Object o) {
            int i = scala.e.y.e(o);
            // True only for action_select_all and action_remove.
            return i == ResourceIds.id.action_select_all ? true : i == ResourceIds.id.action_remove;
        }

        @Override
        public Object applyOrElse(Object menuItemId, scala.l default1) {
            int i = scala.e.y.e(menuItemId);
            if (i == ResourceIds.id.action_select_all) {
                selectAll(actionMode);
                return scala.e.x.a;
            } else if (i == ResourceIds.id.action_remove) {
                jp$co$ixnerex$toaster$content$VideoListActionModeListener$$removeSelected(actionMode);
                return scala.e.x.a;
            } else {
                // Any other id goes to default1 unchanged.
                return default1.apply(menuItemId);
            }
        }
    }

    /**
     * アダプターポジションから項目の内容を取得します。<br>
     */
    static final class CheckedItemMapper extends scala.e.f<Object, Object> implements ap {
        private final ContentAdapter adapter;

        /**
         * インスタンスを構築します。
         */
        public CheckedItemMapper(ContentAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public Object apply(Object adapterPosition) {
            // The checked adapter position is turned into its file, so removal no longer
            // depends on list positions.
            return adapter.getItem(scala.e.y.e(adapterPosition)).getFile();
        }
    }

    static final class RemoveSelectedAction extends scala.e.d implements ap {
        final VideoListActionModeListener listener;
        private final ActionMode actionMode;
        /**
         * Holds targets from removeSelected, the files CheckedItemMapper produced from the checked
         * positions.
         */
        private final bk checkedPositions;
        public final Context context;

        public RemoveSelectedAction(VideoListActionModeListener listener, ActionMode actionMode, bk checkedPositions, Context context) {
            this.listener = listener;
            this.actionMode = actionMode;
            this.checkedPositions = checkedPositions;
            this.context = context;
        }

        @Override
        public Object apply() {
            apply$mcV$sp();
            return scala.e.x.a;
        }

        @Override
        public void apply$mcV$sp() {
            // The action mode is handled first and postResetAdapter is called next. The move
            // dialogs for the Sources that findModelsForFiles returns come last.
            actionMode.c();

            listener.postResetAdapter();

            CopyTaskFactory.findModelsForFiles(checkedPositions, context).C().g(new RemovedItemsMapper(this));
        }

        static final class RemovedItemsMapper extends scala.e.f<Source, Object> implements ap {
            private final RemoveSelectedAction removeSelectedAction;

            RemovedItemsMapper(RemoveSelectedAction removeSelectedAction) {
                this.removeSelectedAction = removeSelectedAction;
            }

            @Override
            public Object apply(Source folder) {
                // The context is cast to Activity, and removeSelected passes
                // listView().getContext(). The list must therefore live in an Activity context, or
                // the cast throws.
                return ContentDialogs.createMoveDialog(folder, (Activity) removeSelectedAction.context);
            }
        }
    }
}
