/*
 * Models a short public user entry, as used in the follower lists, read by Gson and passed between
 * components as a Parcelable. Whether the current user follows this one is an integer flag where
 * any non-zero value counts as followed.
 */
package ru.calvovel.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.calvovel.android.core.models.PublicUser;

public class MiniPublicUser implements PublicUser, Parcelable {

    @SerializedName("id")
    private String userId;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("userpic_ext")
    private String userPicExt;

    @SerializedName("i_follow")
    private Integer iFollow;

    @Nullable
    @SerializedName("relations")
    private Integer relations;

    @Override
    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserPicExt() {
        return userPicExt;
    }


    @Override
    public boolean isFollowedByCurrentUser() {
        return iFollow != null && iFollow != 0;
    }

    /**
     * Takes a primitive, so the flag can be set to 0 but not cleared back to null.
     */
    public void setIFollow(int iFollow) {
        this.iFollow = iFollow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes relations before iFollow, the same order the Parcel constructor reads them; a null in
     * either is written as 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(userPicExt);
        dest.writeInt(relations == null ? 0 : relations);
        if (iFollow == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(iFollow);
        }

    }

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

    public MiniPublicUser(Parcel source) {
        userId = source.readString();
        nickname = source.readString();
        userPicExt = source.readString();
        // After a round trip relations and iFollow are never null, since readInt gives a primitive
        // that is boxed here.
        relations = source.readInt();
        iFollow = source.readInt();
    }

    public MiniPublicUser(){

    }
}
