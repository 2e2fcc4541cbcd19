/*
 * Server half of the service channel: a Binder whose onTransact checks the descriptor, decodes
 * arguments in the proxy's write order, calls the abstract method a subclass implements, and
 * writes the reply. Callback binders that arrive in a transaction are converted with
 * AppStateCallbacksStub.asInterface. The subclass therefore receives either a local callbacks
 * object or an AppStateCallbacksProxy it can call. asInterface is the entry point for clients that
 * hold only an IBinder.
 */
package com.games.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AppStateServiceStub extends Binder implements AppStateService {

    /**
     * A null binder gives null. A local AppStateService found through queryLocalInterface is used
     * as it is, and any other binder is wrapped in an AppStateServiceProxy.
     */
    public static AppStateService asInterface(IBinder binder) {
        AppStateService service;
        if (binder == null) {
            service = null;
        }
        else {
            IInterface localInterface = binder
                    .queryLocalInterface("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
            if ((localInterface != null) && (localInterface instanceof AppStateService)) {
                service = (AppStateService)localInterface;
            }
            else {
                service = new AppStateServiceProxy(binder);
            }
        }
        return service;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply,
            int flags) throws RemoteException {
        // Starts true; only unmatched codes defer to Binder.onTransact and take its answer.
        boolean result = true;
        switch (code) {
            default:
                result = super.onTransact(code, data, reply, flags);
                break;
            case 5001:
                // enforceInterface reads the token the proxy wrote and throws if it is not this
                // service's descriptor, so a mismatched caller fails before any argument is read.
                data.enforceInterface("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
                int maxStateSize = getMaxStateSize();
                // writeNoException must come before the int, since the proxy calls readException
                // before readInt.
                reply.writeNoException();
                reply.writeInt(maxStateSize);
                break;
            case 5002:
                data.enforceInterface("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
                int stateCount = getStateCount();
                reply.writeNoException();
                reply.writeInt(stateCount);
                break;
            case 5003:
                data.enforceInterface("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
                // Java evaluates arguments left to right, so the binder, the key and the byte
                // array are read in exactly the order the proxy wrote them.
                setState(AppStateCallbacksStub.asInterface(data.readStrongBinder()),
                        data.readInt(), data.createByteArray());
                reply.writeNoException();
                break;
            case 5004:
                data.enforceInterface("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
                deleteState(AppStateCallbacksStub.asInterface(data.readStrongBinder()),
                        data.readInt());
                reply.writeNoException();
                break;
            case 5005:
                data.enforceInterface("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
                addCallbacks(AppStateCallbacksStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 5006:
                data.enforceInterface("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
                // Four reads in proxy order: binder, key, path string, then byte array.
                updateState(AppStateCallbacksStub.asInterface(data.readStrongBinder()),
                        data.readInt(), data.readString(), data.createByteArray());
                reply.writeNoException();
                break;
            case 5007:
                data.enforceInterface("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
                clearState(AppStateCallbacksStub.asInterface(data.readStrongBinder()),
                        data.readInt());
                reply.writeNoException();
                break;
            case 5008:
                data.enforceInterface("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
                removeCallbacks(AppStateCallbacksStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 5009:
                data.enforceInterface("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
                signOut(AppStateCallbacksStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            // interface descriptor query
            case IBinder.INTERFACE_TRANSACTION:
                // Answers the descriptor query with the same string that enforceInterface checks
                // above.
                reply.writeString("com.qwxvfg.android.gms.appstate.internal.IAppStateService");
        }
        return result;
    }

}
