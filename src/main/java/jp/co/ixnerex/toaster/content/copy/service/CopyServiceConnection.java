/*
 * Tracks a CopyService binding in two pieces of state. One is bound, which records whether
 * bindService accepted the request. The other is the handle, which is set when the service
 * connects and cleared on disconnect or unbind. isBound needs both, so callers can test it before
 * they use the handle. Subclasses receive the handle already cast, through the abstract
 * onServiceConnected.
 */
package jp.co.ixnerex.toaster.content.copy.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds CopyService and keeps its handle while bound.
 */
public abstract class CopyServiceConnection implements ServiceConnection {
    private CopyServiceHandle serviceHandle;
    private boolean bound;

    public abstract void onServiceConnected(ComponentName name, CopyServiceHandle service);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds only while the binder is the in-process CopyServiceHandle.
        serviceHandle = (CopyServiceHandle) service;
        onServiceConnected(name, serviceHandle);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        serviceHandle = null;
    }

    public final CopyServiceHandle getServiceHandle() {
        return serviceHandle;
    }

    public final boolean isBound() {
        return bound && serviceHandle != null;
    }

    public final void bind(Context context) {
        bound = context.bindService(new Intent(context, CopyService.class), this, Context.BIND_AUTO_CREATE);
    }

    /**
     * Does nothing when not bound, so it may be called on every exit path.
     */
    public final void unbind(Context context) {
        if (bound) {
            bound = false;
            // The handle is cleared before unbinding, so isBound is false from here on.
            serviceHandle = null;
            context.unbindService(this);
        }
    }
}
