/*
 * Client-side binder proxy for the module install service. Each method takes a fresh parcel from
 * the base proxy, writes its arguments in a fixed order and sends it under its own transaction
 * code, so the remote side must read in that same order for that code. No method returns data, so
 * results reach callers only through the listener and callback binders passed in. A binder failure
 * surfaces as RemoteException.
 */
package com.google.android.gms.common.moduleinstall.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.internal.base.BaseProxy;
import com.google.android.gms.internal.base.ParcelWriter;

public final class ModuleInstallProxy extends BaseProxy implements IInterface {

    public ModuleInstallProxy(IBinder binder, String descriptor)
    {
        super(binder, descriptor);
        return;
    }

    /**
     * Sent as code 4 with the status callback first and the request second; swapping the two
     * writes would change what the service reads.
     */
    public final void requestStatusUpdates(IStatusCallback callback, ApiFeatureRequest request) throws RemoteException
    {
        Parcel parcel = this.obtainParcel();
        ParcelWriter.writeInterface(parcel, callback);
        ParcelWriter.writeParcelable(parcel, request);
        this.sendTransaction(4, parcel);
        return;
    }

    public final void queryFeatures(ApiFeatureListener listener, ApiFeatureRequest request) throws RemoteException
    {
        Parcel parcel = this.obtainParcel();
        ParcelWriter.writeInterface(parcel, listener);
        ParcelWriter.writeParcelable(parcel, request);
        this.sendTransaction(1, parcel);
        return;
    }

    /**
     * Same layout as requestFeatures with the feature callback written last, and sent as code 2
     * instead of 3.
     */
    public final void requestFeaturesWithCallback(ApiFeatureListener listener, ApiFeatureRequest request, ApiFeatureCallback featureCallback) throws RemoteException
    {
        Parcel parcel = this.obtainParcel();
        ParcelWriter.writeInterface(parcel, listener);
        ParcelWriter.writeParcelable(parcel, request);
        ParcelWriter.writeInterface(parcel, featureCallback);
        this.sendTransaction(2, parcel);
        return;
    }

    public final void requestFeatures(ApiFeatureListener listener, ApiFeatureRequest request) throws RemoteException
    {
        Parcel parcel = this.obtainParcel();
        ParcelWriter.writeInterface(parcel, listener);
        ParcelWriter.writeParcelable(parcel, request);
        this.sendTransaction(3, parcel);
        return;
    }

    /**
     * Writes no request, only the two binders, and sends them under code 6.
     */
    public final void sendFeatureCallback(IStatusCallback callback, ApiFeatureCallback featureCallback) throws RemoteException
    {
        Parcel parcel = this.obtainParcel();
        ParcelWriter.writeInterface(parcel, callback);
        ParcelWriter.writeInterface(parcel, featureCallback);
        this.sendTransaction(6, parcel);
        return;
    }
}
