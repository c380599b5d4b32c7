/*
 * Interface for the screen that links controller messages, panes and intent handling, together
 * with the function objects that carry each step. An incoming android Message goes to
 * MessageDispatcher, which turns its (type, payload) pair into a signal and passes it through
 * PostToUiHandler, DelayedPost and SendCmdTask, so it goes out through the command sender 10 ms
 * later. Signals sent to this screen come back through SignalHandler, which looks up a tag's
 * fragment or calls NavigationHelper.openTag with LoadUrlAction or OpenNewsAction. Each nested
 * object keeps a reference to the navigator, and the remaining classes run the intent and
 * first-start steps with 50 ms and 200 ms delays.
 */
package jp.co.ixnerex.toaster.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.content.ContentDialogs;
import jp.co.ixnerex.toaster.content.FashionTransport;
import jp.co.ixnerex.toaster.controller.BrowserOperation.BrowserControls;
import jp.co.ixnerex.toaster.controller.MessageHub;
import jp.co.ixnerex.toaster.controller.MessageHub.MessageType;
import jp.co.ixnerex.toaster.controller.NavigationIntents;
import jp.co.ixnerex.toaster.controller.NavigationIntents.Destination;
import jp.co.ixnerex.toaster.controller.NavigationIntents.IntentHandler;
import jp.co.ixnerex.toaster.download.DownloadFragment.EnterDownloadSignal;
import jp.co.ixnerex.toaster.download.DownloadFragment.FancyDownloadSignal;
import jp.co.ixnerex.toaster.model.AppConfig;
import jp.co.ixnerex.toaster.model.SettingsPrefs;
import jp.co.ixnerex.toaster.navigation.NavigationSignals.ActivateTagSignal;
import jp.co.ixnerex.toaster.navigation.NavigationSignals.BrowseUrlSignal;
import jp.co.ixnerex.toaster.navigation.NavigationSignals.OpenNewsSignal;
import jp.co.ixnerex.toaster.news.ui.NewsEntryRef;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.bundle.UiHandlers;
import jp.co.ixnerex.toolbox.dialog.host.RunnableConverter;
import jp.co.ixnerex.toolbox.message.CmdMsgTarget;

import scala.Function0;
import scala.Function1;
import scala.None$;
import scala.Option;
import scala.Serializable;
import scala.Some;
import scala.Tuple2;
import scala.collection.mutable.StringBuilder;
import scala.runtime.AbstractFunction0;
import scala.runtime.AbstractFunction1;
import scala.runtime.AbstractPartialFunction;
import scala.runtime.BoxedUnit;

/**
 * コントローラとの連携、画面遷移についての処理を行う。
 */
public interface Navigator extends MessageHub.HandlerProvider, NavigationIntents.IntentHost, UiHandlers.MutableUiHandlerOwner {

    void handleNewIntent(Intent intent);

    /**
     * Receives the target that bindNavigation builds around SignalHandler.
     */
    void attachPane(CmdMsgTarget pane);

    void setStateHolder(Logger stateHolder);

    /**
     * bindNavigation passes a MessageDispatcher here.
     */
    void setMessageHandler(Function1 messageHandler);

    void postCreate(Bundle bundle);

    Logger getLogger();

    CmdMsgTarget.Broadcaster getCommandSender();

    Function1<Message, BoxedUnit> getMessageHandler();

    CmdMsgTarget getCmdMsgTarget();

    /**
     * Action passed to openTag for a BrowseUrlSignal. Its argument is the browser of the open
     * BrowserHolder fragment.
     */
    final class LoadUrlAction extends AbstractFunction1 implements Serializable {
        private final String url;
        public LoadUrlAction(String url) {
            this.url = url;
        }
        @Override public Object apply(Object browser) {
            ((BrowserControls)browser).loadUrl(url);
            return BoxedUnit.UNIT;
        }
    }

    /**
     * Action passed to openTag for an OpenNewsSignal. It runs only when the NEWS fragment holds a
     * browser.
     */
    final class OpenNewsAction extends AbstractFunction1 implements Serializable {
        private final NewsEntryRef entry;
        public OpenNewsAction(NewsEntryRef entry) {
            this.entry = entry;
        }
        @Override public Object apply(Object browser) {
            ((BrowserControls)browser).openNewsEntry(entry);
            return BoxedUnit.UNIT;
        }
    }

    /**
     * isDefinedAt accepts only the three navigation signals. EnterDownloadSignal and
     * FancyDownloadSignal, which MessageDispatcher also builds, go to the default function in
     * applyOrElse.
     */
    static final class SignalHandler extends AbstractPartialFunction<Object, Object> implements Serializable {
        private final Navigator navigator;
        public SignalHandler(Navigator navigator) {
            this.navigator = navigator;
        }
        @Override public boolean isDefinedAt(Object message) {
            return (message instanceof ActivateTagSignal)     ||
                   (message instanceof BrowseUrlSignal)       ||
                   (message instanceof OpenNewsSignal);
        }
        @SuppressWarnings({"unchecked"})
        @Override public <A1, B1> B1 applyOrElse(A1 message, Function1<A1, B1> default_) {
            if (message instanceof ActivateTagSignal) {
                // A tag signal returns the Option from fragmentFor, cast to B1. The other two
                // branches return Unit.
                return (B1)navigator.fragmentFor(((ActivateTagSignal)message).tag);
            } else if (message instanceof BrowseUrlSignal) {
                String url = ((BrowseUrlSignal)message).url;
                NavigationHelper.openTag(navigator, Destination.BROWSER, url, new LoadUrlAction(url));
            } else if (message instanceof OpenNewsSignal) {
                NewsEntryRef entry = ((OpenNewsSignal)message).entry;
                // The news branch targets Destination.NEWS and falls back to entry.getUrl(). The
                // url branch targets Destination.BROWSER and falls back to the url itself.
                NavigationHelper.openTag(navigator, Destination.NEWS, entry.getUrl(), new OpenNewsAction(entry));
            } else {
                return default_.apply(message);
            }
            return (B1)BoxedUnit.UNIT;
        }
    }

    static final class MessageDispatcher extends AbstractFunction1 implements Serializable {
        final Navigator navigator;
        public MessageDispatcher(Navigator navigator) {
            this.navigator = navigator;
        }

        @Override public Object apply(Object messageObj) {
            Message message = (Message)messageObj;
            // Every incoming message is logged before matching, including ones that later fail to
            // match.
            navigator.getLogger().debug(new StringBuilder().append("dispatch: ").append(messageObj).toString());

            Option signalOpt;
            // The id goes through MessageType.fromId and is paired with obj. A branch matches only
            // when both the type and the payload class agree; for example, BROWSE_URL with an
            // Integer obj ends in the warning branch.
            Tuple2<MessageType, Object> msgInfo =
                    new Tuple2<MessageType, Object>(MessageType.fromId(message.what), message.obj);
            if (MessageType.ACTIVATE_TAG.equals(msgInfo._1()) && (msgInfo._2() instanceof Destination)) {
                Destination dest = (Destination)msgInfo._2();
                signalOpt = new Some<ActivateTagSignal>(new ActivateTagSignal(dest));
            } else if (MessageType.ENTER_DOWNLOAD.equals(msgInfo._1()) && (msgInfo._2() instanceof String)) {
                String url = (String)msgInfo._2();
                signalOpt = new Some<EnterDownloadSignal>(new EnterDownloadSignal(url));
            } else if (MessageType.FANCY_DOWNLOAD.equals(msgInfo._1()) && (msgInfo._2() instanceof String)) {
                String url = (String)msgInfo._2();
                signalOpt = new Some<FancyDownloadSignal>(new FancyDownloadSignal(url));
            } else if (MessageType.BROWSE_URL.equals(msgInfo._1()) && (msgInfo._2() instanceof String)) {
                String url = (String)msgInfo._2();
                signalOpt = new Some<BrowseUrlSignal>(new BrowseUrlSignal(url));
            } else if (MessageType.OPEN_NEWS_ENTRY.equals(msgInfo._1()) && (msgInfo._2() instanceof NewsEntryRef)) {
                NewsEntryRef entry = (NewsEntryRef)msgInfo._2();
                signalOpt = new Some<OpenNewsSignal>(new OpenNewsSignal(entry));
            } else if (MessageType.OFFLINE.equals(msgInfo._1()) && (msgInfo._2() instanceof String)) {
                String url = (String)msgInfo._2();
                // OFFLINE with a String url produces the same FancyDownloadSignal as
                // FANCY_DOWNLOAD.
                signalOpt = new Some<FancyDownloadSignal>(new FancyDownloadSignal(url));
            } else {
                navigator.getLogger().warn(new StringBuilder().append("match error: ").append(messageObj).toString());
                // An unmatched message is logged as a warning, and None$ takes the place of a
                // signal.
                signalOpt = None$.MODULE$;
            }

            // The signal Option is given a PostToUiHandler through g. Only a built signal is
            // carried on to the command sender.
            signalOpt.g(new PostToUiHandler(this));
            return BoxedUnit.UNIT;
        }
    }

    static final class PostToUiHandler extends AbstractFunction1 implements Serializable {
        final MessageDispatcher dispatcher;
        public PostToUiHandler(MessageDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
        @Override public Object apply(Object message) {
            // Each signal gets its own DelayedPost, which is handed to the navigator's UI handler
            // through g.
            dispatcher.navigator.getUiHandler().g(new DelayedPost(this, message));
            return BoxedUnit.UNIT;
        }
    }

    static final class DelayedPost extends AbstractFunction1 implements Serializable {
        final PostToUiHandler postToUi;
        public final Object message;
        public DelayedPost(PostToUiHandler postToUi, Object message) {
            this.postToUi = postToUi;
            this.message = message;
        }
        @Override public Object apply(Object handlerObj) {
            Handler handler = (Handler)handlerObj;
            // The 10 ms delay sends the command on a later turn of the handler loop, not inside
            // the current dispatch. The result is the Boolean from postDelayed, which is false
            // when the looper is exiting.
            return handler.postDelayed(RunnableConverter.MODULE$.toRunnable(new SendCmdTask(this)), 10L);
        }
    }

    static final class SendCmdTask extends AbstractFunction0 implements Serializable {
        private final DelayedPost owner;

        public SendCmdTask(DelayedPost owner) {
            this.owner = owner;
        }

        @Override
        public Object apply() {
            // apply delegates to the Unit-specialised apply$mcV$sp and returns Unit, so both entry
            // points do the same work.
            apply$mcV$sp();
            return BoxedUnit.UNIT;
        }
        @Override
        public void apply$mcV$sp() {
            // Reaches the navigator through the DelayedPost, PostToUiHandler and MessageDispatcher
            // chain, then broadcasts the signal object unchanged.
            owner.postToUi.dispatcher.navigator.getCommandSender().sendCmdMsg(owner.message);
            BoxedUnit unit = BoxedUnit.UNIT;
        }
    }

    static final class NewIntentTask extends AbstractFunction0 implements Serializable {
        private final Navigator navigator;
        private final Intent intent;
        private final boolean newTask;

        public NewIntentTask(Navigator navigator, Intent intent, boolean newTask) {
            this.navigator = navigator;
            this.intent = intent;
            this.newTask = newTask;
        }

        @Override
        public Object apply() {
            apply$mcV$sp();
            return BoxedUnit.UNIT;
        }
        @Override
        public void apply$mcV$sp() {
            // Each run builds a new IntentHandler, with the navigator serving as both the Context
            // and the host.
            IntentHandler handler = new IntentHandler((Context) navigator, navigator);
            handler.handleIntent(intent);
        }
    }

    static final class PostRunnable extends AbstractFunction1 implements Serializable {
        private final Runnable task;
        public PostRunnable(Runnable task) {
            this.task = task;
        }
        @Override public Object apply(Object handlerObj) {
            // Posts the runnable with a 50 ms delay and returns the Boolean from postDelayed.
            return ((Handler)handlerObj).postDelayed(task, 50L);
        }
    }

    static final class IsFirstLaunch extends AbstractFunction1 implements Serializable {
        @Override public Object apply(Object intentObj) {
            Intent intent = (Intent)intentObj;
            // True only when the intent has no data URI and startup is not marked done. For
            // example, a launch that opens a link gives false.
            return (intent.getData() == null) && !AppConfig.getConfig().isStartupDone();
        }
    }

    static final class ShowWarningOnStart extends AbstractFunction1 implements Serializable {
        final Navigator navigator;
        public ShowWarningOnStart(Navigator navigator) {
            this.navigator = navigator;
        }

        @Override
        public Object apply(Object v1) {
            // The transport starts before the preference is read, whether or not the warning is
            // shown.
            FashionTransport.MODULE$.startTransport((Context)navigator);
            Context context = (Context)navigator;
            String key = context.getString(ResourceIds.string.preference_key_warnReadOnlyLibraryOnAppStart);
            boolean warnReadOnlyLibraryOnStart = SettingsPrefs
                    .getPreferences(context)
                    .getBoolean(key, true);
            if (warnReadOnlyLibraryOnStart) {
                ShowReadOnlyWarning warnTask = new ShowReadOnlyWarning(this);
                // The dialog task is posted through PostWithDelay, 200 ms later.
                navigator.getUiHandler().g(new PostWithDelay(warnTask));
            }
            return BoxedUnit.UNIT;
        }
    }

    static final class ShowReadOnlyWarning extends AbstractFunction0 implements Serializable {
        private final ShowWarningOnStart owner;

        public ShowReadOnlyWarning(ShowWarningOnStart owner) {
            this.owner = owner;
        }

        @Override
        public Object apply() {
            apply$mcV$sp();
            return BoxedUnit.UNIT;
        }
        @Override
        public void apply$mcV$sp() {
            // Passes true and the navigator cast to Activity, so the navigator must be an
            // Activity.
            ContentDialogs.MODULE$.createLibraryFolderDialog(true, (Activity)owner.navigator);
            BoxedUnit unit = BoxedUnit.UNIT;
        }
    }

    static final class PostWithDelay extends AbstractFunction1 implements Serializable {
        private final Function0 callback;
        public PostWithDelay(Function0 callback) {
            this.callback = callback;
        }
        @Override public Object apply(Object handlerObj) {
            Handler handler = (Handler)handlerObj;
            // Converts the callback to a Runnable and posts it 200 ms later, returning the Boolean
            // from postDelayed.
            return handler.postDelayed(RunnableConverter.MODULE$.toRunnable(callback), 200L);
        }
    }
}
