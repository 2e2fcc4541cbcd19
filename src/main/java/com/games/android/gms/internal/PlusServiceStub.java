/*
 * Receives Binder transactions for a Plus-style account and profile service and turns each one
 * into a call on the abstract PlusService methods, which a subclass supplies. asInterface is the
 * client-side entry: it hands back the in-process object when there is one, or a PlusServiceProxy
 * that marshals calls across processes. onTransact is the server-side entry: it checks the
 * interface descriptor, reads arguments in a fixed order, invokes the method, and writes the reply
 * header and any result. Each case's read order has to match the order in which the sending side
 * wrote the parcel.
 */
package com.games.android.gms.internal;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Abstract because it only unmarshals and dispatches; the behaviour of every PlusService method
 * comes from a concrete subclass.
 */
public abstract class PlusServiceStub extends Binder
  implements PlusService
{
  /**
   * Returns null for a null binder, the local PlusService when the binder lives in this process,
   * and otherwise a proxy that forwards each call over the binder.
   */
  public static PlusService asInterface(IBinder binder)
  {
    PlusService service;
    if (binder == null)
    {
      service = null;
    }
    else
    {
      // queryLocalInterface yields an object only for a binder in this process registered under
      // this descriptor; for a remote binder it returns null, so the proxy branch is taken.
      IInterface localInterface = binder.queryLocalInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // The instanceof check guards the cast: a local interface under the same descriptor but of
      // another type falls through to the proxy rather than throwing ClassCastException.
      if ((localInterface != null) && ((localInterface instanceof PlusService)))
        service = (PlusService)localInterface;
      else
        service = new PlusServiceProxy(binder);
    }
    return service;
  }

  /**
   * The code selects the method; data is read strictly in the order the sender wrote it, and reply
   * is filled only for the transaction being handled.
   */
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // Becomes true for each code this switch recognises; unrecognised codes take the value from
    // Binder's own handler.
    boolean handled = false;
    switch (code)
    {
    case 1:
      // enforceInterface reads the descriptor token at the head of the parcel and throws
      // SecurityException on a mismatch, so a parcel meant for another interface never reaches the
      // method.
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // The strong binder is wrapped by CallbackProxy.asInterface so the implementation can
      // deliver results to the caller later; the string is read after it because that is the
      // written order.
      loadPerson(CallbackProxy.asInterface(data.readStrongBinder()), data.readString());
      // Reached only if the method returned normally; the caller reads this header before any
      // result.
      reply.writeNoException();
      handled = true;
      break;
    case 2:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadPersonForAccount(CallbackProxy.asInterface(data.readStrongBinder()), data.readString(), data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 3:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadActivity(CallbackProxy.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 4:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // A leading int acts as a presence flag: nonzero means a PlusRecord follows and is built by
      // its CREATOR, zero means null and no record bytes are consumed.
      writeRecord(data.readInt() != 0 ? (PlusRecord)PlusRecord.CREATOR.createFromParcel(data) : null);
      reply.writeNoException();
      handled = true;
      break;
    case 5:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // The value is fetched before the header is written, so if getAccountName throws, no partial
      // reply is left behind.
      String accountName = getAccountName();
      reply.writeNoException();
      // The result follows the no-exception header, which is the order the reader expects.
      reply.writeString(accountName);
      handled = true;
      break;
    case 6:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      clearDefaultAccount();
      reply.writeNoException();
      handled = true;
      break;
    case 7:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadComments(CallbackProxy.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 8:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadDefaultAccount(CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      handled = true;
      break;
    case 9:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // Two independent presence flags: for example, flags 1 then 0 give a parsed Uri and a null
      // Bundle, with no Bundle bytes read.
      loadImage(CallbackProxy.asInterface(data.readStrongBinder()),
        data.readInt() != 0 ? (Uri)Uri.CREATOR.createFromParcel(data) : null,
        data.readInt() != 0 ? (Bundle)Bundle.CREATOR.createFromParcel(data) : null);
      reply.writeNoException();
      handled = true;
      break;
    case 10:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadCircle(CallbackProxy.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 11:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      updateAccount(data.readString(), data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 12:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // Reads binder, string, string, int, string; swapping any two reads would shift every later
      // value into the wrong parameter.
      loadPeopleList(CallbackProxy.asInterface(data.readStrongBinder()), data.readString(), data.readString(), data.readInt(), data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 13:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadAccounts(CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      handled = true;
      break;
    case 14:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadMedia(CallbackProxy.asInterface(data.readStrongBinder()), data.readInt(), data.readString(),
        data.readInt() != 0 ? (Uri)Uri.CREATOR.createFromParcel(data) : null, data.readString(),
        data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 16:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // Three ints are read in sequence before the string, so their positions alone tell them
      // apart.
      loadPage(CallbackProxy.asInterface(data.readStrongBinder()), data.readInt(), data.readInt(), data.readInt(), data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 17:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      setAccountName(data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 18:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      deleteActivity(CallbackProxy.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 19:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      revokeAccessAndDisconnect(CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      handled = true;
      break;
    case 20:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadMoments(CallbackProxy.asInterface(data.readStrongBinder()), data.readInt(), data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 21:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // Booleans travel as ints: 1 becomes true, 0 becomes false, and any other nonzero value also
      // becomes true.
      setVisibility(CallbackProxy.asInterface(data.readStrongBinder()), data.readString(), data.readInt() != 0);
      reply.writeNoException();
      handled = true;
      break;
    case 22:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // Both flags are decoded in written order, the first int feeding the first boolean
      // parameter.
      updateSettings(CallbackProxy.asInterface(data.readStrongBinder()), data.readInt() != 0, data.readInt() != 0);
      reply.writeNoException();
      handled = true;
      break;
    case 23:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // Three string lists follow the string; createStringArrayList gives null when the sender
      // wrote a negative length, so each list may be null on its own.
      updateCircles(CallbackProxy.asInterface(data.readStrongBinder()), data.readString(), data.createStringArrayList(), data.createStringArrayList(), data.createStringArrayList());
      reply.writeNoException();
      handled = true;
      break;
    case 24:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      removeMoment(CallbackProxy.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 25:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      writeItem(CallbackProxy.asInterface(data.readStrongBinder()), data.readString(),
        data.readInt() != 0 ? (PlusItem)PlusItem.CREATOR.createFromParcel(data) : null);
      reply.writeNoException();
      handled = true;
      break;
    case 26:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadProfile(CallbackProxy.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 27:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // The order is string, boolean-as-int, string, matching the parameter order.
      setFlag(CallbackProxy.asInterface(data.readStrongBinder()), data.readString(), data.readInt() != 0, data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 28:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // Each list element is built with CreatorHolder.CREATOR, so the sender must have written the
      // list with the matching typed-list format.
      shareEntries(CallbackProxy.asInterface(data.readStrongBinder()), data.readString(), data.createTypedArrayList(CreatorHolder.CREATOR));
      reply.writeNoException();
      handled = true;
      break;
    case 29:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // Same layout as case 28 plus a trailing int flag, which is read after the list because it
      // was written after it.
      shareEntriesWithFlag(CallbackProxy.asInterface(data.readStrongBinder()), data.readString(), data.createTypedArrayList(CreatorHolder.CREATOR), data.readInt() != 0);
      reply.writeNoException();
      handled = true;
      break;
    case 30:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // The AppStateData argument uses the same presence-flag convention: zero gives null.
      saveAppState(CallbackProxy.asInterface(data.readStrongBinder()),
        data.readInt() != 0 ? (AppStateData)AppStateData.CREATOR.createFromParcel(data) : null);
      reply.writeNoException();
      handled = true;
      break;
    case 31:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // The extras Bundle comes last and is optional through its own flag.
      shareEntriesWithExtras(CallbackProxy.asInterface(data.readStrongBinder()), data.readString(), data.createTypedArrayList(CreatorHolder.CREATOR),
        data.readInt() != 0 ? (Bundle)Bundle.CREATOR.createFromParcel(data) : null);
      reply.writeNoException();
      handled = true;
      break;
    case 32:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // Like case 14 but without the final string, so exactly one fewer read.
      loadMediaPage(CallbackProxy.asInterface(data.readStrongBinder()), data.readInt(), data.readString(),
        data.readInt() != 0 ? (Uri)Uri.CREATOR.createFromParcel(data) : null, data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 33:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadPost(CallbackProxy.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 34:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadPeopleByIds(CallbackProxy.asInterface(data.readStrongBinder()), data.createStringArrayList());
      reply.writeNoException();
      handled = true;
      break;
    case 35:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadLikes(CallbackProxy.asInterface(data.readStrongBinder()), data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 36:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadPostsPage(CallbackProxy.asInterface(data.readStrongBinder()), data.readString(), data.readInt(), data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 37:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // Reads binder, two strings, a boolean-as-int, then a string.
      loadConversation(CallbackProxy.asInterface(data.readStrongBinder()), data.readString(), data.readString(), data.readInt() != 0, data.readString());
      reply.writeNoException();
      handled = true;
      break;
    case 38:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadNotifications(CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      handled = true;
      break;
    case 39:
      data.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // Two ints and then a string.
      loadStream(CallbackProxy.asInterface(data.readStrongBinder()), data.readInt(), data.readInt(), data.readString());
      reply.writeNoException();
      handled = true;
      break;
    // Interface transaction: report the interface descriptor
    case IBinder.INTERFACE_TRANSACTION:
      // This case has no enforceInterface because it is the descriptor query itself; the caller
      // reads back the descriptor to identify the interface.
      reply.writeString("com.qwxvfg.android.gms.plus.internal.IPlusService");
      handled = true;
      break;
    default:
      // Codes not matched above, such as 15, go to Binder.onTransact, which handles the
      // framework's own codes and returns false for the rest.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    // True tells the Binder layer the reply is valid; false signals an unknown transaction code to
    // the caller.
    return handled;
  }

}
