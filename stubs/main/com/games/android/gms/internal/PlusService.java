/* Stand-in for the games-service client library's PlusService declaration, the profile service interface:
   the calls its Stub dispatches, as the Stub calls them. */
package com.games.android.gms.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.ArrayList;

/**
 * Declares the profile-service calls, and each of them may throw RemoteException. Most take a
 * CallbackProxy first; the others pass a record, account names or nothing.
 */
public interface PlusService extends IInterface {
    void loadPerson(CallbackProxy arg0, String arg1) throws RemoteException;
    void loadPersonForAccount(CallbackProxy arg0, String arg1, String arg2) throws RemoteException;
    void loadActivity(CallbackProxy arg0, String arg1) throws RemoteException;
    void writeRecord(PlusRecord arg0) throws RemoteException;
    String getAccountName() throws RemoteException;
    void clearDefaultAccount() throws RemoteException;
    void loadComments(CallbackProxy arg0, String arg1) throws RemoteException;
    void loadDefaultAccount(CallbackProxy arg0) throws RemoteException;
    void loadImage(CallbackProxy arg0, Uri arg1, Bundle arg2) throws RemoteException;
    void loadCircle(CallbackProxy arg0, String arg1) throws RemoteException;
    void updateAccount(String arg0, String arg1) throws RemoteException;
    void loadPeopleList(CallbackProxy arg0, String arg1, String arg2, int arg3, String arg4) throws RemoteException;
    void loadAccounts(CallbackProxy arg0) throws RemoteException;
    void loadMedia(CallbackProxy arg0, int arg1, String arg2, Uri arg3, String arg4, String arg5) throws RemoteException;
    void loadPage(CallbackProxy arg0, int arg1, int arg2, int arg3, String arg4) throws RemoteException;
    void setAccountName(String arg0) throws RemoteException;
    void deleteActivity(CallbackProxy arg0, String arg1) throws RemoteException;
    void revokeAccessAndDisconnect(CallbackProxy arg0) throws RemoteException;
    void loadMoments(CallbackProxy arg0, int arg1, String arg2) throws RemoteException;
    void setVisibility(CallbackProxy arg0, String arg1, boolean arg2) throws RemoteException;
    void updateSettings(CallbackProxy arg0, boolean arg1, boolean arg2) throws RemoteException;
    void updateCircles(CallbackProxy arg0, String arg1, ArrayList<String> arg2, ArrayList<String> arg3, ArrayList<String> arg4) throws RemoteException;
    void removeMoment(CallbackProxy arg0, String arg1) throws RemoteException;
    void writeItem(CallbackProxy arg0, String arg1, PlusItem arg2) throws RemoteException;
    void loadProfile(CallbackProxy arg0, String arg1) throws RemoteException;
    void setFlag(CallbackProxy arg0, String arg1, boolean arg2, String arg3) throws RemoteException;
    void shareEntries(CallbackProxy arg0, String arg1, ArrayList<CreatorHolder> arg2) throws RemoteException;
    void shareEntriesWithFlag(CallbackProxy arg0, String arg1, ArrayList<CreatorHolder> arg2, boolean arg3) throws RemoteException;
    void saveAppState(CallbackProxy arg0, AppStateData arg1) throws RemoteException;
    void shareEntriesWithExtras(CallbackProxy arg0, String arg1, ArrayList<CreatorHolder> arg2, Bundle arg3) throws RemoteException;
    void loadMediaPage(CallbackProxy arg0, int arg1, String arg2, Uri arg3, String arg4) throws RemoteException;
    void loadPost(CallbackProxy arg0, String arg1) throws RemoteException;
    void loadPeopleByIds(CallbackProxy arg0, ArrayList<String> arg1) throws RemoteException;
    void loadLikes(CallbackProxy arg0, String arg1) throws RemoteException;
    void loadPostsPage(CallbackProxy arg0, String arg1, int arg2, String arg3) throws RemoteException;
    void loadConversation(CallbackProxy arg0, String arg1, String arg2, boolean arg3, String arg4) throws RemoteException;
    void loadNotifications(CallbackProxy arg0) throws RemoteException;
    void loadStream(CallbackProxy arg0, int arg1, int arg2, String arg3) throws RemoteException;
}
