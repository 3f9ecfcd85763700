/*
 * Wraps a list of bookmarks together with a lock id, mapped by Gson to the keys bookmarks and
 * lock_id.
 */
package ru.calvovel.catalit.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CatalitBookmarkList {
    @SerializedName("bookmarks")
    ArrayList<CatalitBookmark> bookmarks;
    @SerializedName("lock_id")
    String lockId;

    public CatalitBookmarkList(List<CatalitBookmark> bookmarkList) {
        super();
        // Copies the given list, so later changes to the caller's list do not reach this one.
        bookmarks = new ArrayList<CatalitBookmark>(bookmarkList);
    }

    public CatalitBookmarkList() {
        bookmarks = new ArrayList<CatalitBookmark>();
    }

    public int getBookmarkCount() {
        return bookmarks == null ? 0 : bookmarks.size();
    }

    /**
     * Replaces a null list with an empty one and returns the live list, so anything the caller
     * adds is kept.
     */
    public List<CatalitBookmark> getBookmarks() {
        if (bookmarks == null) {
            bookmarks = new ArrayList<CatalitBookmark>();
        }
        return bookmarks;
    }

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }
}
