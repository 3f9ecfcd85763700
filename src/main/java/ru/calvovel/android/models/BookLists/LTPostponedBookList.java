/*
 * Keeps the user's postponed books as a cached, paged list and mirrors local add and remove
 * actions to the server. addBook and removeBook change the list at once and queue the hub id in
 * booksAddToSync or booksDeleteToSync. syncWithServer persists both queues and sends one request
 * per queued id, while postponingBookIds and unpostponingBookIds stop duplicate requests during a
 * call in flight. Queued edits are reapplied whenever the cache loads or a server page is saved. A
 * wantsToBuy selection drives the MainActivity bottom view, and every list change is forwarded to
 * PostponedBookListActionsObserver.
 */
package ru.calvovel.android.models.BookLists;

import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.models.book.database.MiniBook;
import ru.calvovel.android.core.models.BookCacheInfo;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.CacheIdToBookId;
import ru.calvovel.android.core.observers.book.PostponedBookListActionsObserver;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.core.wrappers.BookInfoWrapper;
import ru.calvovel.android.currency.LTCurrencyManager;
import ru.calvovel.android.network.base.models.CatalitBookItemKt;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.fragments.booklists.BookMainInfoDomainMapper;
import ru.calvovel.android.utils.Utils;

import timber.log.Timber;

public class LTPostponedBookList extends LTCachedBookList implements AccountManager.Delegate, LTBookList.DownloadDelegate{

    /**
     * Listeners for read progress and for the buying or regular display state; entries that have
     * been released are pruned before each broadcast.
     */
    public final DelegatesHolder<DelegatePostponedBooks> delegates = new DelegatesHolder<>();

    /**
     * Registered in the constructor as a mutation delegate, it translates each list change into
     * the observer's own ChangeType and forwards it.
     */
    public final MutationDelegate mutationDelegate = new MutationDelegate() {

        public PostponedBookListActionsObserver observer = PostponedBookListActionsObserver.INSTANCE;

        @Override
        public void didChangeBook(int index, long hubId, ChangeType type) {
            ru.calvovel.android.core.observers.book.ChangeType changeType;
            switch (type) {
                case INSERT:
                    changeType = ru.calvovel.android.core.observers.book.ChangeType.INSERT;
                    break;
                case UPDATE:
                    changeType = ru.calvovel.android.core.observers.book.ChangeType.UPDATE;
                    break;
                case DELETE:
                    changeType = ru.calvovel.android.core.observers.book.ChangeType.DELETE;
                    break;
                // Any change type not mapped above is reported as INSERT.
                default:
                    changeType = ru.calvovel.android.core.observers.book.ChangeType.INSERT;
            }
            observer.notifyDidChangeBook(index, hubId, changeType);
        }

        @Override
        public void didChangeContent() {
            observer.notifyDidChangeContent();
        }

        @Override
        public void willChangeContent() {
            observer.notifyWillChangeContent();
        }

        @Override
        public void didClearContent() {
            observer.notifyDidClearContent();
        }
    };

    /**
     * Maps hub id to price for books picked for buying; the sum feeds the buy button text.
     */
    public Map<Long, Float> wantsToBuy;
    /**
     * Holds one of the POSTPONED_VIEW_* constants below.
     */
    public int currentStateForBuyingView;
    public boolean isCurrentlyBuying = false;

    /**
     * Ids whose postpone or unpostpone request is in flight; syncWithServer skips them, so each id
     * has at most one request of each kind running.
     */
    public Set<Long> postponingBookIds;
    public Set<Long> unpostponingBookIds;

    /**
     * Pending local edits not yet confirmed by the server, persisted under the BOOKS_ADD_TO_SYNC
     * and BOOKS_DELETE_TO_SYNC preference keys. They are created in _initFromCache, and addBook,
     * removeBook and syncWithServer dereference them.
     */
    public Set<Long> booksAddToSync;
    public Set<Long> booksDeleteToSync;

    /**
     * Time of the last local add or remove, reported by lastReloadTime until a reload has
     * happened.
     */
    public long lastChangeTime;

    public static final int POSTPONED_VIEW_INITIAL = 0;
    public static final int POSTPONED_VIEW_MARK = 1;
    public static final int POSTPONED_VIEW_BUYING = 2;

    public LTPostponedBookList() {
        // The downloader fetches each page at the given offset and limit, priced in the current
        // currency.
        super(
                LTCacheIds.idForPostponedBookList(),
                new CancelableBooksDownloader((offset, limit, delegate, owner) -> LTCatalitClient.getInstance().downloadPostponedBooks(offset, limit, LTCurrencyManager.getInstance().getCurrency(), delegate, owner)));
        AccountManager.getInstance().addDelegate(this);
        addDelegate(this);

        // A list that has hit its size limit or is already loading is refreshed from the start;
        // otherwise the next 24 books are requested.
        if (_sizeLimitReached() || isLoading()) {
            refresh(false);
        } else {
            loadMoreBooks(24);
        }

        // Assigned after the initial load request; addToWantsToBuy also creates the map if it is
        // missing.
        wantsToBuy = new HashMap<>();
        currentStateForBuyingView = POSTPONED_VIEW_INITIAL;
        mMutationDelegates.add(mutationDelegate);
    }

    @Override
    public void _didSaveBooksToCache(List<Book> book_ids, Object metadata) {
        // After the base class saves a downloaded page, pending edits are reapplied: queued
        // deletions are removed again, and queued additions missing from the page are inserted at
        // position 0.
        super._didSaveBooksToCache(book_ids, metadata);

        for (Long hub_id : booksDeleteToSync) {
            if (containsBook(hub_id)) {
                _removeBook(hub_id);
            }
        }

        for (Long hub_id : booksAddToSync) {
            if (!containsBook(hub_id)) {
                _addBook(hub_id, 0);
            }
        }
    }

    @Override
    public void _initFromCache() {
        super._initFromCache();

        // The in-flight sets are created only once and keep their contents across later cache
        // loads.
        if (unpostponingBookIds == null) {
            unpostponingBookIds = new HashSet<>();
        }
        if (postponingBookIds == null) {
            postponingBookIds = new HashSet<>();
        }

        // Restores the queues saved by syncWithServer, so edits made before a restart are still
        // pending.
        booksDeleteToSync = LTPreferences.getInstance().getLongSet("ru.calvovel.android.BOOKS_DELETE_TO_SYNC");
        booksAddToSync = LTPreferences.getInstance().getLongSet("ru.calvovel.android.BOOKS_ADD_TO_SYNC");
        // Runs before the loops below, so its add loop skips any queued id the cached list does
        // not yet contain.
        syncWithServer();
        for (Long hub_id : booksDeleteToSync) {
            if (containsBook(hub_id)) {
                _removeBook(hub_id);
            }
        }

        for (Long hub_id : booksAddToSync) {
            if (!containsBook(hub_id)) {
                _addBook(hub_id, 0);
            }
        }
    }

    public final void addBook(long hub_id) {
        // Inserts at index 0 only when absent, and only then stamps lastChangeTime.
        if (!containsBook(hub_id)) {
            _addBook(hub_id, 0);
            lastChangeTime = LTTimeUtils.getCurrentTime();
        }
        // A pending delete is cancelled only if no postpone request for this id is already
        // running.
        if (!postponingBookIds.contains(hub_id)) {
            booksDeleteToSync.remove(hub_id);
        }
        booksAddToSync.add(hub_id);
        syncWithServer();
    }

    public void addDelegatePostponedBooks(DelegatePostponedBooks delegatePostponedBooks) {
        this.delegates.add(delegatePostponedBooks);
    }

    /**
     * Acts only when the current activity is a MainActivity and the id is not selected yet. The
     * first book switches to the buying state; later ones update the button, e.g. books at 100 and
     * 50 give count 2 and price 150.
     */
    public void addToWantsToBuy(final long hubId, final float price) {
        if (wantsToBuy == null) {
            wantsToBuy = new HashMap<>();
        }
        if (!wantsToBuy.containsKey(hubId)) {
            AppCompatActivity currentActivity = LitresApp.getInstance().getCurrentActivity();
            if (currentActivity instanceof MainActivity) {
                wantsToBuy.put(hubId, price);
                if (wantsToBuy.size() == 1) {
                    setCurrentStateForBuyingView(LTPostponedBookList.POSTPONED_VIEW_BUYING);
                    ((MainActivity) currentActivity).setBottomPostponedViewBuyingState();
                } else {
                    ((MainActivity) currentActivity).setTextBtnBuyingPostponed(wantsToBuy.size(), getPriceWantsToBuy());
                }
            }
        }
    }

    /**
     * Sends a single-id postpone request. On success the id leaves the in-flight set and the add
     * queue, and the book is linked to this list's cache entry through a CacheIdToBookId row.
     */
    public final void postponeBookOnServer(final Long bookId, final Book book) {
        LTCatalitClient.getInstance().postponeBooks(Collections.singletonList(bookId), () -> {
            postponingBookIds.remove(bookId);
            if (booksAddToSync.contains(bookId)) {
                booksAddToSync.remove(bookId);
                LTPreferences.getInstance().putLongSet("ru.calvovel.android.BOOKS_ADD_TO_SYNC", booksAddToSync);
            }

            Dao<CacheIdToBookId,String> cacheIdToBookIdDao = DatabaseHelper.getInstance().getCacheIdToBookIdDao();
            BookCacheInfo bookCacheInfo = DatabaseHelper.getInstance().getBookCacheInfoDao().getCacheInfoById(LTPostponedBookList.this.mCacheId);
            if (bookCacheInfo!=null){
                try {
                    CacheIdToBookId cacheIdToBookId = new CacheIdToBookId();
                    cacheIdToBookId.setCacheId(bookCacheInfo);
                    cacheIdToBookId.setBook(new MiniBook(book));
                    cacheIdToBookIdDao.createOrUpdate(cacheIdToBookId);
                } catch (SQLException e) {
                    Timber.e(e.toString());
                }
            }
        }, (errorCode, errorMessage) -> {
            switch (errorCode) {
                // Error 200004 leaves the id in booksAddToSync, so a later syncWithServer sends it
                // again; every other error drops it from the queue, and 101098 also takes the book
                // off the list.
                case 200004:
                    break;
                default:
                    booksAddToSync.remove(bookId);
                    switch (errorCode) {
                        case 101098: {
                            _removeBook(bookId);
                            break;
                        }
                        default:
                            break;
                    }
                    LTPreferences.getInstance().putLongSet("ru.calvovel.android.BOOKS_ADD_TO_SYNC", booksAddToSync);
                    break;
            }
            // Cleared on every error path, so the id can be sent again.
            postponingBookIds.remove(bookId);
        });
    }

    public void clearBooksWantsToBuy() {
        if (wantsToBuy == null) return;
        wantsToBuy.clear();
    }

    public boolean containsBook(final long hubId) {
        // An absent id gives a negative index.
        return _indexOfBook(hubId) >= 0;
    }

    /**
     * Works only while a MainActivity is in front. When the last selected book goes, a non-empty
     * list that is not mid-purchase shows the mark state. Otherwise the state resets to initial,
     * and the bottom view is either restored after a purchase or hidden.
     */
    public void deleteFromWantsToBuy(long hubId) {
        if (wantsToBuy != null && wantsToBuy.containsKey(hubId)) {
            AppCompatActivity currentActivity = LitresApp.getInstance().getCurrentActivity();
            if (currentActivity instanceof MainActivity) {
                wantsToBuy.remove(hubId);
                if (wantsToBuy.size() == 0) {
                    if (size() > 0 && !isCurrentlyBuying) {
                        setCurrentStateForBuyingView(LTPostponedBookList.POSTPONED_VIEW_MARK);
                        ((MainActivity) currentActivity).setBottomPostponedViewMarkState();
                    } else {
                        setCurrentStateForBuyingView(LTPostponedBookList.POSTPONED_VIEW_INITIAL);
                        if (isCurrentlyBuying) {
                            setIsCurrentlyBuying(false);
                            ((MainActivity) currentActivity).setBottomPostponedView();
                        } else {
                            ((MainActivity) currentActivity).hideBottomPostponedView();
                        }
                    }
                } else {
                    ((MainActivity) currentActivity).setTextBtnBuyingPostponed(wantsToBuy.size(), getPriceWantsToBuy());
                }
            }
        }
    }

    @Override
    public void didFailLoadMoreBooks(int error_code, String error_string) {

    }

    @Override
    public void didLoadMoreBooks(BooksResponse response) {
        // A first page that is empty with a zero total means there are no postponed books, so the
        // list is cleared; otherwise paging continues 24 at a time until the limit is reached.
        if (response.getStartIndex() == 0 &&
                response.getBooks().size() == 0 &&
                response.maxBooksCount() == 0 ) {
            clear();
        } else if (!_sizeLimitReached() && !isLoading()) {
            loadMoreBooks(24);
        }
    }

    @Override
    public void didFailToLogin(String login, String password, int errorCode, String message) {
        // do nothing
    }

    public int getCurrentStateForBuyingView() {
        return currentStateForBuyingView;
    }

    public Map<Long, Float> getIdsWantsToBuy() {
        return wantsToBuy;
    }

    public boolean getIsCurrentlyBuying() {
        return isCurrentlyBuying;
    }

    /**
     * Sums the prices of all selected books; an empty selection gives 0.
     */
    public float getPriceWantsToBuy() {
        float priceWantsToBuy = 0;
        for (Map.Entry<Long, Float> pair : wantsToBuy.entrySet()) {
            priceWantsToBuy += pair.getValue();
        }
        return priceWantsToBuy;
    }

    public boolean isBookWantsToBuy(long hubId) {
        return wantsToBuy != null && wantsToBuy.containsKey(hubId);
    }

    @Override
    public long lastReloadTime() {
        // A zero reload time means no reload yet, so the time of the last local change is reported
        // instead.
        return super.lastReloadTime() == 0 ? lastChangeTime: super.lastReloadTime();
    }

    public void notifySetBuyingStatePostponedBooks() {
        // Delegates are called on the UI thread.
        Utils.runUi(() -> {
            delegates.removeNulled();
            delegates.forAllDo(DelegatePostponedBooks::setBuyingState);
        });
    }

    public void notifySetRegularStatePostponedBooks() {
        Utils.runUi(() -> {
            delegates.removeNulled();
            delegates.forAllDo(DelegatePostponedBooks::setRegularState);
        });
    }

    /**
     * Does nothing for a book already listed. The Book row is stored first so the analytics lookup
     * and syncWithServer can read it, and a database failure is rethrown as an Error.
     */
    public void postponeBook(Book book) {
        if (!containsBook(book.getHubId())) {
            try {
                DatabaseHelper.getInstance().getBooksDao().createIfNotExists(book);
            } catch (SQLException ex) {
                throw new Error(ex);
            }

            Analytics.INSTANCE.getAppAnalytics().trackAddToCart(BookMainInfoDomainMapper.toMiniBookDomain(
                    DatabaseHelper.getInstance().getMiniBooksDao().bookById(book.getHubId())));
            addBook(book.getHubId());
        }
    }

    @Override
    public void refresh(boolean onlyNewBooks) {
        // Pushes queued edits before reloading.
        syncWithServer();
        super.refresh(onlyNewBooks);
    }


    public void removeBook(long hub_id) {
        // The book leaves the list first; if _bookById then finds no book, the method returns with
        // the queues unchanged and no request sent.
        _removeBook(hub_id);
        lastChangeTime = LTTimeUtils.getCurrentTime();
        BookMainInfo book =  _bookById(hub_id);
        if (book == null) {
            return;
        }
        // A pending add is cancelled unless an unpostpone request for this id is running.
        if (!unpostponingBookIds.contains(hub_id)) {
            booksAddToSync.remove(hub_id);
        }
        // Books the user owns (isMine) are never queued for deletion on the server.
        if (book.isMine()) {
            booksDeleteToSync.remove(hub_id);
        } else {
            booksDeleteToSync.add(hub_id);
        }
        syncWithServer();
    }

    public void setCurrentStateForBuyingView(int currentStateForBuyingView) {
        this.currentStateForBuyingView = currentStateForBuyingView;
    }

    public void setIsCurrentlyBuying(boolean isCurrentlyBuying) {
        this.isCurrentlyBuying = isCurrentlyBuying;
    }

    /**
     * Убираем книгу с отложенного
     * @param hub_id life_id у книги
     */
    public void unpostponeBook(long hub_id) {
        // Absent books are ignored, so no analytics event or server request is produced.
        if (!containsBook(hub_id)) {
            return;
        }
        Analytics.INSTANCE.getAppAnalytics().trackRemoveFromCart(hub_id);
        removeBook(hub_id);
        // Also drops the book from the purchase selection, which updates the bottom view.
        if (wantsToBuy != null && wantsToBuy.containsKey(hub_id)) {
            deleteFromWantsToBuy(hub_id);
        }
    }

    public void updateBookReadProgress(long bookId, int readProgress) {
        // Runs on the caller's thread, unlike the notify methods; setReadProgress is marked
        // WorkerThread.
        delegates.removeNulled();
        delegates.forAllDo(delegate -> delegate.setReadProgress(bookId, readProgress));
    }

    @Override
    public void userDidLogin() {
        refresh(false);
    }

    @Override
    public void userDidLogout() {
        // Drops every queued edit, both the persisted copies and the sets in memory.
        LTPreferences.getInstance().remove("ru.calvovel.android.BOOKS_ADD_TO_SYNC");
        LTPreferences.getInstance().remove("ru.calvovel.android.BOOKS_DELETE_TO_SYNC");
        booksAddToSync.clear();
        booksDeleteToSync.clear();
    }

    public final void syncWithServer() {

        // Both queues are saved before any request is sent, so they survive a restart.
        LTPreferences.getInstance().putLongSet("ru.calvovel.android.BOOKS_ADD_TO_SYNC", booksAddToSync);
        LTPreferences.getInstance().putLongSet("ru.calvovel.android.BOOKS_DELETE_TO_SYNC", booksDeleteToSync);

        if (!booksAddToSync.isEmpty()) {
            for (final Long book_id : booksAddToSync) {
                // Only ids still in the list and not already in flight are sent.
                if (containsBook(book_id)) {
                    if (postponingBookIds.contains(book_id)) continue;
                    postponingBookIds.add(book_id);

                    Book b = null;
                    try {
                        b = DatabaseHelper.getInstance().getBooksDao().queryForId(book_id);
                    } catch (SQLException ex) {
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                    // A locally stored book is postponed on the server unless the user owns it; a
                    // book missing from the database is fetched from the catalog first.
                    if (b != null) {
                        BookMainInfo wrapper = DatabaseHelper.getInstance().getMiniBooksDao().bookById(book_id);
                        if (!wrapper.isMine()) {
                            postponeBookOnServer(book_id, b);
                        }
                    } else {
                        LTCatalitClient.getInstance().requestBook(String.valueOf(book_id), LTCurrencyManager.getInstance().getCurrency(), response -> {
                            // A missing or empty response drops the id from the in-flight set, the
                            // queue and the list.
                            if (response == null || response.getBooks().isEmpty()) {
                                postponingBookIds.remove(book_id);
                                booksAddToSync.remove(book_id);
                                _removeBook(book_id);
                                return;
                            }
                            Book book = CatalitBookItemKt.toBooks(response.getBooks()).get(0);

                            try {
                                DatabaseHelper.getInstance().getBooksDao().createOrUpdateBook(book);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }

                            BookMainInfo wrapper = DatabaseHelper.getInstance().getMiniBooksDao().bookById(book_id);
                            if (!wrapper.isMine()) {
                                postponeBookOnServer(book_id, book);
                            }
                        }, (errorCode, errorMessage) -> {
                            postponingBookIds.remove(book_id);
                            // Same error handling as postponeBookOnServer, except that the
                            // in-flight flag is cleared first.
                            switch (errorCode) {
                                case 200004:
                                    break;
                                default:
                                    booksAddToSync.remove(book_id);
                                    switch (errorCode) {
                                        case 101098: {
                                            _removeBook(book_id);
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                    LTPreferences.getInstance().putLongSet("ru.calvovel.android.BOOKS_ADD_TO_SYNC", booksAddToSync);
                                    break;
                            }
                        });
                    }
                }
            }
        }


        if (!booksDeleteToSync.isEmpty()) {
            for (final Long book_id : booksDeleteToSync) {
                // Deletions are sent only for ids no longer in the list, so an id re-added since
                // its removal is skipped.
                if (!containsBook(book_id)) {
                    if (unpostponingBookIds.contains(book_id)) continue;
                    unpostponingBookIds.add(book_id);

                    List<Long> bookIds = new ArrayList<>();
                    bookIds.add(book_id);
                    LTCatalitClient.getInstance().unpostponeBooks(bookIds, () -> {
                        // On success the id leaves the in-flight set and the delete queue, and its
                        // link row for this cache id is deleted.
                        unpostponingBookIds.remove(book_id);
                        if (booksDeleteToSync.contains(book_id)) {
                            booksDeleteToSync.remove(book_id);
                            LTPreferences.getInstance().putLongSet("ru.calvovel.android.BOOKS_DELETE_TO_SYNC", booksDeleteToSync);
                        }

                        Dao<CacheIdToBookId,String> cacheIdToBookIdDao = DatabaseHelper.getInstance().getCacheIdToBookIdDao();
                        BookCacheInfo bookCacheInfo = DatabaseHelper.getInstance().getBookCacheInfoDao().getCacheInfoById(LTPostponedBookList.this.mCacheId);
                        if (bookCacheInfo!=null){
                            try {
                                DeleteBuilder<CacheIdToBookId, String> deleteBuilder =  cacheIdToBookIdDao.deleteBuilder();
                                deleteBuilder.where().eq("book_id", book_id).and().eq("cache_id",bookCacheInfo.getId());
                                deleteBuilder.delete();
                            } catch (SQLException e) {
                                Timber.e(e.toString());
                            }
                        }
                    }, (errorCode, errorMessage) -> {
                        switch (errorCode) {
                            // Error 200004 keeps the id queued for a later sync; any other error
                            // drops it and saves the shortened queue.
                            case 200004:
                                break;
                            default:
                                booksDeleteToSync.remove(book_id);
                                LTPreferences.getInstance().putLongSet("ru.calvovel.android.BOOKS_DELETE_TO_SYNC", booksDeleteToSync);
                                break;
                        }
                        unpostponingBookIds.remove(book_id);
                    });
                }
            }
        }
    }

    /**
     * Receivers of per-book read progress and of the switch between buying and regular display
     * modes.
     */
    public interface DelegatePostponedBooks {
        @WorkerThread
        void setReadProgress(long hub_id, int readProgress);
        void setRegularState();
        void setBuyingState();
    }
}
