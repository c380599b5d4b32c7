/*
 * Maps command names taken from URI schemes to actions. Each Command registers itself with
 * ValueSupport in its constructor, so merely constructing it inside CommandRegistry's constructor
 * puts it in the registry. The registry exposes its list through observerBuffer and
 * setObserverBuffer. A command either carries a MessageType through cmd (TypedCommand) or
 * overrides execute to act directly and report true. Which download commands exist depends on the
 * downloadless setting read when the registry is built.
 */
package jp.co.ixnerex.toaster.controller;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import jp.co.ixnerex.toaster.controller.MessageHub.MessageType;

/**
 * URIスキーマにより受け取ったコマンドを処理するクラス群.
 */
public final class Commands {
    /** Command基本クラス.  */
    public static class Command implements jp.co.ixnerex.toolbox.scala.utility.AutoEntry.Value {

        /**
         * SchemeResolver's NameMatcher compares this exactly, and case-sensitively, against a URI
         * scheme.
         */
        private final String name;

        public Command(String name) {
            this.name = name;
            // Registration happens before a subclass constructor body runs, so fields such as
            // TypedCommand.commandKind are still unset at this point.
            jp.co.ixnerex.toolbox.scala.utility.ValueSupport.register(this);
        }

        /**
         * Returns Default unless overridden; TypedCommand returns the kind it was given.
         */
        public jp.co.ixnerex.toaster.controller.MessageHub.MessageType cmd() {
            return jp.co.ixnerex.toaster.controller.MessageHub.MessageType.Default;
        }

        /**
         * コマンドを実行するメソッド.
         * @param context コンテキスト
         * @param uri URI
         * @param paramBundle 追加オブジェクト（指定無しの場合null）
         * @return 実行時がtrue 未実行時（非対応の場合）がfalse
         */
        public boolean execute(Context context, String uri,
                android.os.Bundle paramBundle) {
            // false means the command was not executed. TypedCommand does not override this, so
            // typed commands are told apart by cmd instead.
            return false;
        }

        /**
         * デフォルトbundle.
         * @return null固定
         */
        public android.os.Bundle execute$default$3() {
            // Supplies the default for execute's third argument, which is a null bundle.
            return null;
        }

        @Override
        public jp.co.ixnerex.toolbox.scala.utility.AutoEntry jp$co$ixnerex$toolbox$scala$utility$AutoEntry$Value$$$outer() {
            // Binds every command to the one CommandRegistry instance held in MODULE$.
            return jp.co.ixnerex.toaster.controller.Commands.CommandRegistry.MODULE$;
        }

        public String name() {
            return name;
        }
    }

    /** CommandRegistry.  */
    public static final class CommandRegistry implements jp.co.ixnerex.toolbox.scala.utility.AutoEntry<Command> {
        /**
         * Assigned by the constructor, which the static initializer runs when the class is first
         * loaded.
         */
        static public jp.co.ixnerex.toaster.controller.Commands.CommandRegistry MODULE$ = null;

        static {
            // The new instance is not kept here because the constructor stores itself in MODULE$.
            new CommandRegistry();
        }

        public CommandRegistry() {
            MODULE$ = this;
            // This runs before any command below is constructed, so it happens ahead of every
            // registration.
            jp.co.ixnerex.toolbox.message.BroadcasterHelper.resetObservers(this);
            // With downloadless on, download, fancy.download and offline are never constructed, so
            // resolvers cannot match those names.
            if (jp.co.ixnerex.toaster.model.AppConfig.getConfig()
                    .getDownloadless()) {
                // ダウンロード系コマンドは登録しない
            } else {
                // download
                new jp.co.ixnerex.toaster.controller.Commands.TypedCommand("download",
                        jp.co.ixnerex.toaster.controller.MessageHub.MessageType.ENTER_DOWNLOAD);

                // fancy download
                new TypedCommand("fancy.download",
                        MessageType.FANCY_DOWNLOAD);

                new TypedCommand("offline",
                        MessageType.OFFLINE);
            }
            // stream
            new StreamCommand();

            // browse
            new TypedCommand("browse",
                    jp.co.ixnerex.toaster.controller.MessageHub.MessageType.BROWSE_URL);

            // external browse
            new ExternalBrowseCommand();

            // fancy browse
            new FancyBrowseCommand();


            // streaming
            new StreamingCommand();
            // builtin web
            new BuiltinWebCommand();

            // testtool
            new TestToolCommand();
        }

        // ↑ インスタンス生成関連 ----------------------------------------------------------
        // ↓ インターフェイス実装関連 -------------------------------------------------------


        /**
         * コマンド一覧を取得.
         * @return コマンド一覧
         */
        @Override
        public scala.collection.c.aq<Command> observerBuffer() {
            // The field is declared with element type Object, so it is cast through the raw type
            // to return it as a Command buffer.
            return (scala.collection.c.aq<jp.co.ixnerex.toaster.controller.Commands.Command>) (scala.collection.c.aq) commands;
        }

        /**
         * コマンド一覧を設定.
         * @param commandSeq コマンド一覧
         */
        @Override
        public void setObserverBuffer(scala.collection.c.aq commandSeq) {
            commands = commandSeq;
        }

        // ↑ インターフェイス実装関連 -------------------------------------------------------
        // ↓ シーケンス ---------------------------------------------------------------------

        /** 登録済みコマンド一覧.  */
        private scala.collection.c.aq<Object> commands;

        /** 「stream」コマンド.  */
        public static final class StreamCommand extends Command {
            public StreamCommand() {
                super("stream");
            }

            @Override
            public boolean execute(Context context, String uri,
                    Bundle paramBundle) {
                // Playback starts only when HTTP streaming is enabled. Otherwise nothing happens,
                // but true is still returned, so the command counts as handled.
                boolean downloadless = jp.co.ixnerex.toaster.model.AppConfig.getConfig()
                        .getHttpStreaming();
                if (downloadless) {
                    jp.co.ixnerex.toaster.controller.PlayerIntent.MODULE$.startPlayback(
                            context, Uri.parse(uri));
                }
                return true;
            }
        }


        /** 「external.browse」コマンド.  */
        public static final class ExternalBrowseCommand extends Command {
            public ExternalBrowseCommand() {
                super("external.browse");
            }

            @Override
            public boolean execute(Context context, String uri,
                    Bundle paramBundle) {
                // Uri.parse does not validate the string. Starting the activity is left to
                // IntentSenders.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                jp.co.ixnerex.toolbox.dialog.launch.IntentSenders.of(context).send(intent);
                // true is returned as soon as the intent is handed to IntentSenders, whatever the
                // outcome of starting it.
                return true;
            }
        }

        /** 「fancy.browse」コマンド.  */
        public static final class FancyBrowseCommand extends Command {
            public FancyBrowseCommand() {
                super("fancy.browse");
            }

            @Override
            public boolean execute(Context context, String uri,
                    Bundle paramBundle) {
                // The bundle is passed through unchanged and may be null.
                jp.co.ixnerex.toaster.misc.FancyBrowser.MODULE$
                        .open(context,
                                uri,
                                paramBundle);
                return true;
            }
        }


        /** 「streaming」コマンド.  */
        public static final class StreamingCommand extends Command {
            public StreamingCommand() {
                super("streaming");
            }

            @Override
            public boolean execute(Context context, String uri,
                    Bundle paramBundle) {
                boolean downloadless = jp.co.ixnerex.toaster.model.AppConfig.getConfig()
                        .getHttpStreaming();
                if (downloadless) {
                    jp.co.ixnerex.toaster.controller.PlayerIntent playerIntent
                            = jp.co.ixnerex.toaster.controller.PlayerIntent.MODULE$;
                    // Here the uri is parsed by ContentUrlParser, and the player receives the
                    // parsed item's own URL and name rather than the raw uri.
                    jp.co.ixnerex.toaster.download.DownloadItem video =
                            jp.co.ixnerex.toaster.download.xml.ContentUrlParser.MODULE$.parse(uri);
                    context.startActivity(
                            playerIntent.createIntent(
                                        context, Uri.parse(video.getUrl()), video.getName()
                                    )
                    );
                }
                // Like stream, this reports true even when HTTP streaming is off and nothing was
                // started.
                return true;
            }
        }

        /** 「builtin.web」コマンド.  */
        public static final class BuiltinWebCommand extends Command {
            public BuiltinWebCommand() {
                super("builtin.web");
            }

            @Override
            public boolean execute(Context context, String uri,
                    Bundle paramBundle) {
                jp.co.ixnerex.toaster.misc.DeepLinkHandler.MODULE$.handle(context, uri);
                return true;
            }
        }

        /** 「testtool」コマンド.  */
        public static final class TestToolCommand extends Command {
            public TestToolCommand() {
                super("testtool");
            }

            @Override
            public boolean execute(Context context, String uri,
                    Bundle paramBundle) {
                Intent intent = new Intent();
                // The component is named explicitly, so if the jp.co.ixnerex.toaster.develop
                // package is absent, startActivity throws ActivityNotFoundException.
                intent.setClassName(
                        "jp.co.ixnerex.toaster.develop",
                        "jp.co.ixnerex.toolbox.app.TestTool");
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // false reports the command as not executed.
                    return false;
                }
                return true;
            }
        }
    }

    /** コマンド種別が指定できるコマンド.  */
    public static final class TypedCommand extends Command {

        /**
         * Set after super returns, which is also after the command has already been registered.
         */
        private final MessageType commandKind;
        public TypedCommand(String name, MessageType commandKind) {
            super(name);
            this.commandKind = commandKind;
        }

        @Override
        public MessageType cmd() {
            return commandKind;
        }

    }
}
