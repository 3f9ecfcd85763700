/*
 * Gson model pairing a list of CatalitAudioBookmark with a lock_id. The constructor copies the
 * list itself but shares the bookmark objects.
 */
package ru.calvovel.catalit.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CatalitAudioBookmarkList {

    public CatalitAudioBookmarkList(List<CatalitAudioBookmark> bookmarks) {
        super();
        this.bookmarks = new ArrayList<CatalitAudioBookmark>(bookmarks);
    }

    public int getBookmarkCount() {
        // The list is not checked for null; when Gson reads JSON with no bookmarks field, it stays
        // null and this call throws.
        return bookmarks.size();
    }

    @SerializedName("lock_id")
    String lockId;

    @SerializedName("bookmarks")
    List<CatalitAudioBookmark> bookmarks;

    public List<CatalitAudioBookmark> getBookmarks() {
        return bookmarks;
    }

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

}
