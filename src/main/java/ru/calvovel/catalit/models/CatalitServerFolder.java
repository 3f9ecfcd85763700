/*
 * Gson model pairing a server shelf id (JSON "folder") with a public flag (JSON "is_public"); both
 * values can be changed through setters.
 */
package ru.calvovel.catalit.models;

import com.google.gson.annotations.SerializedName;

class CatalitServerFolder {
    /**
     * An int, not a boolean, so the JSON carries a number for the flag.
     */
    @SerializedName("is_public")
    private int  mIsPublic;
    @SerializedName("folder")
    private int mServerId;

    public CatalitServerFolder(int isPublic, int serverId) {
        this.mIsPublic = isPublic;
        this.mServerId = serverId;
    }

    public int getIsPublic() {
        return mIsPublic;
    }

    public void setIsPublic(int isPublic) {
        this.mIsPublic = isPublic;
    }

    public int getServerShelfId() {
        return mServerId;
    }

    public void setFolder(int folder) {
        this.mServerId = folder;
    }
}
