/*
 * Wraps the bookmark list and lock id exchanged as JSON.
 */
package ru.calvovel.android.network.models;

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

    public CatalitAudioBookmarkList(@NonNull List<CatalitAudioBookmark> bookmarkList) {
        // Copies the given list, so later changes to the caller's list do not show here;
        // getBookmarks, however, returns this internal list itself.
        bookmarks = new ArrayList<>(bookmarkList);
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
