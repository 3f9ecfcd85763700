/*
 * Gson-mapped pair of a public flag and a folder id, both plain ints; getServerShelfId and
 * setFolder read and write the same id field.
 */
package ru.calvovel.android.models;

import com.google.gson.annotations.SerializedName;

public class ServerFolder {

    @SerializedName("is_public")
    private int mIsPublic;
    @SerializedName("folder")
    private int mServerId;

    public ServerFolder(int is_public, int folder) {
        mIsPublic = is_public;
        mServerId = folder;
    }

    public int getIsPublic(){
       return mIsPublic;
    }

    public void setIsPublic(int isPublic){
        mIsPublic = isPublic;
    }

    public int getServerShelfId(){
        return mServerId;
    }

    public void setFolder(int folder){
        mServerId = folder;
    }
}
