package jp.co.ixnerex.toolbox.storage;

import android.os.AsyncTask;

/**
 * An AsyncTask that takes exactly one argument: execute1(p) runs doInBackground1(p).
 */
public abstract class SingleArgAsyncTask<P, G, R> extends AsyncTask<P, G, R> {

    protected abstract R doInBackground1(P param);

    @Override
    protected final R doInBackground(P... params) {
        return doInBackground1(params[0]);
    }

    @SuppressWarnings("unchecked")
    public final AsyncTask<P, G, R> execute1(P param) {
        return execute(param);
    }
}
