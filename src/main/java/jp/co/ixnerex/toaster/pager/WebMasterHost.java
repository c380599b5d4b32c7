/*
 * WebMasterProvider with save and restore hooks, which WebMasterStates calls around the registry.
 */
package jp.co.ixnerex.toaster.pager;

import android.os.Bundle;

public interface WebMasterHost extends WebMaster.WebMasterProvider {
    void onSave(Bundle bundle);
    void onRestore(Bundle bundle);
}
