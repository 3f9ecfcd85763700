/*
 * Wraps a request as a Play services RemoteCall. accept casts the client and the completion
 * source, then hands the client the request as a LocationSettingsRequest, a
 * LocationSettingsResultCallback built around the completion source, and null. toString returns
 * the request itself for kind 0 and the default Object text otherwise.
 */
package app.remote;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import callbacks.LocationSettingsResultCallback;

public final class LocationSettingsCall implements RemoteCall {

    public final int kind;
    public final Object request;

    public LocationSettingsCall(Object request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void accept(Object client, Object completionSource) throws RemoteException {
        zzaz service = (zzaz) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        service.zzL((LocationSettingsRequest) this.request, new LocationSettingsResultCallback(taskCompletionSource), null);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects request to be a String, so any other request type throws
                // ClassCastException here.
                return (String) this.request;
            default:
                return super.toString();
        }
    }
}
