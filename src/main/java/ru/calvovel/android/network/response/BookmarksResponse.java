/*
 * Maps a FictionBookMarkup XML reply onto a list of Selection entries plus an optional lock-id
 * attribute, ignoring unknown content because strict is false. The getters split that one list by
 * kind: bookmarks, the position, and quotes with highlights turned into quotes. The filtering
 * getters call setOnServer and parseNotes or highlightToQuote on the very objects the list holds.
 * As a result, getSelections later returns those same updated objects.
 */
package ru.calvovel.android.network.response;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ru.calvovel.android.core.models.Selection;

@Root(name = "FictionBookMarkup", strict = false)
public class BookmarksResponse extends CatalitResponse {
    @Attribute(name = "lock-id", required = false)
    private String mLockId;

    @ElementList(entry = "Selection", inline = true, required = false)
    private List<Selection> mSelectionList;

    /**
     * This is keyed on the list being non-null, so a reply mapped without any Selection list
     * counts as having no result.
     */
    @Override
    public boolean containsResult() {
        return mSelectionList != null;
    }

    public List<Selection> getBookmarks() {
        List<Selection> bookmarks = new ArrayList<>();

        if (mSelectionList != null) {
            for (Selection bookmark : mSelectionList) {
                if (bookmark.isBookmark()) {
                    bookmark.parseNotes();
                    bookmark.setOnServer(true);
                    bookmarks.add(bookmark);
                }
            }
        }

        return bookmarks;
    }

    /**
     * This may return null, unlike getBookmarks and getQuotes, which return an empty list.
     */
    public List<Selection> getSelections() {
        return mSelectionList;
    }

    public String getLockId() {
        return mLockId;
    }

    public void setLockId(String id) {
        this.mLockId = id;
    }

    /**
     * Returns the first position entry only, or null when there is none or no list.
     */
    public Selection getPosition() {
        if (mSelectionList != null) {
            for (Selection selection : mSelectionList) {
                if (selection.isPosition()) {
                    return selection;
                }
            }
        }

        return null;
    }

    /**
     * Returns all quotes, with highlights converted to quotes.
     *
     * @return Quotes from server
     */
    public List<Selection> getQuotes() {
        List<Selection> quotes = new ArrayList<>();

        if (mSelectionList != null) {
            for (Selection item : mSelectionList) {
                if (item.isQuote()) {
                    item.parseNotes();
                    item.setOnServer(true);
                    quotes.add(item);
                } else if (item.isHighlight()) {
                    item.highlightToQuote();
                    item.setOnServer(true);
                    quotes.add(item);
                }
            }
        }

        return quotes;
    }
}
