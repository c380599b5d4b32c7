/*
 * Static helpers that do the shared work of a NavigationHost, each taking the host as an argument.
 * onCreate restores state and then may redirect to another activity, and activity results are
 * forwarded to the host and can trigger onSuccess. The remaining helpers build the broadcaster,
 * the dialog handler and the WebMasterImpl the host uses.
 */
package jp.co.ixnerex.toaster.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.a.j;

import jp.co.ixnerex.toaster.controller.TabDialogs;
import jp.co.ixnerex.toaster.download.DownloadFragment;
import jp.co.ixnerex.toaster.download.DownloadFragmentFactory;
import jp.co.ixnerex.toaster.misc.IntentSource;
import jp.co.ixnerex.toaster.misc.Launcher;
import jp.co.ixnerex.toaster.model.NavigationResolver;
import jp.co.ixnerex.toaster.model.SourceLoader;
import jp.co.ixnerex.toolbox.dialog.launch.IntentConversions;
import jp.co.ixnerex.toolbox.dialog.host.ObjectTaps;
import jp.co.ixnerex.toolbox.message.CmdMsgTarget;

/**
 * NavigationHost の共通処理を委譲する抽象クラス
 */
public abstract class NavigationUtils {
    /**
     * 生成
     */
    public static DownloadFragment createDownloadFragment(NavigationHost host) {
        // The host is cast to j, so a host of another type fails with ClassCastException.
        return DownloadFragmentFactory.create(((j) host).b());
    }

    /**
     * 結果を渡し、起動要求の結果なら通知する
     */
    public static void handleActivityResult(
            NavigationHost host, int requestCode, int resultCode, Intent data) {
        host.handleActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any result for the launchForResult request, including a
        // cancelled one, calls onSuccess after the host has seen it.
        if (RequestCodes.MODULE$.launchForResult == requestCode) {
            host.onSuccess();
        }
    }

    /**
     * 生成: 状態を復元し、起動すべき画面でなければそちらへ移る
     */
    public static void onCreate(NavigationHost host, Bundle savedInstanceState) {
        restoreState(host, savedInstanceState);
        // Runs after restoreState, so state is restored even when the redirect then finishes this
        // activity.
        redirectIfNeeded(host);
    }

    /**
     * 状態の復元
     */
    public static void restoreState(NavigationHost host, Bundle savedInstanceState) {
        SourceLoader.initialize((Context) host);
        host.restoreWebMaster(savedInstanceState);
        createDownloadFragment(host);
    }

    /**
     * 送信機を生成
     */
    public static CmdMsgTarget.Broadcaster createBroadcaster(NavigationHost host) {
        return new CmdMsgBroadcaster(host);
    }

    /**
     * ダイアログのアダプターを生成
     */
    public static TabDialogs.TabDialogHandler createTabDialogs(NavigationHost host) {
        return ObjectTaps.tap(
                new TabDialogs.TabDialogHandler((Context) host), new RegistrationAction());
    }

    /**
     * 利用しているオブジェクトを破棄する
     */
    public static void releaseHost(NavigationHost host) {
        host.releaseResources();
        host.resetActionModes();
    }

    /**
     * 起動すべき画面でなければ、そちらを起動して終了する
     */
    public static void redirectIfNeeded(NavigationHost host) {
        Context context;
        NavigationResolver resolver = new NavigationResolver(context = (Context) host);
        Launcher launcher = resolver.createLauncher();
        // If the resolver picks the host's own class or a superclass of it, nothing happens;
        // otherwise the chosen activity is started from the host and the host finishes.
        if (!launcher.activityClass.isInstance(host)) {
            launcher.launch(context);
            ((Activity) host).finish();
        }
    }

    /**
     * 結果を受け取る画面を起動
     */
    public static void launchForResult(NavigationHost host) {
        j activity = (j) host;
        // Uses the same RequestCodes value that handleActivityResult compares against, so the
        // result of this launch leads to onSuccess.
        activity.startActivityForResult(
                IntentConversions.toIntent(IntentSource.MODULE$.create((Context) host)),
                RequestCodes.MODULE$.launchForResult);
    }

    /**
     * ウェブマスターを接続
     */
    public static void attachWebMaster(NavigationHost host) {
        host.attachWebMaster(new WebMasterImpl(host));
    }
}
