/*
 * Holds the PDF notes from the server as one list and offers three views over it: all entries,
 * only the bookmarks, or the first entry marked as the reading position.
 */
package ru.calvovel.android.network.response;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.core.models.PdfSelectionNote;

public class PdfBookmarksResponse extends CatalitResponse {

    public final ArrayList<PdfSelectionNote> selections;

    public PdfBookmarksResponse(List<PdfSelectionNote> notes) {
        // The list is copied, so later changes to the caller's list do not reach this response.
        // Passing null throws here, so selections is never null once constructed.
        selections = new ArrayList<>(notes);
    }

    @Override
    public boolean containsResult() {
        return selections != null;
    }

    /**
     * Returns a new list each call, filtered in original order, and empty when nothing is a
     * bookmark.
     */
    public List<PdfSelectionNote> getBookmarks() {
        List<PdfSelectionNote> bookmarks = new ArrayList<>();
        if (selections != null) {
            for (PdfSelectionNote selection : selections) {
                if (selection.isBookmark()) {
                    bookmarks.add(selection);
                }
            }
        }
        return bookmarks;
    }

    /**
     * Returns the first position entry in list order, or null when none is present.
     */
    public PdfSelectionNote getPosition() {
        if (selections != null) {
            for (PdfSelectionNote selection : selections) {
                if (selection.isPosition()) {
                    return selection;
                }
            }
        }
        return null;
    }

    public List<PdfSelectionNote> getSelections() {
        return selections;
    }
}
