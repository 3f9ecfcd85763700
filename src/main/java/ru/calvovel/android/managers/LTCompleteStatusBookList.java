package ru.calvovel.android.managers;

import java.util.HashSet;
import java.util.Set;

import app.managers.internal.callbacks.SyncErrorHandler;
import app.managers.internal.callbacks.SyncSuccessHandler;

import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Keeps book read statuses that still have to be synced with the server
 */
public class LTCompleteStatusBookList implements AccountManager.Delegate {
    /**
     * List of {@link Delegate} objects
     */
    public DelegatesHolder<Delegate> delegates = new DelegatesHolder<>();

    /**
     * list of unread books
     */
    public Set<Long> unreadSyncBooks;
    /**
     * list of read books
     */
    public Set<Long> readSyncBooks;
    /**
     * ids of books whose requests were sent to server
     */
    public Set<Long> pendingRequests;

    /**
     * The account delegate is registered before the sets are loaded, so a login callback arriving
     * in between would see null sets.
     */
    public LTCompleteStatusBookList() {
        AccountManager.getInstance().addDelegate(this);
        if (pendingRequests == null) {
            pendingRequests = new HashSet<>();
        }
        unreadSyncBooks = LTPreferences.getInstance().getLongSet("ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_UNREAD_SYNC");
        readSyncBooks = LTPreferences.getInstance().getLongSet("ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_READ_SYNC");
        // The second call sends nothing new, because every id from the first call is already in
        // pendingRequests.
        saveAndSync();
        saveAndSync();
    }

    /**
     * Add book to synchronize list
     *
     * @param bookId     - bookId
     * @param readStatus - readStatus
     */
    public final void markBookForSync(long bookId, int readStatus) {
        switch (readStatus) {
            case 1:
                if (readSyncBooks != null) {
                    readSyncBooks.add(bookId);
                }
                break;
            case 0:
                if (unreadSyncBooks != null) {
                    unreadSyncBooks.add(bookId);
                }
                break;
        }
    }

    /**
     * Request synchronized read status for book
     *
     * @param bookId        - bookId
     * @param key           - key
     * @param newReadStatus - newReadStatus
     */
    public final void syncBooks(Set<Long> bookId, String key, int newReadStatus) {
        if (!bookId.isEmpty()) {
            for (Long id : bookId) {
                if (!pendingRequests.contains(id)) {
                    pendingRequests.add(id);
                    LTCatalitClient.getInstance().requestChangeCompleteBookStatus(
                            id, newReadStatus,
                            new SyncSuccessHandler(this, id, bookId, newReadStatus, key),
                            new SyncErrorHandler(this, bookId, id, key));
                }
            }
        }
    }


    /**
     * Get status of book id
     *
     * @param bookId - bookId
     * @return 1 if read, 0 if not read, -1 if unknown
     */
    public int getReadStatus(long bookId) {
        // An id present in both sets reports 1, because the read set is checked first.
        if (readSyncBooks.contains(bookId)) {
            return 1;
        } else if (unreadSyncBooks.contains(bookId)) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * The sets are persisted before sending, so unsent ids survive a restart.
     */
    public final void saveAndSync() {
        LTPreferences.getInstance().putLongSet("ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_READ_SYNC", readSyncBooks);
        LTPreferences.getInstance().putLongSet("ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_UNREAD_SYNC", unreadSyncBooks);

        syncBooks(readSyncBooks, "ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_READ_SYNC", 1);
        syncBooks(unreadSyncBooks, "ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_UNREAD_SYNC", 0);
    }

    @Override
    public void didFailToLogin(String login, String password, int errorCode, String message) {

    }

    @Override
    public void userDidLogin() {
        saveAndSync();
    }

    @Override
    public void userDidLogout() {
        LTPreferences.getInstance().remove("ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_READ_SYNC");
        LTPreferences.getInstance().remove("ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_UNREAD_SYNC");
        readSyncBooks.clear();
        unreadSyncBooks.clear();
    }

    /**
     * Interface for classes to be able to listen the result of book object modification attempts.
     */
    public interface Delegate {
        /**
         * Book successfully synced.
         *
         * @param bookId     - book id
         * @param readStatus - read status
         */
        void onSyncSuccess(long bookId, int readStatus);

        /**
         * Failed to synchronize book
         *
         * @param bookId     - book id
         * @param readStatus - read status
         */
        void onSyncError(long bookId, int readStatus);
    }
}
