/*
 * Base for book lists backed by a local database cache and filled page by page from a downloader.
 * loadMoreBooks or refresh sends a request, and the downloader calls back handleSuccess or
 * handleError on this object. A successful page is written to the cache in a database transaction
 * on a background pool; counters, subclass hooks and download delegates are then updated on the
 * main thread. A first page arriving while cache info exists replaces the old cache, and
 * cancelling an unfinished save clears the cache and notifies mutation delegates.
 */
package ru.calvovel.android.models.BookLists;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.models.BookCacheInfo;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.base.models.CatalitBookItemKt;
import ru.calvovel.android.network.response.BooksResponse;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public abstract class LTBaseCachedBookList extends LTBaseBookList implements LTMutableBookList, LTCatalitClient.SuccessHandlerData<BooksResponse>, LTCatalitClient.ErrorHandler {

    /**
     * Key of this list's BookCacheInfo row and of the preference that holds the first page's book
     * count.
     */
    public final String mCacheId;
    public boolean mIsLoading;
    /**
     * Set when a page comes back shorter than requested with no banned items. While it is true,
     * canLoadMore is false and loadMoreBooks does nothing.
     */
    public boolean mSizeLimitReached;
    public LTBooksDownloader mDownloader;
    /**
     * Books received so far; together with mBooksBanned it forms the offset of the next page.
     */
    public int mBooksDownloaded;

    public Subscription subscribe;
    /**
     * First-load date of the current cache, taken from the stored cache info or set when the cache
     * is created or replaced.
     */
    public long mLastReloadTime;
    /**
     * Set only by the completion callback, so the unsubscribe hook can tell a finished save from a
     * cancelled one.
     */
    public boolean mCompleted = false;

    /**
     * Banned items the server reported across pages; they are added to the paging offset so later
     * pages start after them.
     */
    public int mBooksBanned;

    public LTBaseCachedBookList(String cacheId) {
        this(cacheId, null);
    }

    public LTBaseCachedBookList(String cacheId, @Nullable LTBooksDownloader booksDownloader) {
        mCacheId = cacheId;
        mDownloader = booksDownloader;

        BookCacheInfo cacheInfo = DatabaseHelper.getInstance().getBookCacheInfoDao().getCacheInfoById(mCacheId);
        if (cacheInfo != null)
            mLastReloadTime = cacheInfo.getFirstLoadDate();

        if (!postponedCacheInitializing())
            initializeCache();
    }

    /**
     * An override returning true skips cache loading in the constructor, so the subclass must call
     * initializeCache itself later.
     */
    public boolean postponedCacheInitializing() {
        return false;
    }

    public void initializeCache() {
        _initFromCache();
        // Counting cached books as downloaded lets paging resume after them. With 40 cached books
        // and none banned, the next loadMoreBooks asks from offset 40.
        mBooksDownloaded = size();
    }

    public void setBooksDownloader(LTBooksDownloader booksDownloader) {
        mDownloader = booksDownloader;
    }

    public BookMainInfo _bookById(long bookId) {
        return DatabaseHelper.getInstance().getMiniBooksDao().bookById(bookId);
    }

    @Override
    public boolean isLoading() {
        return mIsLoading;
    }

    public abstract void _initFromCache();

    public final boolean _sizeLimitReached() {
        return mSizeLimitReached;
    }

    public void _setIsLoading(boolean isLoading) {
        mIsLoading = isLoading;
    }

    /**
     * Resets paging so the next loadMoreBooks asks from offset 0. Cached rows stay in place until
     * that page's save decides their fate through _shouldClearCache.
     */
    public void _setRefreshWithoutDropCache() {
        mSizeLimitReached = false;
        mBooksDownloaded = 0;
        mBooksBanned = 0;
    }

    @Override
    public BookMainInfo bookAtIndex(int index) {
        return _bookById(bookIdAtIndex(index));
    }

    @Override
    public boolean canLoadMore() {
        return !_sizeLimitReached();
    }

    public class CacheSaveResult {
        public Object result;
        public boolean cacheWasCleared;
    }

    public boolean _shouldClearCache(BookCacheInfo cacheInfo, BooksResponse response) {
        // Only a page starting at index 0, for a cache that already has an info row, clears the
        // cache; later pages never trigger clearing.
        return cacheInfo != null && response.getStartIndex() == 0;
    }

    public abstract Object _saveBooksToCache(BooksResponse response, Subscriber<? super CacheSaveResult> subscriber) throws Exception;

    public abstract void _didSaveBooksToCache(List<Book> newBooks, Object cacheSaveOperationResult);

    public CacheSaveResult _saveBookResponseToCache(final BooksResponse response, final Subscriber<? super CacheSaveResult> subscriber) throws SQLException {
        final CacheSaveResult result = new CacheSaveResult();
        final DatabaseHelper helper = DatabaseHelper.getInstance();
        // Clearing, cache info bookkeeping and the subclass save run in one transaction. The
        // subscriber is checked before each stage, so a cancelled save stops before doing more
        // work.
        TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable() {
            @Override
            public Object call() throws Exception {
                Dao<BookCacheInfo, Long> bookCacheInfoDao = helper.getBookCacheInfoDao();
                if (subscriber != null && !subscriber.isUnsubscribed()) {
                    BookCacheInfo cacheInfo = helper.getBookCacheInfoDao().getCacheInfoById(mCacheId);
                    if (_shouldClearCache(cacheInfo, response)) {
                        _clearCache();
                        result.cacheWasCleared = true;
                        mLastReloadTime = LTTimeUtils.getCurrentTime();
                        mBooksDownloaded = 0;
                        mBooksBanned = 0;
                        // A fresh first page that filled its request reopens paging, for example
                        // 20 requested and 20 returned. With 12 returned, or a zero request, the
                        // flag is left as it was.
                        if (response.getRequestedBooksCount() != 0 && response.getRequestedBooksCount() <= response.getBooks().size())
                            mSizeLimitReached = false;
                        cacheInfo.setFirstLoadDate(mLastReloadTime);
                        // The old info row is deleted and the reference dropped, so the next block
                        // creates a new row with a new first-load date.
                        helper.getBookCacheInfoDao().delete(cacheInfo);
                        cacheInfo = null;
                    }
                    if (subscriber != null && !subscriber.isUnsubscribed()) {
                        boolean needCreate = cacheInfo == null;
                        if (needCreate) {
                            cacheInfo = new BookCacheInfo();
                            cacheInfo.setCacheTag(mCacheId);
                            mLastReloadTime = LTTimeUtils.getCurrentTime();
                            cacheInfo.setFirstLoadDate(mLastReloadTime);
                            cacheInfo.setUpdatedDate(mLastReloadTime);
                            bookCacheInfoDao.create(cacheInfo);
                            LTPreferences.getInstance().putInt(mCacheId, response.getBooks().size());
                        } else {
                            cacheInfo.setUpdatedDate(LTTimeUtils.getCurrentTime());
                            bookCacheInfoDao.update(cacheInfo);
                        }
                        if (subscriber != null && !subscriber.isUnsubscribed()) {
                            result.result = _saveBooksToCache(response, subscriber);
                        }
                    }
                }
                return null;
            }
        });
        return result;
    }

    public abstract void _clearCache();

    @Override
    public final void clear() {
        if (size() > 0)
            _clearCache();

        if (mDownloader instanceof CancelableBooksDownloader)
            ((CancelableBooksDownloader) mDownloader).cancel();

        notifyCacheClear();
    }


    @Override
    public void notifyCacheClear() {
        if (subscribe != null)
            subscribe.unsubscribe();
        mBooksDownloaded = 0;
        mBooksBanned = 0;
        mSizeLimitReached = false;
        _notifyDidClear();
    }

    @Override
    public long lastReloadTime() {
        return mLastReloadTime;
    }

    @Override
    public void loadMoreBooks(int limit) {
        // Needs a downloader from the constructor or from setBooksDownloader. Requests are dropped
        // while one is in flight or after the last page.
        if (!canLoadMore() || mIsLoading)
            return;

        mIsLoading = true;
        // The offset skips banned items: after 40 books and 3 banned ones, the next page starts at
        // 43. This object handles both success and failure.
        mDownloader.downloadBooks(mBooksDownloaded + mBooksBanned, limit, this, this);
    }

    @Override
    public final void handleSuccess(final BooksResponse response) {
        final List<Book> books = CatalitBookItemKt.toBooks(response.getBooks());
        // A short page, or one with no requested count, ends the list only when nothing was
        // banned. With 20 requested, 15 received and none banned, the limit is reached.
        if (books.size() < response.getRequestedBooksCount() || response.getRequestedBooksCount() == 0) {
            if (response.getBannedCount() == 0)
                mSizeLimitReached = true;
        }

        mCompleted = false;
        subscribe = Observable.create(new Observable.OnSubscribe<CacheSaveResult>() {
            @Override
            public void call(Subscriber<? super CacheSaveResult> subscriber) {
                CacheSaveResult result = null;
                try {
                    if (!subscriber.isUnsubscribed())
                        result = _saveBookResponseToCache(response, subscriber);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                } catch (Exception exception) {
                    subscriber.onError(exception);
                }
            }
        }).doOnUnsubscribe(() -> {
            // This hook also runs after normal completion, because RxJava unsubscribes a
            // subscriber after a terminal event. The flag keeps a finished save from clearing the
            // cache.
            if (!mCompleted) {
                _clearCache();
                _notifyDidClear();
            }
            mIsLoading = false;
            subscribe = null;
        }).subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread()).subscribe((cacheSaveResult) -> {
                    // mIsLoading is cleared and the counters are updated before delegates hear of
                    // the page. A loadMoreBooks call made from didLoadMoreBooks therefore goes
                    // through with the right offset.
                    mIsLoading = false;
                    mBooksBanned += response.getBannedCount();
                    mBooksDownloaded += books.size();
                    _didSaveBooksToCache(books, cacheSaveResult.result);
                    _notifyDidLoadMoreBooks(response);

                }, (e) -> {
                    // A failed save drops the whole cache rather than keeping earlier pages, and
                    // mutation delegates are told the content was cleared.
                    Timber.e(e, "SQL error " + mCacheId + "  ");
                    FirebaseCrashlytics.getInstance().recordException(e);
                    _clearCache();
                    _notifyDidClear();
                    mIsLoading = false;
                    if (subscribe != null && !subscribe.isUnsubscribed())
                        subscribe.unsubscribe();
                    subscribe = null;
                }, () -> {
                    mCompleted = true;
                });
    }

    @Override
    public void handleError(int code, String error) {
        mIsLoading = false;
        _notifyDidFailLoadMoreBooks(code, error);
        _cleanDelegates();

        String errorMessage = String.format("%1s: %2s", code, error);
        Analytics.INSTANCE.getAppAnalytics().trackAppError("Application status", "Error_load_books", errorMessage);

        // These two codes are still tracked in analytics but are not sent to Crashlytics.
        if(code != 200004 && code != 200002) {
            FirebaseCrashlytics.getInstance().setCustomKey("info", "errorMessage " + error);
            FirebaseCrashlytics.getInstance().recordException(new Error("Error load booklist. Error code: " + code));
        }
    }

    public int _downloadPortion() {
        return 20;
    }

    @Override
    public void refresh(boolean force) {
        // A non-forced refresh is ignored while a load or save is running. A forced one cancels
        // the running save, and through the unsubscribe hook that clears an unfinished cache.
        if (mIsLoading && !force)
            return;

        if (force && subscribe != null && !subscribe.isUnsubscribed())
            subscribe.unsubscribe();

        if (mDownloader instanceof CancelableBooksDownloader)
            ((CancelableBooksDownloader) mDownloader).cancel();

        mIsLoading = true;
        // Always restarts from offset 0, so when cache info exists the arriving page goes through
        // _shouldClearCache and replaces the cache.
        mDownloader.downloadBooks(0, _downloadPortion(), this, this);
    }
}
