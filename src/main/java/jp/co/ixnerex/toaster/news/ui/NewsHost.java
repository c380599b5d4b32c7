/*
 * The state that NewsServiceLauncher reads and sets on its host: a bundle key, a refreshing flag,
 * and hooks to restore, handle and save bundle state.
 */
package jp.co.ixnerex.toaster.news.ui;

import android.os.Bundle;

public interface NewsHost {

    void setStateKey(String key);
    void setRefreshing(boolean value);

    void restoreState(Bundle source);
    void handleState(Bundle source);
    void saveState(Bundle source);

    String getStateKey();
    boolean isRefreshing();
}
