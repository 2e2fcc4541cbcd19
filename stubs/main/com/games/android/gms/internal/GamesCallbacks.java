/* Stand-in for the games-service client library's GamesCallbacks declaration (its callbacks):
   the calls its Stub dispatches, as the Stub calls them. */
package com.games.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;
import com.qwxvfg.android.gms.common.data.DataHolder;
import com.qwxvfg.android.gms.games.multiplayer.realtime.RealTimeMessage;

/**
 * Declares the callback methods, and each of them may throw RemoteException. Their arguments are
 * DataHolders, ints, strings, string arrays, a boolean or a RealTimeMessage, named only by
 * position.
 */
public interface GamesCallbacks extends IInterface {
    void onGameLoaded(int arg0, String arg1) throws RemoteException;
    void onDataLoaded(DataHolder arg0) throws RemoteException;
    void onInvitationAccepted(int arg0, String arg1) throws RemoteException;
    void onBuffersLoaded(DataHolder arg0) throws RemoteException;
    void onDataPairLoaded(DataHolder arg0, DataHolder arg1) throws RemoteException;
    void onDataSubmitted(DataHolder arg0) throws RemoteException;
    void onDataReceived(DataHolder arg0) throws RemoteException;
    void onDataCreated(DataHolder arg0) throws RemoteException;
    void onDataChanged(DataHolder arg0) throws RemoteException;
    void onDataRemoved(DataHolder arg0) throws RemoteException;
    void onDataRefreshed(DataHolder arg0) throws RemoteException;
    void onDataResolved(DataHolder arg0) throws RemoteException;
    void onStatusNotified(int arg0) throws RemoteException;
    void onDataFetched(DataHolder arg0) throws RemoteException;
    void onAchievementUpdated(int arg0) throws RemoteException;
    void onSignedOut() throws RemoteException;
    void onDataAdded(DataHolder arg0) throws RemoteException;
    void onDataStored(DataHolder arg0) throws RemoteException;
    void onDataCleared(DataHolder arg0) throws RemoteException;
    void onScoreSubmitted(int arg0, String arg1) throws RemoteException;
    void onDataSynced(DataHolder arg0) throws RemoteException;
    void onDataCommitted(DataHolder arg0) throws RemoteException;
    void onDataApplied(DataHolder arg0) throws RemoteException;
    void onDataMerged(DataHolder arg0) throws RemoteException;
    void onDataSaved(DataHolder arg0) throws RemoteException;
    void onDataStringsLoaded(DataHolder arg0, String[] arg1) throws RemoteException;
    void onDataStringsUpdated(DataHolder arg0, String[] arg1) throws RemoteException;
    void onDataStringsSubmitted(DataHolder arg0, String[] arg1) throws RemoteException;
    void onDataStringsReceived(DataHolder arg0, String[] arg1) throws RemoteException;
    void onDataStringsCreated(DataHolder arg0, String[] arg1) throws RemoteException;
    void onDataStringsChanged(DataHolder arg0, String[] arg1) throws RemoteException;
    void onRealTimeMessage(RealTimeMessage arg0) throws RemoteException;
    void onTurnResult(int arg0, int arg1, String arg2) throws RemoteException;
    void onPlayerUpdated(int arg0, String arg1, boolean arg2) throws RemoteException;
    void onDataUpdated(DataHolder arg0) throws RemoteException;
    void onRequestAccepted(int arg0) throws RemoteException;
    void onDataJoined(DataHolder arg0) throws RemoteException;
    void onDataTransferred(DataHolder arg0) throws RemoteException;
    void onDataVerified(DataHolder arg0) throws RemoteException;
    void onDisconnected(int arg0) throws RemoteException;
    void onSessionStarted(String arg0) throws RemoteException;
    void onSessionEnded(String arg0) throws RemoteException;
}
