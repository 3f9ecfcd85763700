/*
 * Keeps a per-shelf view of the user's books. It copies one shelf's descriptors out of an
 * LTMyBookList into two sorted lists: mDescs with every shelf book, and mFilteredDescs with those
 * passing the current search or filter. Changes reported by the parent list, as its delegate, and
 * shelf moves reported by BookShelvesManager are applied to both lists. The filtered list's
 * delegate callbacks are re-sent as this list's own will-change, change and did-change
 * notifications, and the index-based readers all read mFilteredDescs. The constructor registers
 * with both sources, and unsubscribeFromEvents removes both registrations.
 */
package ru.calvovel.android.models.BookLists;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.models.BookSortDescriptor;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.manager.LTBookListManager;
import ru.calvovel.android.managers.BookShelvesManager;
import ru.calvovel.android.network.response.BooksResponse;

public class LTShelfBookList extends LTBaseBookList implements LTBookList.DownloadDelegate, LTBookList.MutationDelegate, BookShelvesManager.BookEventsListener, LTBookSortDescList.Delegate {

    /**
     * Each filter flag is a distinct bit, so flags can be OR-ed into one mask. FILTER_ALL_BOOKS is
     * 1|2|4|8|16 = 31, which applyFilter() uses when no mask is stored.
     */
    public static final int FILTER_OFF =            0;
    public static final int FILTER_NOT_READ =       1;
    public static final int FILTER_READING =        1 << 1;
    public static final int FILTER_TOTALLY_READ =   1 << 2;
    public static final int FILTER_NOT_DOWNLOADED = 1 << 3;
    public static final int FILTER_DOWNLOADED =     1 << 4;
    public static final int FILTER_ALL_BOOKS =      FILTER_NOT_READ | FILTER_READING | FILTER_TOTALLY_READ | FILTER_NOT_DOWNLOADED | FILTER_DOWNLOADED;

    /**
     * mDescs holds every descriptor on the shelf. mFilteredDescs becomes the same object after an
     * empty search, so code that adds to both checks identity first.
     */
    public LTBookSortDescList mDescs;
    public LTBookSortDescList mFilteredDescs;
    /**
     * Last value passed to setSearchString. It stays null until then, and a null search makes
     * matchesSearch accept every book.
     */
    public String searchString;

    public LTMyBookList mMyBooks;

    public LTShelfBookList(LTMyBookList _myBooks) {
        this(_myBooks, -111111L);
    }

    public LTShelfBookList(LTMyBookList _myBooks, long shelfId) {
        mMyBooks = _myBooks;
        mShelfId = shelfId;

        mMyBooks.addDelegate(this);

        // DATE is used only when nothing is stored; a stored name that is not a SortOrder constant
        // makes valueOf throw IllegalArgumentException.
        SortOrder order = SortOrder.valueOf(LTPreferences.getInstance().getString(getSortPrefName(), SortOrder.DATE.name()));

        mDescs = initDescList(mMyBooks, order);
        // Only the filtered list gets this object as delegate, so each change yields one set of
        // notifications rather than two.
        mDescs.setDelegate(null);
        mFilteredDescs = initDescList(mMyBooks, order);
        mFilteredDescs.setDelegate(this);

        BookShelvesManager.getInstance().addBookEventsListener(this);
    }

    public boolean isLoading() {
        return mMyBooks.isLoading();
    }

    public void willChangeContent() {
        _notifyWillChangeContent();
    }

    public void didChangeBook(int index, long bookId, ChangeType type) {
        _didChangeBook(index, bookId, type);
    }

    public void didChangeContent() {
        _notifyDidChangeContent();
    }

    public void didClearContent() {
        clear();
    }

    public void didLoadMoreBooks(BooksResponse response) {
        _notifyDidLoadMoreBooks(response);
    }

    public void didFailLoadMoreBooks(int status, String msg) {
        _notifyDidFailLoadMoreBooks(status, msg);
    }

    /**
     * Each filtered-list change is wrapped in its own will-change / did-change pair, so listeners
     * see a single-row update.
     */
    public void didDeleteDescriptor(BookSortDescriptor desc, int index) {
        _notifyWillChangeContent();
        _notifyDidChangeBook(index, desc.getHubId(), ChangeType.DELETE);
        _notifyDidChangeContent();
    }

    public void didInsertDescriptor(BookSortDescriptor desc, int index) {
        _notifyWillChangeContent();
        _notifyDidChangeBook(index, desc.getHubId(), ChangeType.INSERT);
        _notifyDidChangeContent();
    }

    /**
     * A move reaches listeners as an UPDATE at the destination index; the source index is not
     * passed on.
     */
    public void didMoveDescriptor(BookSortDescriptor desc, int from, int to) {
        _notifyWillChangeContent();
        _notifyDidChangeBook(to, desc.getHubId(), ChangeType.UPDATE);
        _notifyDidChangeContent();
    }

    /**
     * For DELETE the descriptor is found by hub id in mDescs, and the last match wins. Other types
     * read it from the parent at index. Books not found, or not on this shelf, are ignored.
     */
    public void _didChangeBook(int index, long bookId, ChangeType type) {
        BookSortDescriptor desc = null;
        if (ChangeType.DELETE == type) {
            for (int i = 0; i < mDescs.size(); i++) {
                if (mDescs.itemAtIndex(i).getHubId() == bookId) {
                    desc = mDescs.itemAtIndex(i);
                }
            }
        } else {
            desc = mMyBooks.getDescriptorAtIndex(index);
        }

        if (desc == null) {
            return;
        }

        if (!desc.getShelvesIds().contains(mShelfId)) {
            return;
        }

        if (ChangeType.INSERT == type) {
            _addDescriptor(desc);
        } else if (ChangeType.DELETE == type) {
            _deleteDescriptor(desc);
        } else if (ChangeType.UPDATE == type) {
            _changeDescriptor(desc);
        }
    }

    public String getSortPrefName() {
        return "MyBooksSortOrder";
    }

    public enum SortOrder {
        DATE, TITLE, AUTHOR, GENRE, SERIES, ADDED_DATE
    }

    public long mShelfId;

    /**
     * When mFilteredDescs is the same object as mDescs, the first add already covers it. Otherwise
     * the book joins the filtered list only if it matches the current search.
     */
    public void _addDescriptor(BookSortDescriptor desc) {
        mDescs.addDescriptor(desc);

        if (mFilteredDescs != mDescs && matchesSearch(desc, searchString)) {
            mFilteredDescs.addDescriptor(desc);
        }
    }

    /**
     * Case-insensitive substring match on title or authors; for example, search "war" matches the
     * title "War and Peace". A descriptor missing a title or authors never matches a non-null
     * search.
     */
    public final boolean matchesSearch(BookSortDescriptor desc, String search) {
        if (search == null)
            return true;

        if (desc == null || desc.getTitle() == null || desc.getAuthors() == null) {
            return false;
        }
        return desc.getTitle().toLowerCase().contains(search.toLowerCase())
                || desc.getAuthors().toLowerCase().contains(search.toLowerCase());
    }

    /**
     * Called on both lists without checking identity or whether the book passed the search.
     */
    public void _deleteDescriptor(BookSortDescriptor desc) {
        mDescs.deleteDescriptor(desc);
        mFilteredDescs.deleteDescriptor(desc);
    }

    public void _changeDescriptor(BookSortDescriptor desc) {
        mDescs.updateDescriptor(desc);
        mFilteredDescs.updateDescriptor(desc);
    }

    public int size() {
        return mFilteredDescs.size();
    }

    public int notFilteredSize() {
        return mDescs.size();
    }

    public long bookIdAtIndex(int index) {
        return mFilteredDescs.itemAtIndex(index).getHubId();
    }

    public BookSortDescriptor bookSortDescriptorAtIndex(int index) {
        return mFilteredDescs.itemAtIndex(index);
    }

    /**
     * Resolves the filtered index to a hub id, then loads the book from the database DAO rather
     * than from the descriptor.
     */
    public BookMainInfo bookAtIndex(int index) {
        long bookId = bookIdAtIndex(index);
        return DatabaseHelper.getInstance().getMiniBooksDao().bookById(bookId);
    }

    public void clear() {
        mDescs.clear();
        mFilteredDescs.clear();
        _notifyDidClear();
    }

    public void unsubscribeFromEvents() {
        BookShelvesManager.getInstance().removeBookEventsListener(this);
        mMyBooks.removeDelegate(this);
    }


    public void refresh(boolean fromServer) {
        this.mMyBooks.refresh(fromServer);
    }

    /**
     * Copies the shelf's descriptors into a new ArrayList before sorting. mShelfId must already be
     * set, as the constructor does before calling this.
     */
    public LTBookSortDescList initDescList(LTMyBookList descs, SortOrder order) {
        List<BookSortDescriptor> descriptors = new ArrayList<>(descs.getDescriptorsForShelf(mShelfId));
        return new LTBookSortDescList(descriptors, order, false);
    }

    public SortOrder getSortOrder() {
        return mDescs.getSortOrder();
    }


    /**
     * Does nothing when the order is unchanged. Otherwise it resorts both lists, once if they are
     * the same object, and saves the choice under the shared sort preference.
     */
    public void applySortOrder(SortOrder order) {
        if (mDescs.getSortOrder() == order) return;

        mDescs.setSortOrder(order);

        if (mFilteredDescs != mDescs) {
            mFilteredDescs.setSortOrder(order);
        }
        LTPreferences.getInstance().putString(getSortPrefName(), order.name());
    }

    /**
     * An empty search makes mFilteredDescs the same object as mDescs and moves the delegate to it.
     * A non-empty search builds a fresh list of matches from mDescs in the current order. In both
     * cases mDescs loses its delegate, and no change notifications are sent from here.
     */
    public void setSearchString(String search) {
        searchString = search;

        if (search.length() == 0) {
            mDescs.setDelegate(null);

            mFilteredDescs = mDescs;
            mFilteredDescs.setDelegate(this);
        } else {
            List<BookSortDescriptor> list = new ArrayList<>();

            for (int i = 0; i < mDescs.size(); i++) {
                BookSortDescriptor desc = mDescs.itemAtIndex(i);
                if (matchesSearch(desc, search)) {
                    list.add(desc);
                }
            }

            mDescs.setDelegate(null);
            mFilteredDescs = new LTBookSortDescList(list, mDescs.getSortOrder(), true);
            mFilteredDescs.setDelegate(this);
        }
    }

    /**
     * Re-runs a non-empty stored search, such as after the lists are rebuilt; a null or empty
     * search is left as it is.
     */
    public void applySearchString() {
        if (searchString != null && searchString.length() > 0) {
            setSearchString(searchString);
        }
    }

    // FILTERS

    public void applyFilter() {
        // Rebuilds the lists, then applies the mask stored under BookShelfFilterMask, or every
        // filter if none is stored.
        recreateBookList();
        mFilteredDescs.setFilter(LTPreferences.getInstance().getInt("BookShelfFilterMask", FILTER_ALL_BOOKS));
    }

    public void applyFilter(int filterMask) {
        recreateBookList();
        mFilteredDescs.setFilter(filterMask);
    }

    public void recreateBookList() {
        // Rebuilds from the manager's book list and keeps the current sort order. The new filtered
        // list holds every shelf book whatever searchString is.
        mDescs = initDescList(LTBookListManager.getInstance().getMyBookList(), mDescs.getSortOrder());
        List<BookSortDescriptor> list = new ArrayList<>();

        for (int i = 0; i < mDescs.size(); i++) {
            list.add(mDescs.itemAtIndex(i));
        }

        mFilteredDescs = new LTBookSortDescList(list, mDescs.getSortOrder(), true);
        mFilteredDescs.setDelegate(this);
    }

    @Override
    public void onPutBookToShelf(long bookId, List<Long> newShelvesIds, List<Long> shelvesIdsToRemove, boolean successful) {
        // Handles only books the parent list knows. A book is added if this shelf is among the new
        // shelves and removed if it is among those to remove, whatever the successful flag says.
        if (mMyBooks.getDescriptor(bookId) != null) {
            for (Long shelvesId : newShelvesIds) {
                if (shelvesId == mShelfId) {
                    _addDescriptor(mMyBooks.getDescriptor(bookId));
                }
            }

            for (Long shelvesId : shelvesIdsToRemove) {
                if (mShelfId == shelvesId) {
                    _deleteDescriptor(mMyBooks.getDescriptor(bookId));
                }
            }
        }
    }

}
