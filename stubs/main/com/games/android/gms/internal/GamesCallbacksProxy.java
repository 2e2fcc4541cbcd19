/* Stand-in for the games-service client library's GamesCallbacksProxy, the caller side of a remote
   GamesCallbacks binder. No such service runs here, so every call fails with RemoteException. */
package com.games.android.gms.internal;

import android.os.IBinder;
import android.os.RemoteException;
import com.qwxvfg.android.gms.common.data.DataHolder;
import com.qwxvfg.android.gms.games.multiplayer.realtime.RealTimeMessage;

/**
 * Keeps the given binder only so that asBinder can return it and never transacts on it. Every
 * callback method throws a new RemoteException built by unavailable(), so a caller sees each call
 * fail.
 */
class GamesCallbacksProxy implements GamesCallbacks {
    private final IBinder remote;

    GamesCallbacksProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private static RemoteException unavailable() {
        return new RemoteException("no GamesCallbacks is available");
    }

    @Override public void onGameLoaded(int arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void onDataLoaded(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onInvitationAccepted(int arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void onBuffersLoaded(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataPairLoaded(DataHolder arg0, DataHolder arg1) throws RemoteException { throw unavailable(); }
    @Override public void onDataSubmitted(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataReceived(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataCreated(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataChanged(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataRemoved(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataRefreshed(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataResolved(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onStatusNotified(int arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataFetched(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onAchievementUpdated(int arg0) throws RemoteException { throw unavailable(); }
    @Override public void onSignedOut() throws RemoteException { throw unavailable(); }
    @Override public void onDataAdded(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataStored(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataCleared(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onScoreSubmitted(int arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void onDataSynced(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataCommitted(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataApplied(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataMerged(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataSaved(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataStringsLoaded(DataHolder arg0, String[] arg1) throws RemoteException { throw unavailable(); }
    @Override public void onDataStringsUpdated(DataHolder arg0, String[] arg1) throws RemoteException { throw unavailable(); }
    @Override public void onDataStringsSubmitted(DataHolder arg0, String[] arg1) throws RemoteException { throw unavailable(); }
    @Override public void onDataStringsReceived(DataHolder arg0, String[] arg1) throws RemoteException { throw unavailable(); }
    @Override public void onDataStringsCreated(DataHolder arg0, String[] arg1) throws RemoteException { throw unavailable(); }
    @Override public void onDataStringsChanged(DataHolder arg0, String[] arg1) throws RemoteException { throw unavailable(); }
    @Override public void onRealTimeMessage(RealTimeMessage arg0) throws RemoteException { throw unavailable(); }
    @Override public void onTurnResult(int arg0, int arg1, String arg2) throws RemoteException { throw unavailable(); }
    @Override public void onPlayerUpdated(int arg0, String arg1, boolean arg2) throws RemoteException { throw unavailable(); }
    @Override public void onDataUpdated(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onRequestAccepted(int arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataJoined(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataTransferred(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDataVerified(DataHolder arg0) throws RemoteException { throw unavailable(); }
    @Override public void onDisconnected(int arg0) throws RemoteException { throw unavailable(); }
    @Override public void onSessionStarted(String arg0) throws RemoteException { throw unavailable(); }
    @Override public void onSessionEnded(String arg0) throws RemoteException { throw unavailable(); }
}
