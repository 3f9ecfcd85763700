/*
 * Defines a one-method Binder interface: checkPreinstall takes two strings and returns a boolean.
 * It also holds the stub that a service subclasses to receive calls and the proxy that a client
 * uses to send them. A client passes an IBinder to asInterface, which returns the local object
 * when caller and service share a process and otherwise wraps the binder in a Proxy. The proxy
 * writes the descriptor token and both strings into a parcel and sends transaction code 1. The
 * stub's onTransact checks the token, calls the subclass's checkPreinstall and writes back an int
 * flag, and a process-wide default set once answers calls the remote side does not handle.
 */
package ru.calvovel.android.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICheckingService extends IInterface {
    boolean checkPreinstall(String str, String str2) throws RemoteException;

    public static abstract class Stub extends Binder implements ICheckingService {
        /**
         * Interface token that the proxy writes and the stub checks; both sides must use the same
         * string or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "ru.calvovel.android.service.ICheckingService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static class Proxy implements ICheckingService {
            /**
             * Fallback shared by every proxy; setDefaultImpl lets it be set only once.
             */
            public static ICheckingService sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public boolean checkPreinstall(String str, String str2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default is set, the call is answered locally instead of
                    // reading the reply.
                    if (!this.mRemote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().checkPreinstall(str, str2);
                    }
                    obtain2.readException();
                    // The reply carries the boolean as an int: 0 means false and any other value
                    // means true.
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    // Both parcels come from a pool and go back to it on every path, including the
                    // early default return and exceptions.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public static ICheckingService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static ICheckingService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A matching local interface means the service lives in this process, so it is called
            // directly without parceling.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICheckingService)) {
                return new Proxy(iBinder);
            }
            return (ICheckingService) queryLocalInterface;
        }

        public static boolean setDefaultImpl(ICheckingService iCheckingService) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCheckingService == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iCheckingService;
                return true;
            }
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i != 1) {
                // For this code the stub replies with its descriptor string instead of calling the
                // service.
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            parcel.enforceInterface(DESCRIPTOR);
            boolean checkPreinstall = checkPreinstall(parcel.readString(), parcel.readString());
            // The no-exception marker must come before the result, since the proxy calls
            // readException before readInt.
            parcel2.writeNoException();
            parcel2.writeInt(checkPreinstall ? 1 : 0);
            return true;
        }
    }

    public static class Default implements ICheckingService {
        @Override // ru.calvovel.android.service.ICheckingService
        public boolean checkPreinstall(String str, String str2) throws RemoteException {
            return false;
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
