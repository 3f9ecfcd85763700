/*
 * Holds one upload entry read by Gson, mapping the JSON keys id, status and art onto fields that
 * are only exposed through getters.
 */
package ru.calvovel.android.network.models;

import com.google.gson.annotations.SerializedName;

public class UploadInfo {
    @SerializedName("id")
    private long uploadId;
    @SerializedName("status")
    private String uploadStatus;
    @SerializedName("art")
    private long artId;

    public long getArtId() {
        return artId;
    }

    public long getUploadId() {
        return uploadId;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }
}
