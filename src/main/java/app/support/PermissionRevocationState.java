/*
 * Serves as the connection callback for a bound unused-app-restrictions backport service. Once
 * connected, it asks the service whether permission revocation is enabled for the app. The answer
 * comes back through a RevocationCallback built on this object, while a RemoteException during the
 * request resolves resultFuture with 0.
 */
package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.VisibleForTesting;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService;

public final class PermissionRevocationState implements ServiceConnection {

    public final Context context;

    @VisibleForTesting
    public IUnusedAppRestrictionsBackportService service = null;
    /**
     * This must be assigned before onServiceConnected runs, because the RemoteException path sets
     * it without a null check.
     */
    public ResolvableFuture<Integer> resultFuture;

    public boolean bound = false;

    public PermissionRevocationState(Context context) { this.context = context; }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        this.service = IUnusedAppRestrictionsBackportService.Stub.asInterface(binder);
        try {
            service.isPermissionRevocationEnabledForApp(
                    new RevocationCallback(PermissionRevocationState.this));
        } catch (RemoteException e) {
            resultFuture.set(0);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the proxy is cleared, and resultFuture and bound keep their values.
        this.service = null;
    }
}
