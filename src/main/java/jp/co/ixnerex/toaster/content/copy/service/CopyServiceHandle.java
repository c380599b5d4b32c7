package jp.co.ixnerex.toaster.content.copy.service;

import android.os.Binder;

/**
 * What a bound client gets from CopyService: the service itself, in the same process.
 */
public final class CopyServiceHandle extends Binder {
    private final CopyService service;

    public CopyServiceHandle(CopyService service) {
        this.service = service;
    }

    public final CopyService getService() {
        return service;
    }
}
