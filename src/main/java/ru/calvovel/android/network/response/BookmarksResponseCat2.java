/*
 * Wraps the selection notes of one bookmarks response, kept as a list of current notes and a list
 * of dropped ones, and derives typed views from them. getBookmarks and getQuotes each scan current
 * notes first and dropped notes second, mark every match as synchronized, mark dropped matches as
 * deleted, and return them in that order. getPosition picks a single position note from the
 * current list. The lock id and incremental flag are carried along for whoever sets and reads
 * them.
 */
package ru.calvovel.android.network.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.core.models.SelectionNote;
import ru.calvovel.android.network.executor.RequestExecutor;

public class BookmarksResponseCat2 extends CatalitResponse {
    /**
     * Both lists are copies of the caller's lists, but the notes inside are the same objects, so
     * flags set by the getters below also appear on the caller's notes.
     */
    public final ArrayList<SelectionNote> selections;
    public final ArrayList<SelectionNote> droppedSelections;

    public boolean fromIncremental = false;
    public String lockId;

    public BookmarksResponseCat2(List<SelectionNote> selectionArrayList) {
        selections = new ArrayList<>(selectionArrayList);
        droppedSelections = new ArrayList<>();
    }

    public BookmarksResponseCat2(List<SelectionNote> selectionArrayList, List<SelectionNote> deletedSelectionArrayList) {
        selections = new ArrayList<>(selectionArrayList);
        droppedSelections = new ArrayList<>(deletedSelectionArrayList);
    }

    @Override
    public boolean containsResult() {
        return selections != null;
    }

    public List<SelectionNote> getBookmarks() {
        // A new list is built on each call, so repeated calls return equal content and set the
        // same flags again.
        List<SelectionNote> bookmarkList = new ArrayList<SelectionNote>();
        if (selections != null) {
            for (SelectionNote selection : selections) {
                if (selection.isBookmark()) {
                    selection.setSynchronized(true);
                    bookmarkList.add(selection);
                }
            }
        }
        if (droppedSelections != null) {
            for (SelectionNote selection : droppedSelections) {
                if (selection.isBookmark()) {
                    selection.setSynchronized(true);
                    // Dropped notes come back flagged as deleted, so one list carries both kinds;
                    // with one current and one dropped bookmark the result is the current one,
                    // then the dropped one marked deleted.
                    selection.setDeleted(true);
                    bookmarkList.add(selection);
                }
            }
        }
        return bookmarkList;
    }

    public List<SelectionNote> getDroppedSelectionList() {
        return droppedSelections;
    }

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    /**
     * Returns the last updated position selection in response if any
     *
     * @return last updated position selection or <code>null</code>
     */
    @Nullable
    public SelectionNote getPosition() {
        // Only current notes are searched. The strict comparison keeps the first of equal dates:
        // with parsed values 5, 9, 9 the note at index 1 is returned.
        SelectionNote last = null;
        if (selections != null) {
            for (SelectionNote selection : selections) {
                if (selection.isPosition()) {
                    if ((last == null) || (ru.calvovel.catalit.RequestExecutor._parseDate(selection.getLastUpdate())
                            > ru.calvovel.catalit.RequestExecutor._parseDate(last.getLastUpdate()))) {
                        last = selection;
                    }
                }

            }
        }
        return last;
    }

    @NonNull
    public final List<SelectionNote> getQuotes() {
        List<SelectionNote> quoteList = new ArrayList<SelectionNote>();
        if (selections != null) {
            for (SelectionNote selection : selections) {
                if (selection.isQuote()) {
                    selection.setSynchronized(true);
                    quoteList.add(selection);
                }
            }
        }
        if (droppedSelections != null) {
            for (SelectionNote selection : droppedSelections) {
                if (selection.isQuote()) {
                    selection.setSynchronized(true);
                    selection.setDeleted(true);
                    quoteList.add(selection);
                }
            }
        }
        return quoteList;
    }

    public List<SelectionNote> getSelections() {
        return selections;
    }

    public boolean isFromIncremental() {
        return fromIncremental;
    }

    public void setFromIncremental(boolean fromIncremental) {
        this.fromIncremental = fromIncremental;
    }


}
