/*
 * Maps a "FictionBookMarkup" XML document made of Selection elements and an optional "lock-id"
 * attribute. It sorts the selections into bookmarks, quotes and a reading position on demand. Each
 * getter walks the parsed list again and marks the returned selections as on the server. The same
 * objects are shared and changed by repeated calls.
 */
package ru.calvovel.android.network.catalit;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ru.calvovel.android.models.Selection;

@Root(name = "FictionBookMarkup", strict = false)
public class BookmarksResponse extends CatalitResponse {

    @ElementList(entry = "Selection", inline = true, required = false)
    private List<Selection> mSelectionList;

    @Attribute(name = "lock-id", required = false)
    private String mLockId;

    public void setLockId(String id) {
        mLockId = id;
    }


    public String getLockId() {
        return mLockId;
    }

    public List<Selection> getSelections() {
        return mSelectionList;
    }

    public List<Selection> getBookmarks() {
        // Returns an empty list, not null, when the document had no selections.
        List<Selection> bookmarks = new ArrayList<>();
        if (mSelectionList != null) {
            for (Selection selection : mSelectionList) {
                if (selection.isBookmark()) {
                    selection.parseNotes();
                    selection.setOnServer(true);
                    bookmarks.add(selection);
                }
            }
        }
        return bookmarks;
    }

    public List<Selection> getQuotes() {
        List<Selection> quotes = new ArrayList<>();
        if (mSelectionList != null) {
            for (Selection selection : mSelectionList) {
                if (selection.isQuote()) {
                    selection.parseNotes();
                    selection.setOnServer(true);
                    quotes.add(selection);
                } else if (selection.isHighlight()) {
                    selection.highlightToQuote();
                    selection.setOnServer(true);
                    quotes.add(selection);
                }
            }
        }
        return quotes;
    }

    public Selection getPosition() {
        if (mSelectionList != null) {
            // The first position selection in document order wins, and the result is null when
            // there is none.
            for (Selection selection : mSelectionList) {
                if (selection.isPosition())
                    return selection;
            }
        }
        return null;
    }

    @Override
    public boolean containsResult() {
        return mSelectionList != null;
    }
}
