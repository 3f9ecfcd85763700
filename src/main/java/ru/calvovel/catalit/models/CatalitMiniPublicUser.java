/*
 * A compact public user profile that Gson reads from JSON and that passes between Android
 * components as a Parcelable. It fulfils the CatalitPublicUser contract of an id plus follow
 * status.
 */
package ru.calvovel.catalit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CatalitMiniPublicUser implements Parcelable, CatalitPublicUser {

    @SerializedName("id")
    private String mId;

    @SerializedName("nickname")
    private String mNickname;

    @SerializedName("userpic_ext")
    private String mUserPicExt;

    /**
     * Boxed so the JSON can leave it out; null and 0 both mean not followed.
     */
    @SerializedName("i_follow")
    private Integer mIFollow;

    @SerializedName("relations")
    private Integer mRelations;

    public CatalitMiniPublicUser() {
    }

    /**
     * Both Integers come back as plain ints, so a null that was written as 0 returns as 0 rather
     * than null. isFollowedByCurrentUser gives the same answer either way.
     */
    private CatalitMiniPublicUser(Parcel in) {
        mId = in.readString();
        mNickname = in.readString();
        mUserPicExt = in.readString();
        mIFollow = in.readInt();
        mRelations = in.readInt();
    }

    public static final Creator<CatalitMiniPublicUser> CREATOR = new Creator<CatalitMiniPublicUser>() {
        @Override
        public CatalitMiniPublicUser createFromParcel(Parcel in) {
            return new CatalitMiniPublicUser(in);
        }

        @Override
        public CatalitMiniPublicUser[] newArray(int size) {
            return new CatalitMiniPublicUser[size];
        }
    };

    @Override
    public String getUserId() {
        return mId;
    }

    @Override
    public boolean isFollowedByCurrentUser() {
        // True for any non-zero value, such as 1 or 2; null and 0 give false.
        return mIFollow != null && mIFollow != 0;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getUserPicExt() {
        return mUserPicExt;
    }

    public void setIFollow(int isFollowed) {
        mIFollow = isFollowed;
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
        // Same order as read in the Parcel constructor
        if (mIFollow == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(mIFollow);
        }
        dest.writeInt(mRelations == null ? 0 : mRelations);
    }
}
