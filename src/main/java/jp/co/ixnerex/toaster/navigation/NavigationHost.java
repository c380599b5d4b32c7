/*
 * Lists what a navigation screen must provide beyond its many parent interfaces. NavigationUtils
 * drives these methods and casts the host to Context, Activity and j, so an implementation must
 * also be those types.
 */
package jp.co.ixnerex.toaster.navigation;

import android.content.Intent;
import android.os.Bundle;

import jp.co.ixnerex.toaster.controller.TabDialogs;
import jp.co.ixnerex.toaster.browser2.WebProgressListener;
import jp.co.ixnerex.toaster.orientation.OrientationTarget;
import jp.co.ixnerex.toaster.pager.WebMaster;
import jp.co.ixnerex.toaster.pager.WebMasterHost;
import jp.co.ixnerex.toaster.news.ui.NewsHost;
import jp.co.ixnerex.toolbox.dialog.DialogStations;
import jp.co.ixnerex.toolbox.drawer.ActionModeHost;

/**
 * ナビゲーションのホストが拡張するインターフェース
 */
public interface NavigationHost
    extends OrientationTarget, WebProgressListener.LifecycleCallbacks, WebMasterHost, Navigator, MenuCallbacks, NewsHost,
            DialogStations.DialogHost, jp.co.ixnerex.toolbox.adapter.DialogHost, ActionModeHost {
    void handleActivityResult(int requestCode, int resultCode, Intent data);
    void attachWebMaster(WebMaster webMaster);
    void restoreWebMaster(Bundle savedInstanceState);
    void releaseResources();
    TabDialogs.TabDialogHandler getControllerBuilder();
    /**
     * Called by NavigationUtils.handleActivityResult right after handleActivityResult, and only
     * for the launchForResult request code.
     */
    void onSuccess();
}
