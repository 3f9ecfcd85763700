/*
 * Holds a user's public profile as Gson fills it from JSON, including follow counts and whether
 * the current user follows them, and carries it between Android components as a Parcelable. The
 * private Parcel constructor and writeToParcel must handle the same fields in the same order: six
 * strings, then the follow count and the followed flag as ints. Getters turn missing names into
 * empty strings and missing counts into 0, so callers need no null checks.
 */
package ru.calvovel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FullPublicUser implements Parcelable, PublicUser {

    @SerializedName("id")
    private String mId;
    @SerializedName("nickname")
    private String mNickname;
    @SerializedName("userpic_ext")
    private String mUserPicExt;
    @SerializedName("first_name")
    private String mFirstName;
    @SerializedName("last_name")
    private String mLastName;
    @SerializedName("profile_privacy")
    private String mPrivacy;
    @SerializedName("i_follow_cnt")
    private Integer mUserFollow;
    @SerializedName("my_followers_cnt")
    private Integer mUserFollowers;
    @SerializedName("reviews_cnt")
    private int mReviewsCnt;
    /**
     * Nonzero means the current user follows this user; null when the JSON has no i_follow key.
     */
    @SerializedName("i_follow")
    private Integer mIsFollowedByCurrentUser;
    private static Integer NOT_FOLLOWED = 0;

    public FullPublicUser() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Nulls were written as 0, so after a round
     * trip mUserFollow is 0 rather than null, and the follow flag reads as not followed, the same
     * answer isFollowedByCurrentUser gives for null.
     */
    private FullPublicUser(Parcel in){
        mId = in.readString();
        mNickname = in.readString();
        mUserPicExt = in.readString();
        mFirstName = in.readString();
        mLastName = in.readString();
        mPrivacy = in.readString();
        mUserFollow = in.readInt();
        mIsFollowedByCurrentUser = in.readInt();
    }

    @Override
    public String getUserId() {
        return mId;
    }

    public void setUserFollowedByCurrentUser(Integer isUserFollowedByCurrentUser) {
        this.mIsFollowedByCurrentUser = isUserFollowedByCurrentUser;
    }

    @Override
    public boolean isFollowedByCurrentUser() {
        // A null flag counts as not followed, as does a flag equal to NOT_FOLLOWED.
        return mIsFollowedByCurrentUser != null && mIsFollowedByCurrentUser != NOT_FOLLOWED;
    }

    public String getFirstName() {
        // Null becomes an empty string so a full name can be joined without null checks.
        if ( mFirstName == null)
            return "";
        return mFirstName;
    }

    public String getLastName() {
        if (mLastName == null)
            return "";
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

    public int getFollow(){
        // The count is boxed so the JSON can leave it out; unboxing a null would throw, so 0 is
        // returned instead.
        if (mUserFollow == null)
            return 0;
        else return mUserFollow;
    }

    public int getFollowers(){
        if (mUserFollowers == null)
            return 0;
        else return mUserFollowers;
    }

    public String getPrivacy() {
        return mPrivacy;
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
        dest.writeString(mFirstName);
        dest.writeString(mLastName);
        dest.writeString(mPrivacy);
        // always written so the reader's field order stays aligned
        dest.writeInt((mUserFollow == null) ? 0 : mUserFollow);
        dest.writeInt((mIsFollowedByCurrentUser == null) ? 0 : mIsFollowedByCurrentUser);
    }

    public static final Creator<FullPublicUser> CREATOR = new Creator<FullPublicUser>() {
        @Override
        public FullPublicUser createFromParcel(Parcel in) {
            return new FullPublicUser(in);
        }

        @Override
        public FullPublicUser[] newArray(int size) {
            return new FullPublicUser[size];
        }
    };
}
