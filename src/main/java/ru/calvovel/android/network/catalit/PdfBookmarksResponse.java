/*
 * Wraps a list of PDF selection notes and exposes it three ways: whole, filtered to bookmarks, or
 * as the single reading position. It also carries a lock id that is set after construction.
 */
package ru.calvovel.android.network.catalit;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.models.PdfSelectionNote;

public class PdfBookmarksResponse extends CatalitResponse {
    private List<PdfSelectionNote> boormarksList;
    private String mLockId;

    /**
     * The list is copied, so later changes to the caller's list do not show here.
     */
    public PdfBookmarksResponse(List<PdfSelectionNote> boormarksList) {
        this.boormarksList = new ArrayList<>(boormarksList);
    }

    public void setLockId(String lockId) {
        mLockId = lockId;
    }

    public String getLockId() {
        return mLockId;
    }

    public List<PdfSelectionNote> getSelections() {
        return boormarksList;
    }

    /**
     * Returns a new list on each call, empty when no note is a bookmark.
     */
    public List<PdfSelectionNote> getBookmarks() {
        List<PdfSelectionNote> bookmarks = new ArrayList<>();
        if (boormarksList != null) {
            for (PdfSelectionNote note : boormarksList) {
                if (note.isBookmark())
                    bookmarks.add(note);
            }
        }
        return bookmarks;
    }

    /**
     * Returns the first note flagged as a position, or null if none is.
     */
    public PdfSelectionNote getPosition() {
        if (boormarksList != null) {
            for (PdfSelectionNote note : boormarksList) {
                if (note.isPosition())
                    return note;
            }
        }
        return null;
    }

    @Override
    public boolean containsResult() {
        return boormarksList != null;
    }
}
