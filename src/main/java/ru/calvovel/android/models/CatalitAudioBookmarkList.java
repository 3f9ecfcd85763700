/*
 * Wraps a list of audio bookmarks with the lock_id string for JSON exchange through Gson.
 */
package ru.calvovel.android.models;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CatalitAudioBookmarkList {

    @SerializedName("bookmarks")
    @NonNull
    List<CatalitAudioBookmark> bookmarks;

    @SerializedName("lock_id")
    String lockId;

    /**
     * Copies the incoming list, so later changes to the caller's list do not reach this object;
     * getBookmarks, however, returns the internal list itself.
     */
    public CatalitAudioBookmarkList(@NonNull List<CatalitAudioBookmark> bookmarks) {
        this.bookmarks = new ArrayList<>(bookmarks);
    }

    public int getBookmarkCount() {
        return bookmarks.size();
    }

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
