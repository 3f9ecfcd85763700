/*
 * Immutable event describing a player state change, carrying the book id, chapter, playback speed
 * and chapter title so it can travel through a Parcel. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package ru.calvovel.android.player.event;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaybackChangeEvent implements Parcelable {

    public final PlayerState type;
    public final long bookId;
    public final float speed;
    public final int chapter;
    public final String chapterTitle;

    /**
     * Parameter order is chapter then speed, unlike the field and parcel order, which put speed
     * first.
     */
    public PlaybackChangeEvent(PlayerState type, long bookId, int chapter, float speed, String chapterTitle) {
        this.type = type;
        this.bookId = bookId;
        this.speed = speed;
        this.chapter = chapter;
        this.chapterTitle = chapterTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum goes through writeValue as a generic value, so it is read back with readValue
        // and a cast.
        dest.writeValue(this.type);
        dest.writeLong(this.bookId);
        dest.writeFloat(this.speed);
        dest.writeInt(this.chapter);
        dest.writeString(this.chapterTitle);
    }

    public PlaybackChangeEvent(Parcel in) {
        this.type = (PlayerState) in.readValue(PlayerState.class.getClassLoader());
        this.bookId = in.readLong();
        this.speed = in.readFloat();
        this.chapter = in.readInt();
        this.chapterTitle = in.readString();
    }

    public static final Creator<PlaybackChangeEvent> CREATOR = new Creator<PlaybackChangeEvent>() {
        @Override
        public PlaybackChangeEvent createFromParcel(Parcel source) {
            return new PlaybackChangeEvent(source);
        }

        @Override
        public PlaybackChangeEvent[] newArray(int size) {
            return new PlaybackChangeEvent[size];
        }
    };

    public enum PlayerState {
        PAUSE,
        PLAY,
        BUFFERING,
        STOP,
        ERROR,
    }
}
