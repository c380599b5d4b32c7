/*
 * Static steps that a Navigator activity delegates to for wiring and intent handling.
 * bindNavigation installs the logger, the MessageDispatcher that createUiHandler later reads, and
 * the SignalHandler pane. onNewIntent and onPostCreate both go through dispatchIntent, which stops
 * when the screen check fails and otherwise posts the intent task to the UI handler with a 50 ms
 * delay. openTag runs an action on an open browser fragment, or else views the url outside the
 * app.
 */
package jp.co.ixnerex.toaster.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import jp.co.ixnerex.toaster.controller.BrowserOperation.BrowserHolder;
import jp.co.ixnerex.toaster.controller.NavigationIntents;
import jp.co.ixnerex.toaster.misc.SupportScreenChecker;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.bundle.WeakMessageHandlerFactory;
import jp.co.ixnerex.toolbox.dialog.host.RunnableConverter;
import jp.co.ixnerex.toolbox.util.intent.BrowserInvocation;
import jp.co.ixnerex.toolbox.message.CmdMsgTarget;
import jp.co.ixnerex.toolbox.message.CmdMsgTargetFactory;

import scala.Function1;
import scala.Option;
import scala.Option$;
import scala.Some;

abstract public class NavigationHelper {

    public static Handler createUiHandler(Navigator subject) {
        WeakMessageHandlerFactory factory = WeakMessageHandlerFactory.MODULE$;
        // Reads the message function current at this call, which bindNavigation installs, and
        // passes it to the factory.
        return factory.create((scala.l) subject.getMessageHandler());
    }

    /**
     * インテントを処理する。
     */
    public static void onNewIntent(Navigator subject, Intent intent) {
        subject.getLogger().debug("onNewIntent");
        // The navigator sees the new intent before dispatch. newTask is true on this path and
        // false from onPostCreate.
        subject.handleNewIntent(intent);
        dispatchIntent(subject, intent, true);
    }

    private static void dispatchIntent(Navigator subject, Intent intent, boolean newTask) {
        SupportScreenChecker checker = SupportScreenChecker.MODULE$;
        // If the check fails, the intent is dropped and no task is posted.
        if (!checker.checkOrShowDialog((Activity) subject)) {
            return;
        }

        RunnableConverter converter = RunnableConverter.MODULE$;
        Runnable delayed = converter.toRunnable(new Navigator.NewIntentTask(subject, intent, newTask));
        // Intent handling is deferred through PostRunnable, which posts it 50 ms later, instead of
        // running inline.
        subject.getUiHandler().g(new Navigator.PostRunnable(delayed));
    }

    /**
     * ライフサイクルイベントを処理する。
     * @param subject コンテナクラス
     * @param savedInstanceState 保存された状態
     */
    public static void onPostCreate(Navigator subject, Bundle savedInstanceState) {
        subject.getLogger().debug("onPostCreate");
        // savedInstanceState is null on a fresh create, and postCreate receives that null as is.
        subject.postCreate(savedInstanceState);
        Activity activity = (Activity) subject;
        // The launch intent is dispatched after every create, including one restored from saved
        // state.
        dispatchIntent(subject, activity.getIntent(), false);
        if (savedInstanceState == null) {
            // Only a fresh create can reach ShowWarningOnStart. IsFirstLaunch is applied to the
            // launch intent and tests for no data URI and startup not yet done.
            Option eitherData = Option$.MODULE$.apply(activity.getIntent());
            eitherData.d(new Navigator.IsFirstLaunch())
                    .c(new Navigator.ShowWarningOnStart(subject));
        }
    }

    /**
     * タブに応じて所定の処理を行う。
     */
    public static void openTag(Navigator subject, NavigationIntents.Destination tag, String url, Function1 action) {
        Option<android.support.v4.a.i> fragmentOpt = subject.fragmentFor(tag);
        // The action runs in-app only when the fragment Option is a scala.aq whose a field is a
        // BrowserHolder. Every other case, including no fragment, falls through to the external
        // view.
        if (fragmentOpt instanceof scala.aq) {
            scala.aq<android.support.v4.a.i> set = (scala.aq<android.support.v4.a.i>)fragmentOpt;
            android.support.v4.a.i fragment = set.a;
            if (fragment instanceof BrowserHolder) {
                BrowserHolder holder = (BrowserHolder)fragment;
                action.apply(holder.getBrowser());
                return;
            }
        }

        BrowserInvocation invocation = BrowserInvocation.MODULE$;
        // For example, an OpenNewsSignal while the NEWS tag has no browser holder opens
        // entry.getUrl() through the default browser intent instead.
        Uri uri = Uri.parse(url);
        invocation.viewUri(uri, invocation.defaultOptions()).start((Context) subject);
    }

    /**
     * 画面を表示するフラグメントとイベントの送受信のバインディングを作成する。
     */
    public static void bindNavigation(Navigator subject) {
        // Logger.of(subject) serves as the state holder.
        Logger stateHolder = Logger.of(subject);
        subject.setStateHolder(stateHolder);

        subject.setMessageHandler(new Navigator.MessageDispatcher(subject));

        CmdMsgTargetFactory factory = CmdMsgTargetFactory.MODULE$;
        CmdMsgTarget targetCreator = factory.wrap(new Navigator.SignalHandler(subject));
        // Signals sent to this screen reach the SignalHandler through the wrapped target passed to
        // attachPane.
        subject.attachPane(targetCreator);
    }
}
