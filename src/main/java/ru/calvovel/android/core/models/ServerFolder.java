/*
 * A pair of ints read from JSON through Gson, one for the public flag and one for the server
 * folder id.
 */
package ru.calvovel.android.core.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.table.DatabaseTable;

@SuppressWarnings("unused")
@DatabaseTable(tableName = ServerFolder.TABLE_NAME)
public class ServerFolder {
    public static final String TABLE_NAME = "ServerFolder";
    public static final String COLUMN_HUB_ID = "_id";


    @SerializedName("is_public")
    private int isPublic;

    @SerializedName("folder")
    private int folder;

    public ServerFolder(int isPublic, int folder) {
        this.isPublic = isPublic;
        this.folder = folder;
    }

    public int getIsPublic() {
        return isPublic;
    }

    /**
     * Returns the JSON "folder" value, which setFolder also writes.
     */
    public int getServerShelfId() {
        return folder;
    }

    public void setFolder(int folder) {
        this.folder = folder;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }
}
