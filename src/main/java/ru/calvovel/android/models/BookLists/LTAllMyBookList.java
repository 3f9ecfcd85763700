/*
 * Presents all of the user's books as a sorted descriptor list whose membership is tied to the
 * archive shelf, whose id the constructor stores in mShelfId. Book change events and shelf moves
 * remove a book when it joins that shelf and add it back when it leaves. A remote config flag
 * chooses between rebuilding the list for the new filters and the inherited filtering.
 */
package ru.calvovel.android.models.BookLists;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.models.BookSortDescriptor;
import ru.calvovel.android.managers.BookShelvesManager;
import ru.calvovel.android.network.manager.LTRemoteConfigManager;

public class LTAllMyBookList extends LTShelfBookList {

    public LTAllMyBookList(LTMyBookList books) {
        super(books);
        this.mShelfId = BookShelvesManager.getInstance().getArchiveShelf().getId();
    }

    @Override
    public void applyFilter() {
        final boolean doNewFilters = LTRemoteConfigManager.getInstance().getBoolean("ab_test_new_filters");
        if (doNewFilters) {
            recreateBookList();
            mFilteredDescs.setNewFilter();
        } else {
            super.applyFilter();
        }
    }

    @Override
    public LTBookSortDescList initDescList(LTMyBookList myBooks, SortOrder sortOrder) {
        return new LTBookSortDescList(new ArrayList<BookSortDescriptor>(myBooks.getDescriptorsForAllMyBooks()),
                sortOrder, false);
    }

    @Override
    public void _didChangeBook(int type, long bookId, ChangeType changeType) {
        BookSortDescriptor desc = null;
        // For a delete, the descriptor is searched by hub id among this list's own descriptors
        // rather than taken from mMyBooks. If several match, the last one is used, and if none
        // matches nothing happens.
        if (changeType == ChangeType.DELETE) {
            for (int i = 0; i < mDescs.size(); i++)
                if (mDescs.itemAtIndex(i).getHubId() == bookId)
                    desc = mDescs.itemAtIndex(i);
        } else {
            // For insert and update, the first argument is used as an index into mMyBooks.
            desc = mMyBooks.getDescriptorAtIndex(type);
        }

        if (desc == null)
            return;

        // Each shelf of the book is checked in turn. An insert onto the archive shelf removes the
        // descriptor, and a delete from it adds the descriptor back. An update triggers a change
        // once for every other shelf the book is on.
        for (Long shelfId : desc.getShelvesIds()) {
            if (ChangeType.INSERT == changeType && mShelfId == shelfId) {
                _deleteDescriptor(desc);
            } else if (ChangeType.DELETE == changeType && mShelfId == shelfId) {
                _addDescriptor(desc);
            } else if (ChangeType.UPDATE == changeType && mShelfId != shelfId) {
                _changeDescriptor(desc);
            }
        }
    }

    @Override
    public void onPutBookToShelf(long bookId, List<Long> newShelfIds, List<Long> oldShelfIds, final boolean isServerOperation) {
        if (mMyBooks.getDescriptor(bookId) != null) {
            // Leaving the archive adds the book, and entering the archive removes it.
            if (oldShelfIds.contains(mShelfId) && !newShelfIds.contains(mShelfId)) {
                _addDescriptor(mMyBooks.getDescriptor(bookId));
            } else if (newShelfIds.contains(mShelfId)) {
                _deleteDescriptor(mMyBooks.getDescriptor(bookId));
            }
        }
    }

    @Override
    public String getSortPrefName() {
        return "AllMyBooksSortOrder";
    }
}
