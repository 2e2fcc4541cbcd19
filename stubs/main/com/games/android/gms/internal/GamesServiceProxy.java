/* Stand-in for the games-service client library's GamesServiceProxy, the caller side of a remote
   GamesService binder. No such service runs here, so every call fails with RemoteException. */
package com.games.android.gms.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import com.qwxvfg.android.gms.common.data.DataHolder;

/**
 * Keeps the given binder only so that asBinder can return it and never transacts on it. Every
 * service method throws a new RemoteException built by unavailable() instead of doing its work or
 * returning a value, including the getters.
 */
class GamesServiceProxy implements GamesService {
    private final IBinder remote;

    GamesServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private static RemoteException unavailable() {
        return new RemoteException("no GamesService is available");
    }

    @Override public void setSessionTimeout(long arg0) throws RemoteException { throw unavailable(); }
    @Override public void registerCallbacks(GamesCallbacks arg0) throws RemoteException { throw unavailable(); }
    @Override public String getCurrentPlayerId() throws RemoteException { throw unavailable(); }
    @Override public Bundle getConnectionHint() throws RemoteException { throw unavailable(); }
    @Override public void registerClientBinder(IBinder arg0, Bundle arg1) throws RemoteException { throw unavailable(); }
    @Override public void disconnect() throws RemoteException { throw unavailable(); }
    @Override public String getDisplayName() throws RemoteException { throw unavailable(); }
    @Override public void loadGameDetails(GamesCallbacks arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void setPlayerNickname(GamesCallbacks arg0, String arg1, String arg2) throws RemoteException { throw unavailable(); }
    @Override public void unregisterListener(GamesCallbacks arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void unlockAchievements(GamesCallbacks arg0, String arg1, boolean arg2, long[] arg3) throws RemoteException { throw unavailable(); }
    @Override public String getAccountName() throws RemoteException { throw unavailable(); }
    @Override public DataHolder getPlayerDataHolder() throws RemoteException { throw unavailable(); }
    @Override public void clearLeaderboard(GamesCallbacks arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void configureInbox(GamesCallbacks arg0, int arg1, boolean arg2, boolean arg3) throws RemoteException { throw unavailable(); }
    @Override public void submitScore(GamesCallbacks arg0, String arg1, long arg2) throws RemoteException { throw unavailable(); }
    @Override public void unregisterCallbacks(GamesCallbacks arg0) throws RemoteException { throw unavailable(); }
    @Override public void removeInvitation(GamesCallbacks arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void loadLeaderboardPage(GamesCallbacks arg0, String arg1, int arg2, int arg3, int arg4, boolean arg5) throws RemoteException { throw unavailable(); }
    @Override public void loadBoardPage(GamesCallbacks arg0, String arg1, int arg2, int arg3, int arg4, boolean arg5) throws RemoteException { throw unavailable(); }
    @Override public void connectToRoom(GamesCallbacks arg0, Bundle arg1, int arg2, int arg3) throws RemoteException { throw unavailable(); }
    @Override public void unregisterSessionListener(GamesCallbacks arg0) throws RemoteException { throw unavailable(); }
    @Override public void registerListener(GamesCallbacks arg0, String arg1, IBinder arg2, Bundle arg3) throws RemoteException { throw unavailable(); }
    @Override public void registerSessionListener(GamesCallbacks arg0, String arg1, IBinder arg2, Bundle arg3) throws RemoteException { throw unavailable(); }
    @Override public void submitScoreWithObserver(GamesCallbacks arg0, String arg1, int arg2, IBinder arg3, Bundle arg4) throws RemoteException { throw unavailable(); }
    @Override public void unregisterSnapshotListener(GamesCallbacks arg0) throws RemoteException { throw unavailable(); }
    @Override public void cancelRoomInvite(GamesCallbacks arg0) throws RemoteException { throw unavailable(); }
    @Override public void setServiceStatus(String arg0, int arg1) throws RemoteException { throw unavailable(); }
    @Override public void setServiceLevel(String arg0, int arg1) throws RemoteException { throw unavailable(); }
    @Override public void createRoomSession(GamesCallbacks arg0, IBinder arg1, int arg2, String[] arg3, Bundle arg4, boolean arg5, long arg6) throws RemoteException { throw unavailable(); }
    @Override public void joinRoomSession(GamesCallbacks arg0, IBinder arg1, String arg2, boolean arg3, long arg4) throws RemoteException { throw unavailable(); }
    @Override public void declineInvitation(GamesCallbacks arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public int uploadSnapshotWithCallback(GamesCallbacks arg0, byte[] arg1, String arg2, String arg3) throws RemoteException { throw unavailable(); }
    @Override public int uploadSnapshotData(byte[] arg0, String arg1, String[] arg2) throws RemoteException { throw unavailable(); }
    @Override public String getEventName(String arg0) throws RemoteException { throw unavailable(); }
    @Override public void setPopupGravity(int arg0) throws RemoteException { throw unavailable(); }
    @Override public void acceptInvitation(GamesCallbacks arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void setPlayerTag(GamesCallbacks arg0, String arg1, String arg2) throws RemoteException { throw unavailable(); }
    @Override public void loadScoresPage(GamesCallbacks arg0, String arg1, String arg2, int arg3, int arg4, int arg5, boolean arg6) throws RemoteException { throw unavailable(); }
    @Override public void loadLeaderboardScores(GamesCallbacks arg0, String arg1, String arg2, int arg3, int arg4, int arg5, boolean arg6) throws RemoteException { throw unavailable(); }
    @Override public void claimReward(GamesCallbacks arg0, String arg1, String arg2) throws RemoteException { throw unavailable(); }
    @Override public void acceptRequest(GamesCallbacks arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void dismissRequest(GamesCallbacks arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void configureNotifications(GamesCallbacks arg0, int arg1, int arg2, boolean arg3, boolean arg4) throws RemoteException { throw unavailable(); }
    @Override public void setLeaderboardFilter(GamesCallbacks arg0, String arg1, int arg2, boolean arg3, boolean arg4) throws RemoteException { throw unavailable(); }
    @Override public void setFriendsFilter(GamesCallbacks arg0, int arg1, boolean arg2, boolean arg3) throws RemoteException { throw unavailable(); }
    @Override public void cancelLeaderboardRequest(GamesCallbacks arg0) throws RemoteException { throw unavailable(); }
    @Override public void setMessageFilter(GamesCallbacks arg0, int arg1, boolean arg2, boolean arg3) throws RemoteException { throw unavailable(); }
    @Override public void cancelRequest(GamesCallbacks arg0) throws RemoteException { throw unavailable(); }
    @Override public void revokeToken(String arg0) throws RemoteException { throw unavailable(); }
    @Override public void setAchievementSteps(String arg0, String arg1, int arg2) throws RemoteException { throw unavailable(); }
    @Override public void dismissNotification(GamesCallbacks arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public int getPendingCount(GamesCallbacks arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void setAutoSignIn(GamesCallbacks arg0, String arg1, boolean arg2) throws RemoteException { throw unavailable(); }
    @Override public void setMaxEvents(String arg0, int arg1) throws RemoteException { throw unavailable(); }
    @Override public void unregisterLeaderboardListener(GamesCallbacks arg0) throws RemoteException { throw unavailable(); }
    @Override public void cancelNotification(GamesCallbacks arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void setInvitationTime(GamesCallbacks arg0, long arg1) throws RemoteException { throw unavailable(); }
    @Override public void setClientDelay(long arg0) throws RemoteException { throw unavailable(); }
    @Override public int getPlayerRank(String arg0) throws RemoteException { throw unavailable(); }
    @Override public void cancelInvitation(GamesCallbacks arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void leaveSession(GamesCallbacks arg0) throws RemoteException { throw unavailable(); }
    @Override public void setSoundEnabled(GamesCallbacks arg0, boolean arg1) throws RemoteException { throw unavailable(); }
    @Override public String fetchTokenFor(String arg0) throws RemoteException { throw unavailable(); }
    @Override public void linkAccountToken(String arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public Uri getIconUri(String arg0) throws RemoteException { throw unavailable(); }
    /**
     * This throws instead of returning false, so a caller cannot use it to test for the service
     * without catching RemoteException.
     */
    @Override public boolean isConnected() throws RemoteException { throw unavailable(); }
    @Override public void setSignInRequired(boolean arg0) throws RemoteException { throw unavailable(); }
    @Override public void setRoomOptions(GamesCallbacks arg0, String arg1, int arg2, boolean arg3, boolean arg4) throws RemoteException { throw unavailable(); }
    @Override public DataHolder getGameDataHolder() throws RemoteException { throw unavailable(); }
    @Override public void setSearchable(GamesCallbacks arg0, boolean arg1) throws RemoteException { throw unavailable(); }
    @Override public void setPlayerVisibility(GamesCallbacks arg0, String arg1, String arg2, boolean arg3) throws RemoteException { throw unavailable(); }
    @Override public void setSnapshotPolicy(GamesCallbacks arg0, int arg1, boolean arg2, boolean arg3) throws RemoteException { throw unavailable(); }
    @Override public void setPresenceMode(GamesCallbacks arg0, int arg1, boolean arg2, boolean arg3) throws RemoteException { throw unavailable(); }
    @Override public void setSnapshotOptions(GamesCallbacks arg0, String arg1, int arg2, boolean arg3, boolean arg4, boolean arg5, boolean arg6) throws RemoteException { throw unavailable(); }
    @Override public void setNotificationFlag(GamesCallbacks arg0, String arg1, boolean arg2) throws RemoteException { throw unavailable(); }
    @Override public void setEventMode(GamesCallbacks arg0, boolean arg1) throws RemoteException { throw unavailable(); }
    @Override public void setGameAudit(GamesCallbacks arg0, String arg1, boolean arg2) throws RemoteException { throw unavailable(); }
    @Override public void setProfileVisibility(GamesCallbacks arg0, String arg1, boolean arg2) throws RemoteException { throw unavailable(); }
    @Override public void setGameRequestFlag(GamesCallbacks arg0, String arg1, String arg2, boolean arg3) throws RemoteException { throw unavailable(); }
    @Override public ParcelFileDescriptor openUriFile(Uri arg0) throws RemoteException { throw unavailable(); }
}
