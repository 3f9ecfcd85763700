/*
 * Holds the two MiniPublicUser lists Gson parses from "followers" and "following", the latter
 * returned by getFollow; a list is null when its key is absent.
 */
package ru.calvovel.android.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserRelationsInfo {
    @SerializedName("followers")
    private ArrayList<MiniPublicUser> followers;

    @SerializedName("following")
    private ArrayList<MiniPublicUser> following;

    public ArrayList<MiniPublicUser> getFollowers() {
        return followers;
    }

    public ArrayList<MiniPublicUser> getFollow() {
        return following;
    }
}
