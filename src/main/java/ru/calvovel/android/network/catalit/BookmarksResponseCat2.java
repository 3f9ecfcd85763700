/*
 * Holds selection notes received from the server together with notes reported as dropped. It
 * splits them into bookmarks, quotes and the latest reading position. Returned notes are flagged
 * as synchronized, and dropped bookmarks are also flagged as deleted. The caller sets the lock id
 * and the incremental-request flag after construction.
 */
package ru.calvovel.android.network.catalit;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.models.SelectionNote;

public class BookmarksResponseCat2 extends CatalitResponse {

    private List<SelectionNote> mSelectionList;
    private List<SelectionNote> droppedSelectionList;
    private String mLockId;
    boolean fromIncrementalRequest = false;

    /**
     * Copies the given list, so passing null throws. The dropped list starts empty.
     */
    public BookmarksResponseCat2(List<SelectionNote> res) {
        mSelectionList = new ArrayList<>(res);
        droppedSelectionList = new ArrayList<>();
    }

    public BookmarksResponseCat2(List<SelectionNote> res, List<SelectionNote> droppedList) {
        mSelectionList = new ArrayList<>(res);
        droppedSelectionList = new ArrayList<>(droppedList);
    }

    public String getLockId() {
        return mLockId;
    }

    public void setLockId(String id) {
        mLockId = id;
    }


    public List<SelectionNote> getSelections() {
        return mSelectionList;
    }

    public List<SelectionNote> getDroppedSelectionList() {
        return droppedSelectionList;
    }

    public List<SelectionNote> getBookmarks() {
        List<SelectionNote> bookmarks = new ArrayList<>();
        if (mSelectionList != null) {
            for (SelectionNote selection : mSelectionList) {
                if (selection.isBookmark()) {
                    selection.setSynchronized(true);
                    bookmarks.add(selection);
                }
            }
        }
        // Dropped notes appear only among bookmarks, because getQuotes and getPosition read
        // mSelectionList alone.
        if (droppedSelectionList != null) {
            for (SelectionNote selection : droppedSelectionList) {
                if (selection.isBookmark()) {
                    selection.setSynchronized(true);
                    selection.setDeleted(true);
                    bookmarks.add(selection);
                }
            }
        }
        return bookmarks;
    }

    public List<SelectionNote> getQuotes() {
        List<SelectionNote> quotes = new ArrayList<>();
        if (mSelectionList != null) {
            for (SelectionNote selection : mSelectionList) {
                if (selection.isQuote()) {
                    selection.setSynchronized(true);
                    quotes.add(selection);
                }
            }
        }
        return quotes;
    }

    public SelectionNote getPosition() {
        SelectionNote position = null;
        if (mSelectionList != null) {
            for (SelectionNote tmp : mSelectionList) {
                // Keeps the position with the latest lastUpdate, compared as parsed dates. On a
                // tie the earlier one stays, so two positions with equal dates return the first.
                if (tmp.isPosition() && (position == null || RequestExecutor._parseDate(tmp.getLastUpdate()) > RequestExecutor._parseDate(position.getLastUpdate())))
                    position = tmp;
            }
        }
        return position;
    }

    @Override
    public boolean containsResult() {
        // Both constructors set the list, so this is true for any instance built through them.
        return mSelectionList != null;
    }

    public boolean isFromIncremental() {
        return fromIncrementalRequest;
    }

    public void setFromIncremental(boolean fromIncremental) {
        this.fromIncrementalRequest = fromIncremental;
    }
}
