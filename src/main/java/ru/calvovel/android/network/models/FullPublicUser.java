/*
 * Models a public user profile read from JSON by Gson and passed between Android components as a
 * Parcelable. Follower and follow counters may be missing from the JSON, so the getters turn null
 * into 0. The increment and decrement methods start from a default when no value was sent, letting
 * callers adjust the count locally. The follow flag is an integer where any non-zero value means
 * followed.
 */
package ru.calvovel.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.calvovel.android.core.models.PublicUser;

public class FullPublicUser implements Parcelable, PublicUser {

    @SerializedName("id")
    private String userId;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("userpic_ext")
    private String userPicExt;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("profile_privacy")
    private String privacy;

    @SerializedName("reviews_cnt")
    private int reviewsCnt;

    @Nullable
    @SerializedName("i_follow")
    private Integer followedByCurrentUser;

    @Nullable
    @SerializedName("i_follow_cnt")
    private Integer follow;

    @Nullable
    @SerializedName("my_followers_cnt")
    private Integer followersCnt;

    @Override
    public String getUserId() {
        return userId;
    }

    public int getReviewsCnt() {
        return reviewsCnt;
    }

    public int getFollowers() {
        return followersCnt == null ? 0 : followersCnt;
    }

    public int getFollow() {
        return follow == null ? 0 : follow;
    }

    /**
     * A missing count is treated as zero, so the first call yields 1.
     */
    public void incrementFollowers() {
        if (followersCnt == null) {
            followersCnt = 1;
        } else {
            followersCnt++;
        }
    }

    /**
     * A missing count becomes 0 instead of -1, but an existing 0 does go to -1.
     */
    public void decrementFollowers() {
        if (followersCnt == null) {
            followersCnt = 0;
        } else {
            followersCnt--;
        }
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserPicExt() {
        return userPicExt;
    }

    /**
     * Null names become empty strings, so callers can join first and last name without null
     * checks.
     */
    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public String getLastName() {
        return lastName == null ? "" : lastName;
    }

    public String getPrivacy() {
        return privacy;
    }

    @Override
    public boolean isFollowedByCurrentUser() {
        return followedByCurrentUser != null && followedByCurrentUser != 0;
    }

    public void setUserFollowedByCurrentUser(@Nullable Integer followedByCurrentUser) {
        this.followedByCurrentUser = followedByCurrentUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor's read order, field for field. reviewsCnt and
     * followersCnt are not written, and a null follow count or follow flag travels as 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(userPicExt);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(privacy);
        dest.writeInt(follow != null ? follow : 0);
        dest.writeInt(followedByCurrentUser != null ? followedByCurrentUser : 0);
    }


    public static final Creator<FullPublicUser> CREATOR = new Creator<FullPublicUser>() {
        @Override
        public FullPublicUser createFromParcel(Parcel source) {
            return new FullPublicUser(source);
        }

        @Override
        public FullPublicUser[] newArray(int size) {
            return new FullPublicUser[size];
        }
    };

    public FullPublicUser(Parcel source) {
        userId = source.readString();
        nickname = source.readString();
        userPicExt = source.readString();
        firstName = source.readString();
        lastName = source.readString();
        privacy = source.readString();
        // Read back as non-null Integers, so a user sent with a null flag arrives as 0. The
        // getters and isFollowedByCurrentUser treat 0 the same as null.
        follow = source.readInt();
        followedByCurrentUser = source.readInt();
    }

    public FullPublicUser(){

    }

}
