/*
 * Client half of the service channel. Each method writes the interface token, then the callbacks'
 * binder where one is passed, then its arguments. It then issues a blocking transact with the code
 * that AppStateServiceStub switches on. The two query methods read an int result after
 * readException, while the rest expect an empty reply. Parcels are recycled in finally on every
 * path, so a RemoteException from transact, or an exception rethrown by readException, still frees
 * them.
 */
package com.games.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class AppStateServiceProxy implements AppStateService {

    /**
     * Binder of the remote service; every call goes through it, and asBinder returns it unchanged.
     */
    private IBinder remote;

    AppStateServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    public IBinder asBinder() {
        return this.remote;
    }

    public void addCallbacks(AppStateCallbacks callbacks) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
            // A null callbacks object is sent as a null binder, which the stub's asInterface turns
            // back into a null AppStateCallbacks. Sending the binder rather than the object lets
            // the service side call back through AppStateCallbacksStub.
            data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
            // Code 5005 pairs with the stub's addCallbacks case; changing either side alone would
            // route the call to a different method.
            this.remote.transact(5005, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void clearState(AppStateCallbacks callbacks, int stateKey) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
            data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
            data.writeInt(stateKey);
            this.remote.transact(5007, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void deleteState(AppStateCallbacks callbacks, int stateKey) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
            data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
            data.writeInt(stateKey);
            this.remote.transact(5004, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int getMaxStateSize() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        int value;
        try {
            data.writeInterfaceToken("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
            this.remote.transact(5001, data, reply, 0);
            // readException must come before readInt. It consumes the status that the stub writes
            // with writeNoException, and only after that is the stub's int next in the reply.
            reply.readException();
            value = reply.readInt();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
        // value is always assigned by this point, because any failure in the try block throws
        // before this return is reached.
        return value;
    }

    @Override
    public int getStateCount() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        int value;
        try {
            data.writeInterfaceToken("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
            this.remote.transact(5002, data, reply, 0);
            reply.readException();
            value = reply.readInt();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
        return value;
    }

    @Override
    public void removeCallbacks(AppStateCallbacks callbacks) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
            data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
            this.remote.transact(5008, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setState(AppStateCallbacks callbacks, int stateKey, byte[] pendingVerifyData)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
            data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
            // The key and then the byte array match the stub's readInt and then createByteArray. A
            // null array is written as length -1 by writeByteArray and reads back as null.
            data.writeInt(stateKey);
            data.writeByteArray(pendingVerifyData);
            this.remote.transact(5003, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void signOut(AppStateCallbacks callbacks) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
            data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
            this.remote.transact(5009, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void updateState(AppStateCallbacks callbacks, int stateKey, String path,
            byte[] pendingVerifyData) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
            data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
            data.writeInt(stateKey);
            // path sits between the key and the bytes, matching the stub's 5006 case, which calls
            // readInt, readString and then createByteArray.
            data.writeString(path);
            data.writeByteArray(pendingVerifyData);
            this.remote.transact(5006, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

}
