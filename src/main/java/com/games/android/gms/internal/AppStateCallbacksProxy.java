/*
 * Client half of the callbacks channel. Each method writes the interface token and its arguments
 * into a Parcel, then sends them with a transaction code that AppStateCallbacksStub.onTransact
 * switches on. Flags are 0, so every call blocks until the remote handler returns, and
 * readException rethrows any exception the remote side wrote. Both Parcels are recycled in
 * finally, so they return to the pool even when transact throws.
 */
package com.games.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.qwxvfg.android.gms.common.data.DataHolder;

class AppStateCallbacksProxy implements AppStateCallbacks {

    /**
     * Binder of the remote callback object. asBinder hands it back so that this proxy can itself
     * be written with writeStrongBinder.
     */
    private IBinder remote;

    AppStateCallbacksProxy(IBinder remote) {
        this.remote = remote;
    }

    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void onSignOut() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must match the descriptor that the stub checks with enforceInterface, or
            // the remote side rejects the call.
            data.writeInterfaceToken("com.qwxvfg.android.gms.appstate.internal.IAppStateCallbacks");
            this.remote.transact(5004, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onStateChanged(int statusCode, int stateKey) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.qwxvfg.android.gms.appstate.internal.IAppStateCallbacks");
            data.writeInt(statusCode);
            data.writeInt(stateKey);
            // Code 5003 pairs with the stub case that reads statusCode and then stateKey, in this
            // same order.
            this.remote.transact(5003, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onStateListLoaded(DataHolder dataHolder) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.qwxvfg.android.gms.appstate.internal.IAppStateCallbacks");
            // An int flag of 1 or 0 goes before the holder so the stub can tell null from a
            // present DataHolder. The stub reads the flag first and calls
            // DataHolder.Creator.readFromParcel only when the flag is non-zero.
            if (dataHolder != null) {
                data.writeInt(1);
                dataHolder.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
            this.remote.transact(5002, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onStateLoaded(int statusCode, DataHolder dataHolder) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.qwxvfg.android.gms.appstate.internal.IAppStateCallbacks");
            data.writeInt(statusCode);
            if (dataHolder != null) {
                data.writeInt(1);
                dataHolder.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
            this.remote.transact(5001, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onStatusChanged(int statusCode) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.qwxvfg.android.gms.appstate.internal.IAppStateCallbacks");
            data.writeInt(statusCode);
            this.remote.transact(5005, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

}
