/*
 * Gson model for one entry of an upload state reply, mapping the JSON keys id, status and art to
 * read-only fields.
 */
package ru.calvovel.android.network.catalit;

import com.google.gson.annotations.SerializedName;

class UploadInfo {

    @SerializedName("id")
    private long uploadId;

    @SerializedName("status")
    private String uploadStatus;

    @SerializedName("art")
    private long artId;


    public long getUploadId() {
        return uploadId;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public long getArtId() {
        return artId;
    }

}
