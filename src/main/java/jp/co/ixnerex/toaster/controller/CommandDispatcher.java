/*
 * Runs commands either directly or by forwarding them as delayed messages, and wraps that choice
 * in function objects that take (Command, token) pairs. dispatch executes a command of the Default
 * message type with the stored context and returns that command's own result. Any other type is
 * sent to the listener's handler through MessageSender and counts as handled. The nested functions
 * differ only in where the extras come from and whether dispatch is used: CommandRunner always
 * executes directly with the intent's extras, ListenerDispatch dispatches with those extras, and
 * DefaultDispatch and CommandPairMapper dispatch with null.
 */
package jp.co.ixnerex.toaster.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import scala.ap;
import scala.aw;
import scala.z;

/**
 * コマンドを実行する。既定以外のメッセージ種別を持つコマンドはメッセージとして送信する。
 */
public final class CommandDispatcher {
    public final Context context;

    public CommandDispatcher(Context context) {
        this.context = context;
    }

    /**
     * Returns true for every non-Default command even though it has only been queued, so a caller
     * cannot tell a forwarded command from an executed one. The param bundle reaches only the
     * Default branch; a forwarded command carries just its type and token.
     */
    public final boolean dispatch(MessageHub.HandlerProvider listener, Bundle param, Commands.Command command, String token) {
        MessageHub.MessageType next = command.cmd();
        boolean executed;
        if (MessageHub.MessageType.Default.equals(next)) {
            executed = command.execute(context, token, param);
        } else {
            new MessageHub.MessageSender(listener).sendDelayed(next, token);
            executed = true;
        }
        return executed;
    }

    /**
     * Intent の extras を渡してコマンドを直接実行する
     */
    public final static class CommandRunner extends scala.e.f implements ap {
        private final CommandDispatcher dispatcher;
        private final Intent intent;

        public CommandRunner(CommandDispatcher dispatcher, Intent intent) {
            this.dispatcher = dispatcher;
            this.intent = intent;
        } // public CommandRunner()

        @Override
        public final Object apply(Object o) {
            // A null pair throws z with the null value. The pair's first element must be a
            // Commands.Command and its second a String, or the casts throw ClassCastException.
            aw tuple = (aw) o;
            if (tuple == null) {
                throw new z(tuple);
            }
            Commands.Command command = (Commands.Command) tuple.d();
            String token = (String) tuple.e();
            // Skips dispatch, so a non-Default command is executed here instead of being
            // forwarded. The extras are read from the intent at the time of the call.
            return command.execute(dispatcher.context, token, intent.getExtras());
        } // public Object apply()
    } // public final static class CommandRunner

    /**
     * Intent の extras を渡して dispatch する
     */
    public final static class ListenerDispatch extends scala.e.f implements ap {
        private final CommandDispatcher dispatcher;
        private final MessageHub.HandlerProvider listener;
        private final Intent intent;

        public ListenerDispatch(CommandDispatcher dispatcher, MessageHub.HandlerProvider listener, Intent intent) {
            this.dispatcher = dispatcher;
            this.listener = listener;
            this.intent = intent;
        } // public ListenerDispatch()

        @Override
        public final Object apply(Object o) {
            aw tuple = (aw) o;
            if (tuple == null) {
                throw new z(tuple);
            }
            Commands.Command command = (Commands.Command) tuple.d();
            String token = (String) tuple.e();
            // Handles the pair the same way as CommandRunner but goes through dispatch, so the
            // listener is used only for non-Default commands.
            return dispatcher.dispatch(listener, intent.getExtras(), command, token);
        } // public Object apply()
    } // public final static class ListenerDispatch

    /**
     * extras を渡さずに dispatch する
     */
    public final static class DefaultDispatch extends scala.e.f implements ap {
        private final CommandDispatcher dispatcher;
        private final MessageHub.HandlerProvider listener;

        public DefaultDispatch(CommandDispatcher dispatcher, MessageHub.HandlerProvider listener) {
            this.dispatcher = dispatcher;
            this.listener = listener;
        } // public DefaultDispatch()

        @Override
        public final Object apply(Object o) {
            aw tuple = (aw) o;
            if (tuple == null) {
                throw new z(tuple);
            }
            Commands.Command command = (Commands.Command) tuple.d();
            String token = (String) tuple.e();
            // Passes null as the bundle, so a Default command run this way gets no parameters.
            return dispatcher.dispatch(listener, null, command, token);
        } // public Object apply()
    } // public final static class DefaultDispatch

    /**
     * コマンドと引数の組から、リスナーを受け取って dispatch する関数を作る
     */
    public final static class CommandPairMapper extends scala.e.f implements ap {
        final CommandDispatcher dispatcher;

        public CommandPairMapper(CommandDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        } // public CommandPairMapper()

        @Override
        public final Object apply(Object o) {
            aw tuple = (aw) o;
            if (tuple == null) {
                throw new z(tuple);
            }
            Commands.Command command = (Commands.Command) tuple.d();
            String token = (String) tuple.e();
            // Returns a function, not a result: the listener is given later, when CommandDispatch
            // is applied, so the same pair can be dispatched to whichever listener is applied
            // then.
            return new CommandDispatch(this, command, token);
        } // public Object apply()

        public static final class CommandDispatch extends scala.e.f implements ap {
            private final CommandPairMapper mapper;
            private final Commands.Command command;
            private final String token;

            public CommandDispatch(CommandPairMapper mapper, Commands.Command command, String token) {
                this.mapper = mapper;
                this.command = command;
                this.token = token;
            } // public CommandDispatch()

            @Override
            public final Object apply(Object o) {
                // The argument must be a MessageHub.HandlerProvider, or the cast throws
                // ClassCastException.
                MessageHub.HandlerProvider listener = (MessageHub.HandlerProvider) o;
                // extras は渡さない
                return mapper.dispatcher.dispatch(listener, null, command, token);
            } // public Object apply()
        } // public static final class CommandDispatch

    } // public final static class CommandPairMapper
} // public final class CommandDispatcher
