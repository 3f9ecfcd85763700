/*
 * Pages a recommended-books list from a downloader and caches it. For each cache id, the number of
 * books already cached is kept as an integer preference, and that number is the skip offset for
 * the next page. loadMoreBooks and refresh start a download with a handler built by
 * createSuccessHandler. That handler saves the response on a background pool, then updates
 * counters and notifies listeners on the main thread. A main-tab list also seeds the full-list
 * cache from its page while no full-list cache record exists.
 */
package ru.calvovel.android.models.BookLists;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.dao.BaseDaoImpl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.models.book.database.MiniBook;
import ru.calvovel.android.core.models.BookCacheInfo;
import ru.calvovel.android.core.models.CacheIdToBookId;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.base.models.CatalitBookItemKt;
import ru.calvovel.android.network.response.BooksResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LTRecommendBookList extends LTCachedBookList implements LTCatalitClient.SuccessHandlerData<BooksResponse> {

    /**
     * Page size used by refresh and returned by _downloadPortion.
     */
    public static final int RECOMMEND_BOOK_PORTION = 9;

    public LTRecommendBookList(String cacheId, @Nullable LTBooksDownloader downloader) {
        super(cacheId, downloader);
    }

    @Override
    public void _clearCache() {
        super._clearCache();
        // Dropping both offsets makes the next loadMoreBooks read a skip of 0 for the main-tab and
        // full-list ids.
        LTPreferences.getInstance().remove(getCacheIdForMainTab());
        LTPreferences.getInstance().remove(getCacheIdForFullList());
    }

    public final LTCatalitClient.SuccessHandlerData<BooksResponse> createSuccessHandler() {
        return response -> {
            final List<Book> books = CatalitBookItemKt.toBooks(response.getBooks());
            // The list counts as exhausted when fewer books came back than requested, or none were
            // requested, but only if none were banned. For example, 9 requested, 6 returned and 0
            // banned sets the limit; with 3 banned it does not.
            if ((books.size() < response.getRequestedBooksCount() || response.getRequestedBooksCount() == 0) &&
                    response.getBannedCount() == 0) {
                mSizeLimitReached = true;
            }

            // mCompleted stays false until the completion callback runs, so the unsubscribe hook
            // clears a partially saved cache when the save is unsubscribed before completing.
            mCompleted = false;
            subscribe = Observable.create((Subscriber<? super CacheSaveResult> subscriber) -> {
                try {
                    CacheSaveResult savedResult = null;
                    if (!subscriber.isUnsubscribed()) {
                        // Runs before the save so the full-list record and counter are seeded from
                        // this same response.
                        ensureFullListCacheInfo(response);
                        if (mCacheId.equals(getCacheIdForMainTab())) {
                            // Advances the main-tab offset by the response's book count; for
                            // example, 9 cached plus a page of 9 gives a skip of 18 on the next
                            // load.
                            addCachedBookCount(response.getBooks().size(), mCacheId);
                            response.setBooks(new ArrayList<>(response.getBooks()));
                        }
                        savedResult = _saveBookResponseToCache(response, subscriber);
                    }
                    // Emission is skipped when the subscriber left during the save, so no
                    // main-thread callback runs for that page.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(savedResult);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            })
                    .doOnUnsubscribe(() -> {
                        if (!mCompleted) {
                            _clearCache();
                        }
                        mIsLoading = false;
                        subscribe = null;
                    })
                    .subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(cacheSaveResult -> {
                                mIsLoading = false;
                                // Download and ban totals grow only after a successful save.
                                mBooksDownloaded += books.size();
                                mBooksBanned += response.getBannedCount();
                                _didSaveBooksToCache(books, cacheSaveResult.result);
                                _notifyDidLoadMoreBooks(response);
                            },
                            e -> {
                                String cacheError = "SQL error " + mCacheId + "  ";
                                Timber.e(e, cacheError);
                                FirebaseCrashlytics.getInstance().recordException(e);
                                // A failed save clears the cache and drops the loading flag, so a
                                // later refresh or loadMoreBooks can start again.
                                _clearCache();
                                mIsLoading = false;
                                if (subscribe != null && !subscribe.isUnsubscribed()) {
                                    subscribe.unsubscribe();
                                }
                                subscribe = null;
                            },
                            () -> mCompleted = true);
        };
    }

    @Override
    public int _downloadPortion() {
        return RECOMMEND_BOOK_PORTION;
    }

    public String getCacheIdForMainTab() {
        return LTCacheIds.idForRecommendBookMainTab();
    }

    public String getCacheIdForFullList() {
        return LTCacheIds.idForRecommendBookListFull();
    }

    @Override
    public void loadMoreBooks(int size) {
        // Does nothing while a download is in flight or when canLoadMore refuses. The skip is the
        // stored count for this list's own cache id.
        if (canLoadMore() && !mIsLoading) {
            int skip = LTPreferences.getInstance().getInt(mCacheId, 0);
            mIsLoading = true;
            mDownloader.downloadBooks(skip, size, createSuccessHandler(), this);
        }
    }

    @Override
    public void refresh(boolean reset) {
        // reset forces a download even while one is loading. refresh always starts at offset 0
        // with one portion.
        if (!mIsLoading || reset) {
            mIsLoading = true;
            mDownloader.downloadBooks(0, _downloadPortion(), createSuccessHandler(), this);
        }
    }

    public final void ensureFullListCacheInfo(BooksResponse response) {
        BookCacheInfo fullCache = DatabaseHelper.getInstance().getBookCacheInfoDao().getCacheInfoById(getCacheIdForFullList());
        // The writes run on Schedulers.io, and the caller does not wait for them, so the main-tab
        // save may go on before they finish.
        if (mCacheId.equals(getCacheIdForMainTab()) && fullCache == null) {
            Observable.just(new ArrayList<>(CatalitBookItemKt.toBooks(response.getBooks())))
                    .subscribeOn(Schedulers.io())
                    .subscribe(books -> {
                        try {
                            BaseDaoImpl bookCacheInfoDao = DatabaseHelper.getInstance().getBookCacheInfoDao();
                            BookCacheInfo cacheInfo = new BookCacheInfo();
                            cacheInfo.setCacheTag(getCacheIdForFullList());
                            cacheInfo.setFirstLoadDate(LTTimeUtils.getCurrentTime());
                            cacheInfo.setUpdatedDate(LTTimeUtils.getCurrentTime());
                            bookCacheInfoDao.create(cacheInfo);

                            for (Book book : books) {
                                // Each book gets a link row to the new full-list record and is
                                // upserted into the books table.
                                CacheIdToBookId cacheIdToBookIds = new CacheIdToBookId(cacheInfo, new MiniBook(book));
                                DatabaseHelper.getInstance().getCacheIdToBookIdDao().createOrUpdate(cacheIdToBookIds);
                                DatabaseHelper.getInstance().getBooksDao().createOrUpdateBook(book);
                            }
                            // Adds the page size to the full-list offset, so paging the full list
                            // skips the seeded books.
                            addCachedBookCount(response.getBooks().size(), getCacheIdForFullList());
                        } catch (SQLException e) {
                            // SQL failures here are only logged and reported; the main-tab save
                            // still continues.
                            FirebaseCrashlytics.getInstance().recordException(e);
                            Timber.e(e.getMessage());
                        }
                    });
        } else if (mCacheId.equals(getCacheIdForFullList())) {
            // A full-list instance advances its own offset here, before its page is saved.
            addCachedBookCount(response.getBooks().size(), mCacheId);
            response.setBooks(response.getBooks());
        }
    }

    public final void addCachedBookCount(int size, String cacheId) {
        // A missing preference counts as 0; for example, absent plus 9 stores 9.
        int cachedBookCount = LTPreferences.getInstance().getInt(cacheId, 0);
        cachedBookCount += size;
        LTPreferences.getInstance().putInt(cacheId, cachedBookCount);
    }

}
