/* Stand-in for the games-service client library's profile-callbacks proxy: the caller's callback
   binder as the profile service receives it. No callback is sent through it here. */
package com.games.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

public class CallbackProxy implements IInterface {
    private final IBinder remote;

    CallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    public static CallbackProxy asInterface(IBinder binder) {
        return binder == null ? null : new CallbackProxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
