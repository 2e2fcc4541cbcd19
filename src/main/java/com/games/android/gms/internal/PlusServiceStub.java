package com.games.android.gms.internal;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server side of the binder interface. Incoming transaction codes are mapped to the abstract
 * PlusService methods, and each argument is read from the request parcel.
 */
public abstract class PlusServiceStub extends Binder
  implements PlusService
{
  /**
   * Returns null for a null binder. If the binder lives in this process, its own object is
   * returned as is. Otherwise it is wrapped in a PlusServiceProxy so calls go through transact.
   */
  public static PlusService asInterface(IBinder paramIBinder)
  {
    PlusService localPlusService;
    if (paramIBinder == null)
    {
      localPlusService = null;
    }
    else
    {
      // The local interface is found only when the binder was registered in this process under the
      // same descriptor string. Across processes this yields null.
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // The instanceof check keeps a local object registered under this descriptor but of another
      // type from being cast. Such an object gets a proxy instead.
      if ((localIInterface != null) && ((localIInterface instanceof PlusService)))
        localPlusService = (PlusService)localIInterface;
      else
        localPlusService = new PlusServiceProxy(paramIBinder);
    }
    return localPlusService;
  }

  /**
   * Arguments are read in the exact order the caller wrote them. Java evaluates call arguments
   * left to right, so the inline reads inside each call consume the parcel in sequence. Reordering
   * parameters or reads breaks the wire format for every caller.
   */
  @Override
  public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    // Every branch assigns this. False is only the starting value.
    boolean bool = false;
    switch (paramInt1)
    {
    case 1:
      // enforceInterface throws a SecurityException when the request was written for a different
      // descriptor. No arguments are read from a mismatched parcel.
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // The callback binder comes first in every request that has one. Only its wrapped proxy
      // reaches the method.
      loadPerson(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString());
      // The reply starts with the no-exception header, which the caller checks before reading
      // anything else. Methods that return void put nothing after it.
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 2:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadPersonForAccount(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString(), paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 3:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadActivity(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 4:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // A nullable parcelable travels as an int flag followed by the object. Zero means null and
      // nothing more is read. Any other value means the object's fields come next.
      writeRecord(paramParcel1.readInt() != 0 ? (PlusRecord)PlusRecord.CREATOR.createFromParcel(paramParcel1) : null);
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 5:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // The call runs before the header is written. Any exception it throws therefore ends the
      // transaction before a reply is built.
      String str = getAccountName();
      paramParcel2.writeNoException();
      // The string goes after the header because the caller reads the header first.
      paramParcel2.writeString(str);
      bool = true;
      break;
    case 6:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      clearDefaultAccount();
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 7:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadComments(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 8:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadDefaultAccount(CallbackProxy.asInterface(paramParcel1.readStrongBinder()));
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 9:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // The URI flag and URI come before the Bundle flag and Bundle. Each flag is read only after
      // the previous object has been fully consumed.
      loadImage(CallbackProxy.asInterface(paramParcel1.readStrongBinder()),
        paramParcel1.readInt() != 0 ? (Uri)Uri.CREATOR.createFromParcel(paramParcel1) : null,
        paramParcel1.readInt() != 0 ? (Bundle)Bundle.CREATOR.createFromParcel(paramParcel1) : null);
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 10:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadCircle(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 11:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      updateAccount(paramParcel1.readString(), paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 12:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadPeopleList(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString(), paramParcel1.readString(), paramParcel1.readInt(), paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 13:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadAccounts(CallbackProxy.asInterface(paramParcel1.readStrongBinder()));
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 14:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // Mixed order: int, string, flagged Uri, then two strings. The second string is read only
      // after the Uri's contents have been consumed.
      loadMedia(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readInt(), paramParcel1.readString(),
        paramParcel1.readInt() != 0 ? (Uri)Uri.CREATOR.createFromParcel(paramParcel1) : null, paramParcel1.readString(),
        paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 16:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadPage(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readInt(), paramParcel1.readInt(), paramParcel1.readInt(), paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 17:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      setAccountName(paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 18:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      deleteActivity(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 19:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      revokeAccessAndDisconnect(CallbackProxy.asInterface(paramParcel1.readStrongBinder()));
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 20:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadMoments(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readInt(), paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 21:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // Booleans travel as ints, and any nonzero value counts as true.
      setVisibility(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString(), paramParcel1.readInt() != 0);
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 22:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      updateSettings(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readInt() != 0, paramParcel1.readInt() != 0);
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 23:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // Three string lists are read one after another. A list the caller wrote as null comes back
      // as null here, not as an empty list.
      updateCircles(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString(), paramParcel1.createStringArrayList(), paramParcel1.createStringArrayList(), paramParcel1.createStringArrayList());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 24:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      removeMoment(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 25:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      writeItem(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString(),
        paramParcel1.readInt() != 0 ? (PlusItem)PlusItem.CREATOR.createFromParcel(paramParcel1) : null);
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 26:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadProfile(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 27:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      setFlag(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString(), paramParcel1.readInt() != 0, paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 28:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      // Entries are rebuilt with CreatorHolder.CREATOR. The list must have been written as a typed
      // list of the same parcelable type.
      shareEntries(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString(), paramParcel1.createTypedArrayList(CreatorHolder.CREATOR));
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 29:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      shareEntriesWithFlag(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString(), paramParcel1.createTypedArrayList(CreatorHolder.CREATOR), paramParcel1.readInt() != 0);
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 30:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      saveAppState(CallbackProxy.asInterface(paramParcel1.readStrongBinder()),
        paramParcel1.readInt() != 0 ? (AppStateData)AppStateData.CREATOR.createFromParcel(paramParcel1) : null);
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 31:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      shareEntriesWithExtras(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString(), paramParcel1.createTypedArrayList(CreatorHolder.CREATOR),
        paramParcel1.readInt() != 0 ? (Bundle)Bundle.CREATOR.createFromParcel(paramParcel1) : null);
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 32:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadMediaPage(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readInt(), paramParcel1.readString(),
        paramParcel1.readInt() != 0 ? (Uri)Uri.CREATOR.createFromParcel(paramParcel1) : null, paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 33:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadPost(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 34:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadPeopleByIds(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.createStringArrayList());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 35:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadLikes(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 36:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadPostsPage(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString(), paramParcel1.readInt(), paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 37:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadConversation(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readString(), paramParcel1.readString(), paramParcel1.readInt() != 0, paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 38:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadNotifications(CallbackProxy.asInterface(paramParcel1.readStrongBinder()));
      paramParcel2.writeNoException();
      bool = true;
      break;
    case 39:
      paramParcel1.enforceInterface("com.qwxvfg.android.gms.plus.internal.IPlusService");
      loadStream(CallbackProxy.asInterface(paramParcel1.readStrongBinder()), paramParcel1.readInt(), paramParcel1.readInt(), paramParcel1.readString());
      paramParcel2.writeNoException();
      bool = true;
      break;
    // INTERFACE_TRANSACTION: report the interface descriptor
    case 1598968902:
      // There is no enforceInterface here, because this request only asks for the descriptor. The
      // reply holds just that string, with no exception header.
      paramParcel2.writeString("com.qwxvfg.android.gms.plus.internal.IPlusService");
      bool = true;
      break;
    default:
      // Codes with no case here, 15 included, go to Binder's handling. It answers the other system
      // codes and returns false for unknown ones.
      bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      break;
    }
    return bool;
  }

}
