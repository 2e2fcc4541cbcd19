/*
 * Declares the service Binder interface: registering and removing AppStateCallbacks, two int
 * queries, and calls that set, update, clear or delete state by integer key or sign out, each
 * passing callbacks along. AppStateServiceProxy sends these calls over Binder and
 * AppStateServiceStub dispatches the incoming ones.
 */
package com.games.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface AppStateService extends IInterface {

    public void addCallbacks(AppStateCallbacks callbacks)
            throws RemoteException;

    public void clearState(AppStateCallbacks callbacks, int stateKey)
            throws RemoteException;

    public void deleteState(AppStateCallbacks callbacks, int stateKey)
            throws RemoteException;

    public int getMaxStateSize() throws RemoteException;

    public int getStateCount() throws RemoteException;

    public void removeCallbacks(AppStateCallbacks callbacks)
            throws RemoteException;

    public void setState(AppStateCallbacks callbacks, int stateKey, byte[] bytes)
            throws RemoteException;

    public void signOut(AppStateCallbacks callbacks)
            throws RemoteException;

    public void updateState(AppStateCallbacks callbacks, int stateKey,
            String string, byte[] bytes) throws RemoteException;

}
