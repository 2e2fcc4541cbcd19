/*
 * Declares the five callback methods that AppStateCallbacksProxy sends across Binder and
 * AppStateCallbacksStub receives; each carries a status code, a state key or a DataHolder, and
 * each may throw RemoteException.
 */
package com.games.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.qwxvfg.android.gms.common.data.DataHolder;

public interface AppStateCallbacks extends IInterface {

    public void onSignOut() throws RemoteException;

    public void onStateChanged(int statusCode, int stateKey) throws RemoteException;

    public void onStateListLoaded(DataHolder dataHolder) throws RemoteException;

    public void onStateLoaded(int statusCode, DataHolder dataHolder) throws RemoteException;

    public void onStatusChanged(int statusCode) throws RemoteException;

}
