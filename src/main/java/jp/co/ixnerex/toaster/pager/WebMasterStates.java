/*
 * Orders persistence of a host and its WebMaster. Saving runs onSave before saveRegistry, and
 * restoring runs restoreRegistry before onRestore, so the host's restore sees the registry already
 * rebuilt.
 */
package jp.co.ixnerex.toaster.pager;

import android.os.Bundle;

public abstract class WebMasterStates {
    public static void saveState(WebMasterHost host, Bundle bundle) {
        host.onSave(bundle);
        host.getWebMaster().saveRegistry(bundle);
    }

    public static void restoreState(WebMasterHost host, Bundle bundle) {
        host.getWebMaster().restoreRegistry(bundle);
        host.onRestore(bundle);
    }
}
