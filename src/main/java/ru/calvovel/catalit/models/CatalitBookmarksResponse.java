/*
 * Maps a FictionBookMarkup XML reply through Simple XML: an optional lock-id attribute and inline
 * Selection elements, with unknown content ignored. getBookmarks, getQuotes and getPosition each
 * scan the same selection list and filter it by kind. The first two also call parseNotes or
 * highlightToQuote and setOnServer(true) on each match. These calls change the shared selection
 * objects, and repeated calls repeat that work.
 */
package ru.calvovel.catalit.models;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ru.calvovel.android.network.response.CatalitResponse;

@Root(name = "FictionBookMarkup", strict = false)
public class CatalitBookmarksResponse extends CatalitResponse {
    @Attribute(name = "lock-id", required = false)
    private String mLockId;
    @ElementList(entry = "Selection", inline = true, required = false)
    private List<CatalitSelection> mSelectionList;

    public String getLockId() {
        return mLockId;
    }

    public List<CatalitSelection> getSelections() {
        return mSelectionList;
    }

    public List<CatalitSelection> getBookmarks() {
        List<CatalitSelection> bookmarks = new ArrayList<CatalitSelection>();
        if (mSelectionList != null) {
            for (final CatalitSelection selection : mSelectionList) {
                if (selection.isBookmark()) {
                    selection.parseNotes();
                    selection.setOnServer(true);
                    bookmarks.add(selection);
                }
            }
        }
        return bookmarks;
    }

    public List<CatalitSelection> getQuotes() {
        List<CatalitSelection> quotes = new ArrayList<CatalitSelection>();
        if (mSelectionList != null) {
            for (final CatalitSelection selection : mSelectionList) {
                if (selection.isQuote()) {
                    selection.parseNotes();
                    selection.setOnServer(true);
                    quotes.add(selection);
                } else if (selection.isHighlight()) {
                    // Highlights go through highlightToQuote instead of parseNotes and are then
                    // returned among the quotes.
                    selection.highlightToQuote();
                    selection.setOnServer(true);
                    quotes.add(selection);
                }
            }
        }
        return quotes;
    }

    /**
     * Returns the first selection that is a position, or null when there is none or no list was
     * parsed.
     */
    public CatalitSelection getPosition() {
        if (mSelectionList != null) {
            for (final CatalitSelection selection : mSelectionList) {
                if (selection.isPosition()) {
                    return selection;
                }
            }
        }
        return null;
    }

    @Override
    public boolean containsResult() {
        // True only when the reply held Selection elements; without them the optional inline list
        // stays null.
        return mSelectionList != null;
    }
}
