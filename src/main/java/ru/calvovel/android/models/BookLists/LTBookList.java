/*
 * Contract for book lists read by index, with delegates for load results and content changes, and
 * a refresh that can be forced.
 */
package ru.calvovel.android.models.BookLists;

import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.network.response.BooksResponse;

public interface LTBookList {
    // data

    BookMainInfo bookAtIndex(int index);

    long bookIdAtIndex(int index);

    int size();

    // notifications

    void addDelegate(Delegate l);

    void removeDelegate(Delegate l);

    void removeAllDelegates();

    void unsubscribeFromEvents();

    // loading

    boolean isLoading();

    void refresh(boolean force);

    /**
     * Marker type; LTBaseBookList routes a delegate according to which of the two sub-interfaces
     * it implements.
     */
    interface Delegate {
    }

    interface DownloadDelegate extends Delegate {
        void didLoadMoreBooks(BooksResponse response);
        void didFailLoadMoreBooks(int code, String error);
    }

    interface MutationDelegate extends Delegate {
        void willChangeContent();
        void didChangeContent();
        void didClearContent();
        // single item notification
        void didChangeBook(int index, long id, ChangeType changeType);
    }

    /**
     * Kind of change reported to didChangeBook for a single book.
     */
    enum ChangeType {
        INSERT,
        DELETE,
        UPDATE
    }

}
