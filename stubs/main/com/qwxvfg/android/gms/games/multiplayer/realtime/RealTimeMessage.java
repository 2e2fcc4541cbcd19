/* Stand-in for the games-service client library's RealTimeMessage: a message from another player
   of a real-time room. */
package com.qwxvfg.android.gms.games.multiplayer.realtime;

import android.os.Parcel;
import android.os.Parcelable;

public final class RealTimeMessage implements Parcelable {
    public static final Parcelable.Creator<RealTimeMessage> CREATOR = new Parcelable.Creator<RealTimeMessage>() {
        @Override
        public RealTimeMessage createFromParcel(Parcel parcel) {
            return new RealTimeMessage(parcel.readString(), parcel.createByteArray(), parcel.readInt());
        }

        @Override
        public RealTimeMessage[] newArray(int size) {
            return new RealTimeMessage[size];
        }
    };

    /**
     * The library's class exposes these through getSenderParticipantId, getMessageData and
     * isReliable; this stub has no getters, so they are only parcelled.
     */
    private final String senderParticipantId;
    private final byte[] messageData;
    private final int reliable;

    public RealTimeMessage(String senderParticipantId, byte[] messageData, int reliable) {
        this.senderParticipantId = senderParticipantId;
        this.messageData = messageData;
        this.reliable = reliable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(senderParticipantId);
        parcel.writeByteArray(messageData);
        parcel.writeInt(reliable);
    }
}
