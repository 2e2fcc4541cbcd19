/*
 * Receives incoming Binder transactions for the games service and turns each one into a call on an
 * abstract GamesService method that a subclass implements. asInterface is the client-side entry:
 * it returns the in-process object when one is registered, and otherwise a GamesServiceProxy
 * around the remote binder. onTransact is the server-side entry. For each known code it checks the
 * interface token, reads the arguments from the data parcel in the fixed order the sender wrote
 * them, and calls the method. It then writes a no-exception header and any return value into the
 * reply. Nullable parcelables travel as an int presence flag followed by the object, and booleans
 * travel as ints.
 */
package com.games.android.gms.internal;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import com.qwxvfg.android.gms.common.data.DataHolder;

/**
 * Abstract because it supplies only the unmarshalling. Every GamesService method is left to a
 * concrete subclass, and that subclass is what actually runs when a remote caller sends a
 * transaction.
 */
public abstract class GamesServiceStub extends Binder
  implements GamesService
{
  /**
   * Converts a raw IBinder into a GamesService that callers can use. A null binder yields null
   * rather than a proxy, so callers must check the result before use.
   */
  public static GamesService asInterface(IBinder binder)
  {
    if (binder == null)
      return null;
    // queryLocalInterface returns an object only when the binder lives in this process and was
    // attached under this descriptor. For a binder from another process it returns null.
    IInterface localInterface = binder.queryLocalInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
    // The instanceof check guards the cast. A local interface registered under the same descriptor
    // but of another type falls through to the proxy branch instead of throwing
    // ClassCastException.
    if ((localInterface != null) && ((localInterface instanceof GamesService)))
      return (GamesService)localInterface;
    // Remote case: each call builds a new wrapper around the same binder, so proxies are not
    // cached here.
    return new GamesServiceProxy(binder);
  }

  /**
   * Runs on a Binder thread of the receiving process, so the called methods may be entered
   * concurrently by several callers. The parcel layout for each code is fixed by the order of the
   * reads below and must match the writer exactly. Parcel reads are positional, so one extra or
   * missing read misaligns every later value.
   */
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // Stays true for every code handled here. Only the fallback to the superclass can change it,
    // and false tells the Binder framework that the code was not recognised.
    boolean handled = true;
    switch (code)
    {
    case 5001:
      // enforceInterface reads the interface token the sender wrote first and throws
      // SecurityException if it is not this descriptor. It must therefore run before any argument
      // is read, and every numbered case begins with it.
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setSessionTimeout(data.readLong());
      // writeNoException comes after the call returns. If the called method throws, this header is
      // never written here and the exception propagates out of onTransact instead.
      reply.writeNoException();
      break;
    case 5002:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // The binder is wrapped by GamesCallbacksStub.asInterface before the call, so
      // implementations receive a callbacks interface rather than a raw IBinder. The same
      // conversion is used wherever a callback argument appears below.
      registerCallbacks(GamesCallbacksStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      break;
    case 5003:
    {
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      String playerId = getCurrentPlayerId();
      reply.writeNoException();
      // The no-exception header must come before the result because the reader checks it first.
      // writeString accepts null, so a null player id is sent as a null string.
      reply.writeString(playerId);
      break;
    }
    case 5004:
    {
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      Bundle connectionHint = getConnectionHint();
      reply.writeNoException();
      // Nullable return: a 1 flag followed by the Bundle, or a lone 0 when the method returned
      // null. The flag tells the reader whether an object follows.
      if (connectionHint != null)
      {
        reply.writeInt(1);
        // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, which marks the object as a return value. The
        // break inside the branch skips the 0 flag below.
        connectionHint.writeToParcel(reply, 1);
        break;
      }
      reply.writeInt(0);
      break;
    }
    case 5005:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // Java evaluates arguments left to right, so the binder is read before the presence flag. A
      // flag of 0 gives a null Bundle and consumes no Bundle bytes, while any non-zero flag makes
      // Bundle.CREATOR read one.
      registerClientBinder(data.readStrongBinder(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
      reply.writeNoException();
      break;
    case 5006:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      disconnect();
      reply.writeNoException();
      break;
    case 5007:
    {
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      String displayName = getDisplayName();
      reply.writeNoException();
      reply.writeString(displayName);
      break;
    }
    case 5008:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      loadGameDetails(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      break;
    case 5009:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setPlayerNickname(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readString());
      reply.writeNoException();
      break;
    case 5010:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      unregisterListener(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      break;
    case 5011:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // Four values, in this order: callbacks binder, string, boolean as int (0 is false, 1 or any
      // other non-zero value is true), then a length-prefixed long array. A negative length read
      // by createLongArray produces null rather than an empty array.
      unlockAchievements(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readInt() != 0, data.createLongArray());
      reply.writeNoException();
      break;
    case 5012:
    {
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      String accountName = getAccountName();
      reply.writeNoException();
      reply.writeString(accountName);
      break;
    }
    case 5013:
    {
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      DataHolder playerData = getPlayerDataHolder();
      reply.writeNoException();
      // Same presence-flag form as the Bundle return. Case 5502 repeats it for the game
      // DataHolder.
      if (playerData != null)
      {
        reply.writeInt(1);
        playerData.writeToParcel(reply, 1);
        break;
      }
      reply.writeInt(0);
      break;
    }
    case 5014:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      clearLeaderboard(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      break;
    case 5015:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // The first int is passed through as a number, while the next two become booleans. If the
      // sender writes 3, 0 and 2, the call receives 3, false and true.
      configureInbox(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt() != 0, data.readInt() != 0);
      reply.writeNoException();
      break;
    case 5016:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      submitScore(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readLong());
      reply.writeNoException();
      break;
    case 5017:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      unregisterCallbacks(GamesCallbacksStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      break;
    case 5018:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      removeInvitation(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      break;
    case 5019:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // Three ints and then a boolean follow the string. Case 5020 reads the identical layout, so
      // both methods share one wire format and differ only by code.
      loadLeaderboardPage(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readInt(), data.readInt(), data.readInt(), data.readInt() != 0);
      reply.writeNoException();
      break;
    case 5020:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      loadBoardPage(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readInt(), data.readInt(), data.readInt(), data.readInt() != 0);
      reply.writeNoException();
      break;
    case 5021:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // The nullable Bundle sits between the callbacks binder and two ints, so its presence flag
      // must be read before those ints. If the sender wrote flag 0, the next value read is the
      // first int.
      connectToRoom(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, data.readInt(), data.readInt());
      reply.writeNoException();
      break;
    case 5022:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      unregisterSessionListener(GamesCallbacksStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      break;
    case 5023:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // Two binders are read here. The first becomes callbacks, and the second is passed on
      // unconverted as a raw IBinder. Case 5024 has the same layout.
      registerListener(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readStrongBinder(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
      reply.writeNoException();
      break;
    case 5024:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      registerSessionListener(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readStrongBinder(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
      reply.writeNoException();
      break;
    case 5025:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // Layout: callbacks binder, string, int, raw binder, then a flagged Bundle. Unlike case
      // 5023, the int comes before the second binder.
      submitScoreWithObserver(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readInt(), data.readStrongBinder(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
      reply.writeNoException();
      break;
    case 5026:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      unregisterSnapshotListener(GamesCallbacksStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      break;
    case 5027:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      cancelRoomInvite(GamesCallbacksStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      break;
    case 5028:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // There is no callbacks binder in this layout, so the first value after the token is the
      // string.
      setServiceStatus(data.readString(), data.readInt());
      reply.writeNoException();
      break;
    case 5029:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setServiceLevel(data.readString(), data.readInt());
      reply.writeNoException();
      break;
    case 5030:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // The longest layout here: callbacks binder, raw binder, int, string array, flagged Bundle,
      // boolean, long. createStringArray reads a length and then that many strings. A wrong count
      // on the sending side therefore shifts the Bundle flag and every value after it.
      createRoomSession(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readStrongBinder(), data.readInt(), data.createStringArray(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, data.readInt() != 0, data.readLong());
      reply.writeNoException();
      break;
    case 5031:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      joinRoomSession(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readStrongBinder(), data.readString(), data.readInt() != 0, data.readLong());
      reply.writeNoException();
      break;
    case 5032:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      declineInvitation(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      break;
    case 5033:
    {
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // The int result is written after the no-exception header. The byte array is
      // length-prefixed, and a negative length yields null from createByteArray.
      int uploadResult = uploadSnapshotWithCallback(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.createByteArray(), data.readString(), data.readString());
      reply.writeNoException();
      reply.writeInt(uploadResult);
      break;
    }
    case 5034:
    {
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // Unlike case 5033 there is no callbacks binder here, so the byte array is the first value
      // after the token.
      int uploadResult = uploadSnapshotData(data.createByteArray(), data.readString(), data.createStringArray());
      reply.writeNoException();
      reply.writeInt(uploadResult);
      break;
    }
    case 5035:
    {
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      String eventName = getEventName(data.readString());
      reply.writeNoException();
      reply.writeString(eventName);
      break;
    }
    case 5036:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setPopupGravity(data.readInt());
      reply.writeNoException();
      break;
    case 5037:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      acceptInvitation(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      break;
    case 5038:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setPlayerTag(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readString());
      reply.writeNoException();
      break;
    case 5039:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      loadScoresPage(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readString(), data.readInt(), data.readInt(), data.readInt(), data.readInt() != 0);
      reply.writeNoException();
      break;
    case 5040:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      loadLeaderboardScores(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readString(), data.readInt(), data.readInt(), data.readInt(), data.readInt() != 0);
      reply.writeNoException();
      break;
    case 5041:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      claimReward(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readString());
      reply.writeNoException();
      break;
    case 5042:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      acceptRequest(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      break;
    case 5043:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      dismissRequest(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      break;
    case 5044:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // Two ints and then two booleans. Nothing in the parcel labels the ints, so the order in
      // which the sender writes them decides which parameter each one fills.
      configureNotifications(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt(), data.readInt() != 0, data.readInt() != 0);
      reply.writeNoException();
      break;
    case 5045:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setLeaderboardFilter(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readInt(), data.readInt() != 0, data.readInt() != 0);
      reply.writeNoException();
      break;
    case 5046:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setFriendsFilter(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt() != 0, data.readInt() != 0);
      reply.writeNoException();
      break;
    case 5047:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      cancelLeaderboardRequest(GamesCallbacksStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      break;
    case 5048:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setMessageFilter(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt() != 0, data.readInt() != 0);
      reply.writeNoException();
      break;
    case 5049:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      cancelRequest(GamesCallbacksStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      break;
    case 5050:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      revokeToken(data.readString());
      reply.writeNoException();
      break;
    case 5051:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setAchievementSteps(data.readString(), data.readString(), data.readInt());
      reply.writeNoException();
      break;
    case 5052:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      dismissNotification(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      break;
    case 5053:
    {
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      int pendingCount = getPendingCount(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      reply.writeInt(pendingCount);
      break;
    }
    case 5054:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setAutoSignIn(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readInt() != 0);
      reply.writeNoException();
      break;
    case 5055:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setMaxEvents(data.readString(), data.readInt());
      reply.writeNoException();
      break;
    case 5056:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      unregisterLeaderboardListener(GamesCallbacksStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      break;
    case 5057:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      cancelNotification(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      break;
    case 5058:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setInvitationTime(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readLong());
      reply.writeNoException();
      break;
    case 5059:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setClientDelay(data.readLong());
      reply.writeNoException();
      break;
    case 5060:
    {
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // The integer result is written directly after the header. No presence flag is needed
      // because an int cannot be null.
      int playerRank = getPlayerRank(data.readString());
      reply.writeNoException();
      reply.writeInt(playerRank);
      break;
    }
    case 5061:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      cancelInvitation(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      break;
    case 5062:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      leaveSession(GamesCallbacksStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      break;
    case 5063:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setSoundEnabled(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readInt() != 0);
      reply.writeNoException();
      break;
    case 5064:
    {
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      String token = fetchTokenFor(data.readString());
      reply.writeNoException();
      reply.writeString(token);
      break;
    }
    case 5065:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      linkAccountToken(data.readString(), data.readString());
      reply.writeNoException();
      break;
    case 5066:
    {
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // Same flag convention as the Bundle and DataHolder returns: 1 followed by the Uri, or 0 for
      // null.
      Uri iconUri = getIconUri(data.readString());
      reply.writeNoException();
      if (iconUri != null)
      {
        reply.writeInt(1);
        iconUri.writeToParcel(reply, 1);
        break;
      }
      reply.writeInt(0);
      break;
    }
    case 5067:
    {
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      boolean connected = isConnected();
      reply.writeNoException();
      // Booleans are returned as ints, 1 for true and 0 for false, matching how boolean arguments
      // are read above.
      reply.writeInt(connected ? 1 : 0);
      break;
    }
    case 5068:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setSignInRequired(data.readInt() != 0);
      reply.writeNoException();
      break;
    case 5501:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setRoomOptions(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readInt(), data.readInt() != 0, data.readInt() != 0);
      reply.writeNoException();
      break;
    case 5502:
    {
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      DataHolder gameData = getGameDataHolder();
      reply.writeNoException();
      if (gameData != null)
      {
        reply.writeInt(1);
        gameData.writeToParcel(reply, 1);
        break;
      }
      reply.writeInt(0);
      break;
    }
    case 6001:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setSearchable(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readInt() != 0);
      reply.writeNoException();
      break;
    case 6002:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setPlayerVisibility(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readString(), data.readInt() != 0);
      reply.writeNoException();
      break;
    case 6003:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setSnapshotPolicy(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt() != 0, data.readInt() != 0);
      reply.writeNoException();
      break;
    case 6004:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setPresenceMode(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt() != 0, data.readInt() != 0);
      reply.writeNoException();
      break;
    case 6501:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // One int and then four booleans, and each boolean consumes a full int from the parcel.
      setSnapshotOptions(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readInt(), data.readInt() != 0, data.readInt() != 0, data.readInt() != 0, data.readInt() != 0);
      reply.writeNoException();
      break;
    case 6502:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setNotificationFlag(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readInt() != 0);
      reply.writeNoException();
      break;
    case 6503:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setEventMode(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readInt() != 0);
      reply.writeNoException();
      break;
    case 6504:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setGameAudit(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readInt() != 0);
      reply.writeNoException();
      break;
    case 6505:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setProfileVisibility(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readInt() != 0);
      reply.writeNoException();
      break;
    case 6506:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      setGameRequestFlag(GamesCallbacksStub.asInterface(data.readStrongBinder()), data.readString(), data.readString(), data.readInt() != 0);
      reply.writeNoException();
      break;
    case 6507:
    {
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesService");
      // The Uri argument uses the presence-flag convention, so a flag of 0 passes null to
      // openUriFile.
      ParcelFileDescriptor descriptor = openUriFile(data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null);
      reply.writeNoException();
      if (descriptor != null)
      {
        reply.writeInt(1);
        // Writing a ParcelFileDescriptor with PARCELABLE_WRITE_RETURN_VALUE closes the local
        // descriptor once it is written. The receiving process then owns the duplicated file
        // descriptor.
        descriptor.writeToParcel(reply, 1);
        break;
      }
      reply.writeInt(0);
      break;
    }
    // Interface transaction: reply with the interface descriptor
    case IBinder.INTERFACE_TRANSACTION:
      // This case has no enforceInterface and no no-exception header, because the framework's
      // descriptor query expects only the string. That string must equal the token checked in the
      // other cases.
      reply.writeString("com.qwxvfg.android.gms.games.internal.IGamesService");
      break;
    default:
      // Codes not listed fall through to Binder.onTransact, which handles the framework's standard
      // codes and returns false for any other. An unknown code is therefore reported as unhandled
      // rather than as an error.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
