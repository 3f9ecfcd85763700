/*
 * Converts the backport's answer into an integer on the shared state's resultFuture: 3 when both
 * flags are true, 2 when only the first is, and 0 plus an error log when the first flag is false,
 * whatever the second.
 */
package app.support;

import android.os.RemoteException;
import android.util.Log;

import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback;

public final class RevocationCallback extends IUnusedAppRestrictionsBackportCallback.Stub {
    public final PermissionRevocationState state;

    public RevocationCallback(PermissionRevocationState state) {
        this.state = state;
    }

    @Override // androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback
    public void onIsPermissionRevocationEnabledForAppResult(boolean isEnabled, boolean responseSent) throws RemoteException {
        if (isEnabled) {
            if (responseSent) {
                this.state.resultFuture.set(3);
            } else {
                this.state.resultFuture.set(2);
            }
        } else {
            this.state.resultFuture.set(0);
            Log.e("PackageManagerCompat", "Unable to retrieve the permission revocation setting from the backport");
        }
    }
}
