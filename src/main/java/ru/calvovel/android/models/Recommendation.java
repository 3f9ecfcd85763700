/*
 * Gson-mapped recommendation with an id, reason fields and a list of books read from the "art"
 * key. It implements Parcelable so it can be passed between Android components. Its books are
 * written as a typed list and rebuilt through Book.CREATOR.
 */
package ru.calvovel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Recommendation implements Parcelable {
    @SerializedName("id")
    private long id;

    @SerializedName("reason_i")
    private long reason_i;

    @SerializedName("reason")
    private String reason;

    @SerializedName("reason_id")
    private long reasonId;

    @SerializedName("s_reason_name")
    private String reasonName;

    @SerializedName("art")
    private ArrayList<Book> mBooks;

    public Recommendation() {

    }

    public ArrayList<Book> getBooks() {
        return mBooks;
    }

    public long getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.reason_i);
        dest.writeString(this.reason);
        dest.writeLong(this.reasonId);
        dest.writeString(this.reasonName);
        dest.writeTypedList(mBooks);
    }

    protected Recommendation(Parcel in) {
        this.id = in.readLong();
        this.reason_i = in.readLong();
        this.reason = in.readString();
        this.reasonId = in.readLong();
        this.reasonName = in.readString();
        this.mBooks = in.createTypedArrayList(Book.CREATOR);
    }

    public static final Parcelable.Creator<Recommendation> CREATOR = new Parcelable.Creator<Recommendation>() {
        public Recommendation createFromParcel(Parcel source) {
            return new Recommendation(source);
        }

        public Recommendation[] newArray(int size) {
            return new Recommendation[size];
        }
    };
}
