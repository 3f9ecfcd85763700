/*
 * Holds a book's bookmarks together with a lock id, deserialized by Gson from the `bookmarks` and
 * `lock_id` keys. The class tolerates a null bookmark field: the count reads it as 0 and the
 * getter replaces it with an empty list.
 */
package ru.calvovel.android.player.shared.additional;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.core.models.Bookmark;
import ru.calvovel.android.network.response.CatalitResponse;

public class BookmarkList extends CatalitResponse {

    @SerializedName(value = "bookmarks")
    ArrayList<Bookmark> bookmarks;

    @SerializedName(value = "lock_id")
    String lockId;

    public BookmarkList() {
        this.bookmarks = new ArrayList<>();
    }

    public BookmarkList(List<Bookmark> bookmarks) {
        // Copies the given list, so later changes to the source list do not affect this object.
        this.bookmarks = new ArrayList<>(bookmarks);
    }

    @Override
    public boolean containsResult() {
        // True even for an empty list; only a null field means no result.
        return bookmarks != null;
    }

    public int getBookmarkCount() {
        return bookmarks == null ? 0 : bookmarks.size();
    }

    public List<Bookmark> getBookmarks() {
        // Replaces a null field with a new list, so callers can add to the returned list and see
        // the change kept.
        if (bookmarks == null) bookmarks = new ArrayList<>();
        return bookmarks;
    }

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }
}
