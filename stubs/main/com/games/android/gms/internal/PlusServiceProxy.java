/* Stand-in for the games-service client library's PlusServiceProxy, the caller side of a remote
   PlusService binder. No such service runs here, so every call fails with RemoteException. */
package com.games.android.gms.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import java.util.ArrayList;

/**
 * Only asBinder touches remote: none of the other calls use the binder or its transact, unlike an
 * AIDL-style proxy, which sends each call across it, so no callback passed in here is ever
 * invoked.
 */
class PlusServiceProxy implements PlusService {
    private final IBinder remote;

    PlusServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private static RemoteException unavailable() {
        return new RemoteException("no PlusService is available");
    }

    @Override public void loadPerson(CallbackProxy arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void loadPersonForAccount(CallbackProxy arg0, String arg1, String arg2) throws RemoteException { throw unavailable(); }
    @Override public void loadActivity(CallbackProxy arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void writeRecord(PlusRecord arg0) throws RemoteException { throw unavailable(); }
    @Override public String getAccountName() throws RemoteException { throw unavailable(); }
    @Override public void clearDefaultAccount() throws RemoteException { throw unavailable(); }
    @Override public void loadComments(CallbackProxy arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void loadDefaultAccount(CallbackProxy arg0) throws RemoteException { throw unavailable(); }
    @Override public void loadImage(CallbackProxy arg0, Uri arg1, Bundle arg2) throws RemoteException { throw unavailable(); }
    @Override public void loadCircle(CallbackProxy arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void updateAccount(String arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void loadPeopleList(CallbackProxy arg0, String arg1, String arg2, int arg3, String arg4) throws RemoteException { throw unavailable(); }
    @Override public void loadAccounts(CallbackProxy arg0) throws RemoteException { throw unavailable(); }
    @Override public void loadMedia(CallbackProxy arg0, int arg1, String arg2, Uri arg3, String arg4, String arg5) throws RemoteException { throw unavailable(); }
    @Override public void loadPage(CallbackProxy arg0, int arg1, int arg2, int arg3, String arg4) throws RemoteException { throw unavailable(); }
    @Override public void setAccountName(String arg0) throws RemoteException { throw unavailable(); }
    @Override public void deleteActivity(CallbackProxy arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void revokeAccessAndDisconnect(CallbackProxy arg0) throws RemoteException { throw unavailable(); }
    @Override public void loadMoments(CallbackProxy arg0, int arg1, String arg2) throws RemoteException { throw unavailable(); }
    @Override public void setVisibility(CallbackProxy arg0, String arg1, boolean arg2) throws RemoteException { throw unavailable(); }
    @Override public void updateSettings(CallbackProxy arg0, boolean arg1, boolean arg2) throws RemoteException { throw unavailable(); }
    @Override public void updateCircles(CallbackProxy arg0, String arg1, ArrayList<String> arg2, ArrayList<String> arg3, ArrayList<String> arg4) throws RemoteException { throw unavailable(); }
    @Override public void removeMoment(CallbackProxy arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void writeItem(CallbackProxy arg0, String arg1, PlusItem arg2) throws RemoteException { throw unavailable(); }
    @Override public void loadProfile(CallbackProxy arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void setFlag(CallbackProxy arg0, String arg1, boolean arg2, String arg3) throws RemoteException { throw unavailable(); }
    @Override public void shareEntries(CallbackProxy arg0, String arg1, ArrayList<CreatorHolder> arg2) throws RemoteException { throw unavailable(); }
    @Override public void shareEntriesWithFlag(CallbackProxy arg0, String arg1, ArrayList<CreatorHolder> arg2, boolean arg3) throws RemoteException { throw unavailable(); }
    @Override public void saveAppState(CallbackProxy arg0, AppStateData arg1) throws RemoteException { throw unavailable(); }
    @Override public void shareEntriesWithExtras(CallbackProxy arg0, String arg1, ArrayList<CreatorHolder> arg2, Bundle arg3) throws RemoteException { throw unavailable(); }
    @Override public void loadMediaPage(CallbackProxy arg0, int arg1, String arg2, Uri arg3, String arg4) throws RemoteException { throw unavailable(); }
    @Override public void loadPost(CallbackProxy arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void loadPeopleByIds(CallbackProxy arg0, ArrayList<String> arg1) throws RemoteException { throw unavailable(); }
    @Override public void loadLikes(CallbackProxy arg0, String arg1) throws RemoteException { throw unavailable(); }
    @Override public void loadPostsPage(CallbackProxy arg0, String arg1, int arg2, String arg3) throws RemoteException { throw unavailable(); }
    @Override public void loadConversation(CallbackProxy arg0, String arg1, String arg2, boolean arg3, String arg4) throws RemoteException { throw unavailable(); }
    @Override public void loadNotifications(CallbackProxy arg0) throws RemoteException { throw unavailable(); }
    @Override public void loadStream(CallbackProxy arg0, int arg1, int arg2, String arg3) throws RemoteException { throw unavailable(); }
}
