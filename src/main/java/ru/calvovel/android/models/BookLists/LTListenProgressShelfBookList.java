/*
 * Builds a shelf view over all of the user's books that holds either only finished books (complete
 * status 1) or only unfinished ones (status 0), as chosen by Type. The constructor filters a
 * snapshot once and then registers with the LTMyBookList. After that, read-status, progress and
 * shelf callbacks keep the view current by adding or deleting single descriptors. Books on the
 * mShelfId shelf, or flagged by BookHelper.isArchiveBook, are kept out. Search and filtering are
 * switched off, so size() reports the filtered list as built.
 */
package ru.calvovel.android.models.BookLists;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.models.BookSortDescriptor;
import ru.calvovel.android.utils.BookHelper;

public class LTListenProgressShelfBookList extends LTAllMyBookList implements LTMyBookList.Delegate {

    /**
     * Display text of the type, appended to the sort preference key in getSortPrefName.
     */
    public final String typeName;
    public final List<BookSortDescriptor> filteredDescriptors;
    public final Type type;

    /**
     * Membership is an exact status match, so a descriptor with any status other than 0 or 1 lands
     * in neither kind of list.
     */
    public LTListenProgressShelfBookList(LTAllMyBookList books, LTMyBookList myBookList, Type type) {
        super(myBookList);
        List<BookSortDescriptor> descriptors = new ArrayList<>(books.size());

        if (type == Type.LISTENED) {
            for (int i = 0; i < books.size(); i++) {
                if (books.bookSortDescriptorAtIndex(i).getCompleteStatus() == 1) {
                    descriptors.add(books.bookSortDescriptorAtIndex(i));
                }
            }
        } else if (type == Type.NOT_LISTENED) {
            for (int i = 0; i < books.size(); i++) {
                if (books.bookSortDescriptorAtIndex(i).getCompleteStatus() == 0) {
                    descriptors.add(books.bookSortDescriptorAtIndex(i));
                }
            }
        }

        // From here on, status callbacks from myBookList reach this list.
        myBookList.addReadStatusDelegate(this);
        // Must be assigned before recreateBookList(), which builds the list through initDescList
        // and reads this field.
        filteredDescriptors = descriptors;
        recreateBookList();
        typeName = type.toString();
        this.type = type;
    }

    @Override
    public String getSortPrefName() {
        // Keys sort settings per type, e.g. "LTListenProgressShelfBookListRead Books" for
        // LISTENED, so the two shelves keep separate preferences.
        return LTListenProgressShelfBookList.class.getSimpleName()+typeName;
    }

    @Override
    public LTBookSortDescList initDescList(LTMyBookList mMyBooks, LTShelfBookList.SortOrder sortOrder) {
        // A final field reads null until the constructor assigns it, so any earlier call gets an
        // empty list.
        if (filteredDescriptors == null)
            return LTBookSortDescList.empty();

        // Ignores the requested sort order and always sorts by date; the copy keeps later edits of
        // the sorted list from changing the filtered snapshot.
        return new LTBookSortDescList(new ArrayList<>(filteredDescriptors), LTShelfBookList.SortOrder.DATE, false);
    }

    /**
     * Filtering and search are disabled here and in the two overloads below; content is fixed by
     * Type and the change callbacks.
     */
    @Override
    public void applyFilter(int filterIndex) {
        //do nothing
    }

    @Override
    public void setSearchString(String searchString) {
        //do nothing
    }

    @Override
    public void applyFilter() {
        //do nothing
    }

    @Override
    public void _didChangeBook(int index, long hubId, ChangeType type) {
        // For DELETE the descriptor is found in this list's own mDescs by hub id, with the last
        // match winning; other change types read it from mMyBooks at the given index.
        BookSortDescriptor desc = null;
        if (LTBookList.ChangeType.DELETE == type) {
            for (int i = 0; i < mDescs.size(); i++) {
                if (mDescs.itemAtIndex(i).getHubId() == hubId) {
                    desc = mDescs.itemAtIndex(i);
                }
            }
        } else {
            desc = mMyBooks.getDescriptorAtIndex(index);
        }
        if (desc!=null) {
            // Books on mShelfId are ignored for every change type.
            if (desc.getShelvesIds().contains(mShelfId))
                return;
            if (LTBookList.ChangeType.INSERT == type) {
                if ((this.type == Type.LISTENED && desc.getCompleteStatus() == 1)
                        || (this.type == Type.NOT_LISTENED && desc.getCompleteStatus() == 0)) {
                    _addDescriptor(desc);
                }
            } else if (LTBookList.ChangeType.DELETE == type) {
                _deleteDescriptor(desc);
            } else if (LTBookList.ChangeType.UPDATE == type) {
                // UPDATE re-checks the status in _changeDescriptor, so a book can enter or leave
                // the list here.
                _changeDescriptor(desc);
            }
        }
    }

    @Override
    public void _changeDescriptor(BookSortDescriptor desc) {
        super._changeDescriptor(desc);
        // After the base update the status decides membership: in a LISTENED list, a book whose
        // status goes from 1 to 0 is deleted, and one that turns to 1 is added.
        if ((type == Type.LISTENED && desc.getCompleteStatus() == 1)
                || (type == Type.NOT_LISTENED && desc.getCompleteStatus() == 0)) {
            _addDescriptor(desc);
        } else {
            _deleteDescriptor(desc);
        }
    }

    /**
     * mShelfId is the archive shelf (see LTAllMyBookList), and the shelf manager passes the added
     * shelves first (oldShelves) and the removed ones second (newShelves). A book taken off the
     * archive is added if its status matches; a book put onto the archive is deleted.
     */
    @Override
    public void onPutBookToShelf(long hubId, List<Long> oldShelves, List<Long> newShelves, boolean addToArchive) {
        BookSortDescriptor desc = mMyBooks.getDescriptor(hubId);
        if (desc != null) {
            for (Long newShelf: newShelves) {
                // Adds only when mShelfId is among newShelves but not among oldShelves, and only
                // if the book's status still matches the type.
                if (mShelfId == newShelf && !oldShelves.contains(mShelfId)) {
                    if (type == Type.LISTENED) {
                        if (desc.getCompleteStatus() == 1){
                            _addDescriptor(desc);
                        }
                    } else if (type == Type.NOT_LISTENED) {
                        if (desc.getCompleteStatus() == 0) {
                            _addDescriptor(desc);
                        }
                    }
                }
            }
            for (Long oldShelf: oldShelves) {
                // The reverse case: mShelfId among oldShelves only deletes the book, whatever its
                // status.
                if (mShelfId == oldShelf && !newShelves.contains(mShelfId)) {
                    _deleteDescriptor(desc);
                }
            }
        }
    }

    @Override
    public void progressChanged(long hubId, int isFinished) {
        BookSortDescriptor desc = mMyBooks.getDescriptor(hubId);
        if (desc == null)
            return;
        if (type == Type.LISTENED) {
            if (desc.getCompleteStatus() == 1 &&
                    !BookHelper.isArchiveBook(hubId)) {
                _addDescriptor(desc);
            } else {
                _deleteDescriptor(desc);
            }
        } else if (type == Type.NOT_LISTENED) {
            if (desc.getCompleteStatus() == 0 &&
                    !BookHelper.isArchiveBook(hubId)) {
                _addDescriptor(desc);
            } else {
                _deleteDescriptor(desc);
            }
        }
    }

    @Override
    public void isFinishedChanged(long hubId, int isFinished) {
        BookSortDescriptor desc = mMyBooks.getDescriptor(hubId);
        if (desc == null)
            return;
        if (type == Type.LISTENED) {
            if (isFinished == 1 &&
                    !BookHelper.isArchiveBook(hubId)) {
                _addDescriptor(desc);
            } else {
                _deleteDescriptor(desc);
            }
        } else if (type == Type.NOT_LISTENED) {
            if (isFinished == 0 &&
                    !BookHelper.isArchiveBook(hubId)) {
                _addDescriptor(desc);
            } else {
                _deleteDescriptor(desc);
            }
        }
    }

    @Override
    public int notFilteredSize() {
        // Counts the whole list before any filter.
        return mDescs.size();
    }

    @Override
    public int size() {
        // Reports the filtered list, which is what the shelf shows.
        return mFilteredDescs.size();
    }

    public enum Type {
        /**
         * The text is returned by toString() and so becomes typeName.
         */
        LISTENED("Read Books"),
        NOT_LISTENED("Not read Books");

        public final String text;

        Type(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
