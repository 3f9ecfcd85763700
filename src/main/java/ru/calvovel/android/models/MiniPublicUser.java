/*
 * Holds a small public user profile that Gson fills from the JSON keys in its SerializedName
 * annotations and that passes between Android components as a Parcelable. The Parcel constructor
 * must read fields in the same order writeToParcel writes them.
 */
package ru.calvovel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Small data about users
 */
public class MiniPublicUser implements PublicUser, Parcelable {

    public static final Creator<MiniPublicUser> CREATOR = new Creator<MiniPublicUser>() {
        @Override
        public MiniPublicUser createFromParcel(Parcel source) {
            return new MiniPublicUser(source);
        }

        @Override
        public MiniPublicUser[] newArray(int size) {
            return new MiniPublicUser[size];
        }
    };
    @SerializedName("id") private String mId;
    @SerializedName("nickname") private String mNickname;

    @SerializedName("userpic_ext") private String mUserPicExt;

    @SerializedName("i_follow") private Integer mIFollow;
    @SerializedName("relations") private Integer mRelations;

    public MiniPublicUser() {
    }

    /**
     * Both integers arrive as plain ints, and writeToParcel turns a null into 0, so both are
     * non-null after a round trip.
     */
    private MiniPublicUser(Parcel in) {
        mId = in.readString();
        mNickname = in.readString();
        mUserPicExt = in.readString();
        mRelations = in.readInt();
        mIFollow = in.readInt();
    }

    @Override
    public String getUserId() {
        return mId;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getUserPicExt() {
        return mUserPicExt;
    }

    public void setIFollow(int following) {
        mIFollow = following;
    }

    @Override
    public boolean isFollowedByCurrentUser() {
        // Null and 0 both mean not followed, so the null-to-0 parcel conversion leaves this answer
        // unchanged; any other value counts as followed.
        return mIFollow != null && mIFollow != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mNickname);
        dest.writeString(mUserPicExt);
        dest.writeInt(mRelations == null ? 0 : mRelations);
        if (mIFollow == null)
            dest.writeInt(0);
        else
            dest.writeInt(mIFollow);
    }
}
