/*
 * Receives game-service callbacks over Binder and turns each incoming transaction into a call on
 * the abstract GamesCallbacks methods that a subclass implements. The constructor registers this
 * object under the interface descriptor, and asInterface uses that registration to choose between
 * the local object and a proxy for a binder. onTransact reads each transaction code's arguments
 * from the data parcel in a fixed order and then dispatches to the matching callback. Every
 * handled code except the interface query checks the descriptor first and writes a no-exception
 * header to the reply after the callback returns; codes not listed fall through to Binder's
 * default handling.
 */
package com.games.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.qwxvfg.android.gms.common.data.DataHolder;
import com.qwxvfg.android.gms.games.multiplayer.realtime.RealTimeMessage;

/**
 * Subclasses supply the callback bodies; this class only unmarshals the arguments and routes each
 * call.
 */
public abstract class GamesCallbacksStub extends Binder
  implements GamesCallbacks
{
  public GamesCallbacksStub()
  {
    // Registering the descriptor lets queryLocalInterface in asInterface return this same object
    // when it lives in the caller's process, so in-process callers skip parceling entirely.
    attachInterface(this, "com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
  }

  /**
   * Returns null for a null binder, the binder's own GamesCallbacks when it is local and
   * implements the interface, and otherwise a GamesCallbacksProxy that forwards calls over the
   * binder.
   */
  public static GamesCallbacks asInterface(IBinder binder)
  {
    if (binder == null)
      return null;
    IInterface localInterface = binder.queryLocalInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
    // A local interface registered under the same descriptor but of another type fails the
    // instanceof check, so that binder is wrapped in a proxy instead of being cast.
    if ((localInterface != null) && ((localInterface instanceof GamesCallbacks)))
      return (GamesCallbacks)localInterface;
    return new GamesCallbacksProxy(binder);
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  /**
   * Each case reads arguments in exactly the order the sender wrote them; reading in another order
   * or skipping one would shift every later value in the parcel. Returning true marks the code as
   * handled.
   */
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code)
    {
    default:
      // Codes not listed here go to Binder's default implementation, which handles a few system
      // transactions and may return false for the rest.
      return super.onTransact(code, data, reply, flags);
    case IBinder.INTERFACE_TRANSACTION:
      // Interface query: reply with the descriptor
      reply.writeString("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      // This reply holds only the descriptor string, with no enforceInterface check before it and
      // no exception header after it.
      return true;
    case 5001:
      // enforceInterface throws SecurityException when the parcel's descriptor header does not
      // match, so a transaction meant for another interface is rejected before any argument is
      // read.
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      // Java evaluates arguments left to right, so the int is read before the string, matching the
      // order in which they were written.
      onGameLoaded(data.readInt(), data.readString());
      // A caller that reads the reply with readException expects this header first, so it is
      // written even though the callback returns nothing.
      reply.writeNoException();
      return true;
    case 5002:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder loadedData;
      // A leading int flags whether a DataHolder follows. A value of 0 means the sender wrote null
      // and no holder bytes are present; any other value means the holder is unparceled from the
      // bytes that follow. Every DataHolder argument below uses the same pattern.
      if (data.readInt() != 0)
        loadedData = DataHolder.Creator.createFromParcel(data);
      else
        loadedData = null;
      onDataLoaded(loadedData);
      reply.writeNoException();
      return true;
    case 5003:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      onInvitationAccepted(data.readInt(), data.readString());
      reply.writeNoException();
      return true;
    case 5004:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder bufferData;
      if (data.readInt() != 0)
        bufferData = DataHolder.Creator.createFromParcel(data);
      else
        bufferData = null;
      onBuffersLoaded(bufferData);
      reply.writeNoException();
      return true;
    case 5005:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder firstData;
      if (data.readInt() != 0)
        firstData = DataHolder.Creator.createFromParcel(data);
      else
        firstData = null;
      // The second holder has its own presence flag after the first holder's bytes, so either or
      // both may arrive as null; for example, flags 1 then 0 give a non-null first holder and a
      // null second.
      DataHolder secondData;
      if (data.readInt() != 0)
        secondData = DataHolder.Creator.createFromParcel(data);
      else
        secondData = null;
      onDataPairLoaded(firstData, secondData);
      reply.writeNoException();
      return true;
    case 5006:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder submittedData;
      if (data.readInt() != 0)
        submittedData = DataHolder.Creator.createFromParcel(data);
      else
        submittedData = null;
      onDataSubmitted(submittedData);
      reply.writeNoException();
      return true;
    case 5007:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder receivedData;
      if (data.readInt() != 0)
        receivedData = DataHolder.Creator.createFromParcel(data);
      else
        receivedData = null;
      onDataReceived(receivedData);
      reply.writeNoException();
      return true;
    case 5008:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder createdData;
      if (data.readInt() != 0)
        createdData = DataHolder.Creator.createFromParcel(data);
      else
        createdData = null;
      onDataCreated(createdData);
      reply.writeNoException();
      return true;
    case 5009:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder changedData;
      if (data.readInt() != 0)
        changedData = DataHolder.Creator.createFromParcel(data);
      else
        changedData = null;
      onDataChanged(changedData);
      reply.writeNoException();
      return true;
    case 5010:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder removedData;
      if (data.readInt() != 0)
        removedData = DataHolder.Creator.createFromParcel(data);
      else
        removedData = null;
      onDataRemoved(removedData);
      reply.writeNoException();
      return true;
    case 5011:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder refreshedData;
      if (data.readInt() != 0)
        refreshedData = DataHolder.Creator.createFromParcel(data);
      else
        refreshedData = null;
      onDataRefreshed(refreshedData);
      reply.writeNoException();
      return true;
    case 5012:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder resolvedData;
      if (data.readInt() != 0)
        resolvedData = DataHolder.Creator.createFromParcel(data);
      else
        resolvedData = null;
      onDataResolved(resolvedData);
      reply.writeNoException();
      return true;
    case 5013:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      // Callbacks that carry only plain values read them directly, with no presence flag.
      onStatusNotified(data.readInt());
      reply.writeNoException();
      return true;
    case 5014:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder fetchedData;
      if (data.readInt() != 0)
        fetchedData = DataHolder.Creator.createFromParcel(data);
      else
        fetchedData = null;
      onDataFetched(fetchedData);
      reply.writeNoException();
      return true;
    case 5015:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      onAchievementUpdated(data.readInt());
      reply.writeNoException();
      return true;
    case 5016:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      // No arguments follow the descriptor for this code.
      onSignedOut();
      reply.writeNoException();
      return true;
    case 5017:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder addedData;
      if (data.readInt() != 0)
        addedData = DataHolder.Creator.createFromParcel(data);
      else
        addedData = null;
      onDataAdded(addedData);
      reply.writeNoException();
      return true;
    case 5018:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder storedData;
      if (data.readInt() != 0)
        storedData = DataHolder.Creator.createFromParcel(data);
      else
        storedData = null;
      onDataStored(storedData);
      reply.writeNoException();
      return true;
    case 5019:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder clearedData;
      if (data.readInt() != 0)
        clearedData = DataHolder.Creator.createFromParcel(data);
      else
        clearedData = null;
      onDataCleared(clearedData);
      reply.writeNoException();
      return true;
    case 5020:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      onScoreSubmitted(data.readInt(), data.readString());
      reply.writeNoException();
      return true;
    case 5021:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder syncedData;
      if (data.readInt() != 0)
        syncedData = DataHolder.Creator.createFromParcel(data);
      else
        syncedData = null;
      onDataSynced(syncedData);
      reply.writeNoException();
      return true;
    case 5022:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder committedData;
      if (data.readInt() != 0)
        committedData = DataHolder.Creator.createFromParcel(data);
      else
        committedData = null;
      onDataCommitted(committedData);
      reply.writeNoException();
      return true;
    case 5023:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder appliedData;
      if (data.readInt() != 0)
        appliedData = DataHolder.Creator.createFromParcel(data);
      else
        appliedData = null;
      onDataApplied(appliedData);
      reply.writeNoException();
      return true;
    case 5024:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder mergedData;
      if (data.readInt() != 0)
        mergedData = DataHolder.Creator.createFromParcel(data);
      else
        mergedData = null;
      onDataMerged(mergedData);
      reply.writeNoException();
      return true;
    case 5025:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder savedData;
      if (data.readInt() != 0)
        savedData = DataHolder.Creator.createFromParcel(data);
      else
        savedData = null;
      onDataSaved(savedData);
      reply.writeNoException();
      return true;
    case 5026:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder loadedStringsData;
      if (data.readInt() != 0)
        loadedStringsData = DataHolder.Creator.createFromParcel(data);
      else
        loadedStringsData = null;
      // The string array is read after the holder, so it sits after the holder's bytes, or right
      // after a 0 flag when the holder is null; createStringArray returns null if the sender wrote
      // a null array.
      onDataStringsLoaded(loadedStringsData, data.createStringArray());
      reply.writeNoException();
      return true;
    case 5027:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder updatedStringsData;
      if (data.readInt() != 0)
        updatedStringsData = DataHolder.Creator.createFromParcel(data);
      else
        updatedStringsData = null;
      onDataStringsUpdated(updatedStringsData, data.createStringArray());
      reply.writeNoException();
      return true;
    case 5028:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder submittedStringsData;
      if (data.readInt() != 0)
        submittedStringsData = DataHolder.Creator.createFromParcel(data);
      else
        submittedStringsData = null;
      onDataStringsSubmitted(submittedStringsData, data.createStringArray());
      reply.writeNoException();
      return true;
    case 5029:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder receivedStringsData;
      if (data.readInt() != 0)
        receivedStringsData = DataHolder.Creator.createFromParcel(data);
      else
        receivedStringsData = null;
      onDataStringsReceived(receivedStringsData, data.createStringArray());
      reply.writeNoException();
      return true;
    case 5030:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder createdStringsData;
      if (data.readInt() != 0)
        createdStringsData = DataHolder.Creator.createFromParcel(data);
      else
        createdStringsData = null;
      onDataStringsCreated(createdStringsData, data.createStringArray());
      reply.writeNoException();
      return true;
    case 5031:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder changedStringsData;
      if (data.readInt() != 0)
        changedStringsData = DataHolder.Creator.createFromParcel(data);
      else
        changedStringsData = null;
      onDataStringsChanged(changedStringsData, data.createStringArray());
      reply.writeNoException();
      return true;
    case 5032:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      RealTimeMessage message;
      // The message is built through RealTimeMessage.CREATOR rather than DataHolder's creator, but
      // it uses the same non-zero presence flag.
      if (data.readInt() != 0)
        message = (RealTimeMessage)RealTimeMessage.CREATOR.createFromParcel(data);
      else
        message = null;
      onRealTimeMessage(message);
      reply.writeNoException();
      return true;
    case 5033:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      // Two ints and then a string are read in that order, so the first int read is the first
      // argument.
      onTurnResult(data.readInt(), data.readInt(), data.readString());
      reply.writeNoException();
      return true;
    case 5034:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      // The boolean travels as an int, and any non-zero value becomes true: 1 and 5 both map to
      // true, while only 0 maps to false.
      onPlayerUpdated(data.readInt(), data.readString(), data.readInt() != 0);
      reply.writeNoException();
      return true;
    case 5035:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder updatedData;
      if (data.readInt() != 0)
        updatedData = DataHolder.Creator.createFromParcel(data);
      else
        updatedData = null;
      onDataUpdated(updatedData);
      reply.writeNoException();
      return true;
    case 5036:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      onRequestAccepted(data.readInt());
      reply.writeNoException();
      return true;
    case 5037:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder joinedData;
      if (data.readInt() != 0)
        joinedData = DataHolder.Creator.createFromParcel(data);
      else
        joinedData = null;
      onDataJoined(joinedData);
      reply.writeNoException();
      return true;
    case 5038:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder transferredData;
      if (data.readInt() != 0)
        transferredData = DataHolder.Creator.createFromParcel(data);
      else
        transferredData = null;
      onDataTransferred(transferredData);
      reply.writeNoException();
      return true;
    case 5039:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      DataHolder verifiedData;
      if (data.readInt() != 0)
        verifiedData = DataHolder.Creator.createFromParcel(data);
      else
        verifiedData = null;
      onDataVerified(verifiedData);
      reply.writeNoException();
      return true;
    case 5040:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      onDisconnected(data.readInt());
      reply.writeNoException();
      return true;
    // Both codes in the 6000 range carry a single string and no flag.
    case 6001:
      data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
      onSessionStarted(data.readString());
      reply.writeNoException();
      return true;
    // This case has no body, so control leaves the switch and runs the statements after it. Every
    // other case returns inside the switch, so only code 6002 reaches them.
    case 6002:
    }
    // Code 6002 gets the same descriptor check and single-string read as code 6001, but the string
    // is delivered to onSessionEnded.
    data.enforceInterface("com.qwxvfg.android.gms.games.internal.IGamesCallbacks");
    onSessionEnded(data.readString());
    reply.writeNoException();
    return true;
  }
}
