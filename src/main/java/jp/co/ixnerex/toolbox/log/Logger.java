package jp.co.ixnerex.toolbox.log;

import android.util.Log;

/**
 * Writes to android.util.Log under one tag. The owner only names the tag when none is given (its
 * simple class name). Each call returns what android.util.Log returns.
 */
public class Logger {

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger of(Object owner) {
        return new Logger(owner.getClass().getSimpleName());
    }

    public static Logger of(String tag, Object owner) {
        return new Logger(tag);
    }

    public final int trace(String msg) {
        return Log.v(tag, msg);
    }

    // log is the same level as debug.
    public final int log(String msg) {
        return Log.d(tag, msg);
    }

    public final int debug(String msg) {
        return Log.d(tag, msg);
    }

    public final int debug(String msg, Throwable t) {
        return Log.d(tag, msg, t);
    }

    public final int info(String msg) {
        return Log.i(tag, msg);
    }

    public final int info(String msg, Throwable t) {
        return Log.i(tag, msg, t);
    }

    public final int warn(String msg) {
        return Log.w(tag, msg);
    }

    public final int warn(String msg, Throwable t) {
        return Log.w(tag, msg, t);
    }

    public final int error(String msg) {
        return Log.e(tag, msg);
    }

    public final int error(String msg, Throwable t) {
        return Log.e(tag, msg, t);
    }
}
