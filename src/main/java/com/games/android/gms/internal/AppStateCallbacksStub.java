/*
 * Receiving half of the callbacks channel: a Binder whose onTransact decodes each incoming
 * transaction and calls the matching abstract method, which a concrete subclass implements.
 * asInterface gives callers an AppStateCallbacks for any IBinder. That is either the local object
 * found on the binder or an AppStateCallbacksProxy that forwards calls over Binder.
 */
package com.games.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.qwxvfg.android.gms.common.data.DataHolder;

public abstract class AppStateCallbacksStub extends Binder implements AppStateCallbacks {

    /**
     * Returns null for a null binder. If queryLocalInterface yields an AppStateCallbacks, that
     * object is used directly and calls skip parceling; otherwise the binder is wrapped in an
     * AppStateCallbacksProxy.
     */
    public static AppStateCallbacks asInterface(IBinder binder) {
        IInterface localInterface;
        if (binder == null) {
            localInterface = null;
        }
        else {
            localInterface = binder.queryLocalInterface(
                    "com.qwxvfg.android.gms.appstate.internal.IAppStateCallbacks");
            if ((localInterface != null) && (localInterface instanceof AppStateCallbacks)) {
                localInterface = (AppStateCallbacks)localInterface;
            }
            else {
                localInterface = new AppStateCallbacksProxy(binder);
            }
        }
        return (AppStateCallbacks)localInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply,
            int flags) throws RemoteException {
        // Starts true so every recognised code reports the transaction as handled. Only the
        // default branch takes its answer from Binder.onTransact, which returns false for codes it
        // does not know.
        boolean handled = true;
        switch (code) {
            default:
                handled = super.onTransact(code, data, reply, flags);
                break;
            // interface descriptor query
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString("com.qwxvfg.android.gms.appstate.internal.IAppStateCallbacks");
                break;
            case 5001: {
                // Reads must follow the proxy's write order: statusCode, then the 1/0 presence
                // flag, then the holder only when the flag is non-zero.
                data.enforceInterface("com.qwxvfg.android.gms.appstate.internal.IAppStateCallbacks");
                int statusCode = data.readInt();
                DataHolder dataHolder = data.readInt() != 0 ? DataHolder.Creator.readFromParcel(data) : null;
                onStateLoaded(statusCode, dataHolder);
                // writeNoException marks success, so the proxy's readException returns without
                // throwing.
                reply.writeNoException();
                break;
            }
            case 5002: {
                data.enforceInterface("com.qwxvfg.android.gms.appstate.internal.IAppStateCallbacks");
                DataHolder dataHolder = data.readInt() != 0 ? DataHolder.Creator.readFromParcel(data) : null;
                onStateListLoaded(dataHolder);
                reply.writeNoException();
                break;
            }
            case 5003: {
                data.enforceInterface("com.qwxvfg.android.gms.appstate.internal.IAppStateCallbacks");
                int statusCode = data.readInt();
                int stateKey = data.readInt();
                onStateChanged(statusCode, stateKey);
                reply.writeNoException();
                break;
            }
            case 5004:
                data.enforceInterface("com.qwxvfg.android.gms.appstate.internal.IAppStateCallbacks");
                onSignOut();
                reply.writeNoException();
                break;
            case 5005:
                data.enforceInterface("com.qwxvfg.android.gms.appstate.internal.IAppStateCallbacks");
                onStatusChanged(data.readInt());
                reply.writeNoException();
        }
        return handled;
    }

}
