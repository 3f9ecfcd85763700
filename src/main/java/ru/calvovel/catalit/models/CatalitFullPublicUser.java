/*
 * Holds a public user profile read by Gson and passed between Android components as a Parcelable.
 * The getters turn null counts into 0 and null names into empty strings. The follow flag counts as
 * true only for a non-null value other than 0. writeToParcel and the Parcel constructor must list
 * fields in the same order. Only eight fields travel through the Parcel, so the followers and
 * reviews counts come back as 0 after a round trip.
 */
package ru.calvovel.catalit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CatalitFullPublicUser implements Parcelable, CatalitPublicUser {


    @SerializedName("id")
    private String mId;

    @SerializedName("nickname")
    private String mNickname;

    @SerializedName("userpic_ext")
    private String mUserPicExt;

    @SerializedName("i_follow_cnt")
    private Integer mUserFollow;

    @SerializedName("my_followers_cnt")
    private Integer mUserFollowers;

    @SerializedName("reviews_cnt")
    private int mReviewsCnt;

    @SerializedName("profile_privacy")
    private String mPrivacy;

    @SerializedName("first_name")
    private String mFirstName;

    @SerializedName("last_name")
    private String mLastName;

    @SerializedName("i_follow")
    private Integer mIsFollowedByCurrentUser;

private final static Integer NOT_FOLLOWED = 0;

    public CatalitFullPublicUser() {}

    /**
     * Reads in exactly the order writeToParcel writes, six strings and then two ints; changing one
     * side alone shifts every later field.
     */
    private CatalitFullPublicUser(Parcel source) {
        mId = source.readString();
        mNickname = source.readString();
        mUserPicExt = source.readString();
        mFirstName = source.readString();
        mLastName = source.readString();
        mPrivacy = source.readString();
        mUserFollow = source.readInt();
        mIsFollowedByCurrentUser = source.readInt();
    }

    @Override
    public String getUserId() {
        return mId;
    }


    @Override
    public boolean isFollowedByCurrentUser() {
        // Compares with equals against the boxed 0, so i_follow 1 gives true while 0 or an absent
        // value gives false.
        return (mIsFollowedByCurrentUser != null) && !mIsFollowedByCurrentUser.equals(NOT_FOLLOWED);
    }

    public void setUserFollowedByCurrentUser(Integer isFollowed) {
        mIsFollowedByCurrentUser = isFollowed;
    }

    public String getFirstName() {
        if (mFirstName == null)
        return "";
        else
            return mFirstName;
    }

    public String getLastName() {
        if (mLastName == null)
            return "";
        else
            return mLastName;
    }

    public String getNickname() {
        return mNickname;
    }

    public int getReviewsCnt() {
        return mReviewsCnt;
    }

    public String getUserPicExt() {
        return mUserPicExt;
    }

    public int getFollow() {
        if (mUserFollow == null) return 0;
        return mUserFollow;
    }

    public int getFollowers() {
        if (mUserFollowers == null) return 0;
        return mUserFollowers;
    }

    public String getPrivacy() {
        return mPrivacy;
    }

    /**
     * Android requires this creator to rebuild instances from a Parcel; it delegates to the
     * private Parcel constructor.
     */
    public static final Parcelable.Creator<CatalitFullPublicUser> CREATOR = new Parcelable.Creator<CatalitFullPublicUser>() {
        public CatalitFullPublicUser createFromParcel(Parcel source) {
            return new CatalitFullPublicUser(source);
        }

        public CatalitFullPublicUser[] newArray(int size) {
            return new CatalitFullPublicUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mNickname);
        dest.writeString(mUserPicExt);
        dest.writeString(mFirstName);
        dest.writeString(mLastName);
        dest.writeString(mPrivacy);
        // always written, since the parcel constructor always reads it
        dest.writeInt(mUserFollow == null ? 0 : mUserFollow);
        // A null follow flag is written as 0, which reads back as not followed, the same answer
        // isFollowedByCurrentUser gives for null.
        dest.writeInt(mIsFollowedByCurrentUser == null ? 0 : mIsFollowedByCurrentUser);
    }
}
