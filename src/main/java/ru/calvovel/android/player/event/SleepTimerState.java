/*
 * Parcelable snapshot of a sleep timer: whether it is on and how many milliseconds remain until
 * its action. The Parcel constructor reads the flag byte and then the long, in the same order
 * writeToParcel writes them.
 */
package ru.calvovel.android.player.event;

import android.os.Parcel;
import android.os.Parcelable;

public class SleepTimerState implements Parcelable {

    public final boolean enabled;
    /**
     * Milliseconds until the timer acts, stored as given.
     */
    public final long timeToActionMs;

    public SleepTimerState(boolean enabled, long timeToActionMs) {
        this.enabled = enabled;
        this.timeToActionMs = timeToActionMs;
    }

    public long getTimeToActionMs() {
        return timeToActionMs;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, and any non-zero byte reads back as true.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeLong(this.timeToActionMs);
    }

    public SleepTimerState(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.timeToActionMs = in.readLong();
    }

    public static final Parcelable.Creator<SleepTimerState> CREATOR = new Parcelable.Creator<SleepTimerState>() {
        @Override
        public SleepTimerState createFromParcel(Parcel source) {
            return new SleepTimerState(source);
        }

        @Override
        public SleepTimerState[] newArray(int size) {
            return new SleepTimerState[size];
        }
    };
}
