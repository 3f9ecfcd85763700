/*
 * Singleton that hands out the app's book lists and keeps the network-backed ones in a map of soft
 * references keyed by cache id, so a list is reused until the garbage collector reclaims it. Each
 * such list is given a downloader lambda that the list calls later with an offset, a count and
 * success and error handlers, and that lambda forwards them to the catalog client with the current
 * currency and content language. The manager also owns the user's own book list and lazily created
 * postponed, complete-status and subscription lists. It is a delegate of the account and
 * collection managers, so login, logout and collection edits refresh or clear these lists.
 * Delegates registered here are told on the UI thread when the caches are discarded.
 */
package ru.calvovel.android.models.BookLists;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.lang.ref.SoftReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.BaseGenre;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.BookCacheInfo;
import ru.calvovel.android.models.BookCollection;
import ru.calvovel.android.models.BookMainInfo;
import ru.calvovel.android.models.BooksRequestSortOrder;
import ru.calvovel.android.models.MiniBook;
import ru.calvovel.android.models.Sequence;
import ru.calvovel.catalit.models.CatalitTag;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.network.catalit.CollectionManager;
import ru.calvovel.android.network.catalit.LTAccountManager;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.LTCurrencyManager;
import ru.calvovel.catalit.RequestExecutor;
import ru.calvovel.android.network.helper.ContentLanguageHelper;
import ru.calvovel.android.utils.DelegatesHolder;
import ru.calvovel.android.utils.Utils;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LTBookListManager implements LTAccountManager.Delegate, CollectionManager.Delegate {
    /**
     * cache & delegates
     */
    private Map<String, SoftReference<LTBookList>> mUserListsCache = new HashMap<>();
    /**
     * Listeners for cache discards and book updates; discardAllCaches prunes it with removeNulled
     * before notifying.
     */
    private DelegatesHolder<Delegate> mDelegates = new DelegatesHolder<>();

    /**
     * These three derived shelf lists live in their own soft references, not in mUserListsCache,
     * so discardAllCaches does not reach them; each getter rebuilds its list once the reference is
     * cleared.
     */
    private SoftReference<LTShelfBookList> audioBooksCache;
    private SoftReference<LTShelfBookList> mListenedBooksCache;
    private SoftReference<LTShelfBookList> mNotListenedBooksCache;

    /**
     * my books
     */
    private final LTMyBookList mMyBooks = new LTMyBookList();

    /**
     * postponed books
     */
    private LTPostponedBookList mPostponedBooks;

    /**
     * complete status books
     */
    private LTCompleteStatusBookList completeStatusBookList;

    /**
     * subscrs books
     */
    private LTSubsrcsBookList mSubscrsBooks;

    /**
     * Runs once, through InstanceHolder. Registering with both managers here is what lets
     * userDidLogin, userDidLogout and onBookCollectionChanged fire for the app's lifetime.
     */
    private LTBookListManager() {
        LTAccountManager.getInstance().addDelegate(this);
        CollectionManager.getInstance().addDelegate(this);

        mMyBooks.addDelegate(new LTBookList.MutationDelegate() {
            @Override
            public void willChangeContent() {

            }

            @Override
            public void didChangeBook(int index, long entityId_, LTBookList.ChangeType changeType) {
                // Only INSERT events matter: a book newly added to my books is taken off the
                // postponed list, which getPostponedBookList creates on demand if it does not
                // exist yet.
                if (changeType == LTBookList.ChangeType.INSERT) {
                    if (getPostponedBookList().containsBook(entityId_))
                        getPostponedBookList().removeBook(entityId_);
                }
            }

            @Override
            public void didChangeContent() {
            }

            @Override
            public void didClearContent() {
            }
        });
    }

    /**
     * InstanceHolder is initialised by the JVM on first access, so the constructor and its
     * delegate registrations run on the first call here.
     */
    public static LTBookListManager getInstance() {
        return InstanceHolder.sInstance;
    }

    public void addDelegate(Delegate delegate_) {
        mDelegates.add(delegate_);
    }

    public void removeDelegate(Delegate delegate_) {
        mDelegates.remove(delegate_);
    }

    /**
     * A bookType of -1 selects the interesting-list cache id and any other value selects the audio
     * id, so every non -1 value shares one cached list while bookType itself is still forwarded to
     * the server.
     */
    public LTMutableBookList getInterestingBooks(final int bookType) {
        String cacheId = bookType == -1
                ? LTCacheIds.idForInterestingBookList()
                : LTCacheIds.idForInterestingAudioBookList();

        // containsKey is not enough, because the soft reference may already be cleared; a cleared
        // entry falls through and is overwritten by the new list below.
        if (mUserListsCache.containsKey(cacheId)) {
            SoftReference<LTBookList> bookList_ = mUserListsCache.get(cacheId);
            if (bookList_.get() != null)
                return (LTMutableBookList) bookList_.get();
        }

        // Currency and content language are read each time the list downloads a page, not when the
        // list is created, so later currency or language changes reach the next request.
        LTCachedBookList cbl = new LTCachedBookList(cacheId, (offset, count, handler, erhandler)
                -> LTCatalitClient.getInstance().downloadInterestingBooks(offset, count,
                LTCurrencyManager.getInstance().getCurrency(),
                bookType,
                ContentLanguageHelper.getISO639ContentLanguage(),
                handler,
                erhandler));
        mUserListsCache.put(cacheId, new SoftReference<>(cbl));
        return cbl;
    }

    public LTMutableBookList getRecommendBookList(final int bookType){
        // Here the test is bookType == 2: that value gets the audio id and an
        // LTRecommendAudioBookList, and any other value gets the plain list. Both receive the same
        // downloader, which forwards bookType unchanged.
        String cacheId = bookType == 2
                ? LTCacheIds.idForRecommendAudioBookMainTab()
                : LTCacheIds.idForRecommendBookMainTab();

        LTRecommendBookList cbl;

        if (mUserListsCache.containsKey(cacheId)){
            SoftReference<LTBookList> weak_ref = mUserListsCache.get(cacheId);
            if (weak_ref.get() != null){
                return (LTMutableBookList) weak_ref.get();
            }
        }
        LTBooksDownloader downloader = (offset, count, handler, erhandler)
                -> LTCatalitClient.getInstance().downloadRecommendBookList(offset, count,
                LTCurrencyManager.getInstance().getCurrency(),
                bookType,
                ContentLanguageHelper.getISO639ContentLanguage(),
                handler,
                erhandler);

        cbl = bookType == 2
                ? new LTRecommendAudioBookList(cacheId, downloader)
                : new LTRecommendBookList(cacheId, downloader );

        mUserListsCache.put(cacheId, new SoftReference<>(cbl));
        return cbl;
    }

    /**
     * Same cache-then-create pattern as getInterestingBooks, with -1 again selecting the non-audio
     * cache id.
     */
    public LTMutableBookList getPopularBooks(final int bookType) {
        String cacheId = bookType == -1
                ? LTCacheIds.idForPopularBookList()
                : LTCacheIds.idForPopularAudioBookList();

        if (mUserListsCache.containsKey(cacheId)) {
            SoftReference<LTBookList> bookList_ = mUserListsCache.get(cacheId);
            if (bookList_.get() != null)
                return (LTMutableBookList) bookList_.get();
        }

        LTCachedBookList cbl = new LTCachedBookList(cacheId, (offset, count, handler, erhandler)
                -> LTCatalitClient.getInstance().downloadPopularBooks(offset, count,
                LTCurrencyManager.getInstance().getCurrency(),
                bookType,
                ContentLanguageHelper.getISO639ContentLanguage(),
                handler,
                erhandler)
        );
        mUserListsCache.put(cacheId, new SoftReference<>(cbl));
        return cbl;
    }

    public LTMutableBookList getRelatedBooks(final long bookId) {
        // One cached list per book id, so related lists for different books never share an entry.
        String cacheId = LTCacheIds.idForRelatedBooks(bookId);
        if (mUserListsCache.containsKey(cacheId)){
            SoftReference<LTBookList> weak_ref = mUserListsCache.get(cacheId);
            if (weak_ref.get() != null){
                return  (LTMutableBookList) weak_ref.get();
            }
        }

        // This downloader ignores offset and passes only count. The books it gets back are wrapped
        // in a BooksResponse stamped with the current time, so the cached list receives the same
        // response shape as other endpoints.
        LTCachedBookList list = new LTCachedBookList(cacheId, (offset, count, handler, erhandler)
                -> LTCatalitClient.getInstance().downloadRelatedBooksV2(bookId, count,
                ContentLanguageHelper.getISO639ContentLanguage(),
                books -> {
                    BooksResponse response = new BooksResponse();
                    response.setBooks(books);
                    response.setTime(RequestExecutor._dateToString(System.currentTimeMillis()));
                    handler.handleSuccess(response);
                },
                erhandler)
        );
        mUserListsCache.put(cacheId, new SoftReference<>(list));
        return list;
    }

    public LTMutableBookList getRecentBooks(final int bookType) {
        String cacheId = bookType == -1
                ? LTCacheIds.idForRecentBookList()
                : LTCacheIds.idForRecentAudioBookList();

        if (mUserListsCache.containsKey(cacheId)) {
            SoftReference<LTBookList> bookList_ = mUserListsCache.get(cacheId);
            if (bookList_.get() != null)
                return (LTMutableBookList) bookList_.get();
        }

        LTCachedBookList cbl = new LTCachedBookList(cacheId, (offset, count, handler, erhandler) -> {
            String cl = ContentLanguageHelper.getISO639ContentLanguage();
            // When the content language equals "rus", null is sent as the language instead.
            if (TextUtils.equals(cl, "rus")) cl = null;
            LTCatalitClient.getInstance().downloadNewBooks(cl, offset, count,
                    LTCurrencyManager.getInstance().getCurrency(),
                    bookType,
                    handler,
                    erhandler);
        });
        mUserListsCache.put(cacheId, new SoftReference<>(cbl));
        return cbl;
    }

    public LTMutableBookList getLibraryBooks() {
        String cacheId = LTCacheIds.idForLibraryBookList();
        if (mUserListsCache.containsKey(cacheId)) {
            SoftReference<LTBookList> bookList_ = mUserListsCache.get(cacheId);
            if (bookList_.get() != null)
                return (LTMutableBookList) bookList_.get();
        }

        // An anonymous class with the same contract as the lambdas elsewhere; offset, count and
        // handlers pass straight through, plus the app's type value and the currency.
        LTCachedBookList cbl = new LTCachedBookList(cacheId, new LTBooksDownloader() {
            @Override
            public void downloadBooks(int offset_, int count_, LTCatalitClient.SuccessHandlerData<BooksResponse> successHandler_, LTCatalitClient.ErrorHandler errorHandler_) {
                LTCatalitClient.getInstance().downloadLibraryBooks(LitresApp.getATypeForApp(),
                        offset_,
                        count_, LTCurrencyManager.getInstance().getCurrency(),
                        successHandler_,
                        errorHandler_);
            }
        });
        mUserListsCache.put(cacheId, new SoftReference<>(cbl));
        return cbl;
    }

    public LTMutableBookList getGenreBooksWithSortOrder(final BaseGenre genre, final int bookType, final BooksRequestSortOrder order) {
        // The cache id combines genre, sort order and the -1 test on bookType, so each genre and
        // order pair is its own cached list.
        String cacheId = bookType == -1
                ? LTCacheIds.idForGenreBooksList(genre, order)
                : LTCacheIds.idForGenreAudioBooksList(genre, order);
        if (mUserListsCache.containsKey(cacheId)) {
            SoftReference<LTBookList> bookList_ = mUserListsCache.get(cacheId);
            if (bookList_.get() != null) return (LTMutableBookList) bookList_.get();
        }

        LTCachedBookList cbl = new LTCachedBookList(cacheId, (offset, count, handler, erhandler) -> {
            String cl = ContentLanguageHelper.getISO639ContentLanguage();
            // Same "rus" to null substitution as in getRecentBooks.
            if (TextUtils.equals(cl, "rus")) cl = null;

            LTCatalitClient.getInstance().downloadBooksForGenre(genre, cl, offset, count, order, bookType, handler, erhandler);
        });
        mUserListsCache.put(cacheId, new SoftReference<>(cbl));
        return cbl;
    }

    public LTMutableBookList getTagBooksWithSortOrder(final CatalitTag tag, final BooksRequestSortOrder order) {
        // Keyed by tag id and sort order. Only the tag id reaches the downloader, so tag must be
        // non-null when the call is made.
        String cacheId = LTCacheIds.idForTagBooksList(tag.getId(), order);
        if (mUserListsCache.containsKey(cacheId)) {
            SoftReference<LTBookList> bookList_ = mUserListsCache.get(cacheId);
            if (bookList_.get() != null)
                return (LTMutableBookList) bookList_.get();
        }

        LTCachedBookList cbl = new LTCachedBookList(cacheId, (offset, count, handler, erhandler) -> {
            LTCatalitClient.getInstance().downloadBooksForTag(tag.getId(),
                    ContentLanguageHelper.getISO639ContentLanguage(),
                    offset,
                    count,
                    order,
                    handler,
                    erhandler);
        });
        mUserListsCache.put(cacheId, new SoftReference<>(cbl));
        return cbl;
    }

    public LTSequenceBookList getBookSequence(final Long id) {
        // The cast on a cache hit assumes the entry under this id was created here as an
        // LTSequenceBookList; the list also receives the sequence id next to its cache id.
        String cacheId = LTCacheIds.idForBookSequence(id);
        if (mUserListsCache.containsKey(cacheId)) {
            SoftReference<LTBookList> bookList_ = mUserListsCache.get(cacheId);
            if (bookList_.get() != null) return (LTSequenceBookList) bookList_.get();
        }

        LTSequenceBookList cbl = new LTSequenceBookList(cacheId, id, (offset, count, handler, erhandler) -> {
            LTCatalitClient.getInstance().downloadSequenceBooks(id, offset, count, -1, handler, erhandler);
        });

        mUserListsCache.put(cacheId, new SoftReference<>(cbl));
        return cbl;
    }

    /**
     * return a book list built from the sequence's top arts
     */
    public LTBaseBookList getBookSequence(final Sequence sequence) {
        // Not cached: each call builds a new list from the sequence's current top arts, with no
        // downloader.
        return new LTAuthorSequenceBookList(sequence.getTopArts());
    }

    public LTMutableBookList getBookCollection(Long bookId, BooksRequestSortOrder sortOrder) {
        // The id includes the sort order; onBookCollectionChanged asks for the POP order, so only
        // that variant of a collection is refreshed on edits.
        String cacheId = LTCacheIds.idForBookCollection(bookId, sortOrder);
        if (mUserListsCache.containsKey(cacheId)) {
            SoftReference<LTBookList> bookList_ = mUserListsCache.get(cacheId);
            if (bookList_.get() != null) return (LTMutableBookList) bookList_.get();
        }

        LTCachedBookList cbl = new LTCachedBookList(cacheId, (offset, count, handler, erhandler) -> {
            LTCatalitClient.getInstance().downloadCollectionBooks(bookId, offset, count, sortOrder, LitresApp.getATypeForApp(), handler, erhandler);
        });

        mUserListsCache.put(cacheId, new SoftReference<>(cbl));
        return cbl;
    }

    /**
     * Four book collection
     */
    public LTMutableBookList getFourBookCollection(Long bookId) {
        // Keyed by book id alone, and the downloader always requests POP order.
        String cacheId = LTCacheIds.idForBookCollection(bookId);
        if (mUserListsCache.containsKey(cacheId)) {
            SoftReference<LTBookList> bookList_ = mUserListsCache.get(cacheId);
            if (bookList_.get() != null) return (LTMutableBookList) bookList_.get();
        }

        LTCachedBookList cbl = new LTCachedBookList(cacheId, (offset, count, handler, erhandler) -> {
            LTCatalitClient.getInstance().downloadFourBookCollection(bookId, offset, count, BooksRequestSortOrder.POP, handler, erhandler);
        });

        mUserListsCache.put(cacheId, new SoftReference<>(cbl));

        return cbl;
    }

    /**
     * Shelf lists are filtered views over my books and fetch nothing themselves. get on the map
     * returns null for a missing key, hence the extra null check instead of containsKey.
     */
    public LTShelfBookList getShelfBookList(long shelfId) {
        String cacheId = LTCacheIds.idForShelfBookList(shelfId);
        SoftReference<LTBookList> weak_ref = mUserListsCache.get(cacheId);
        LTShelfBookList shelfBookList;
        if (weak_ref != null && weak_ref.get() != null) {
            shelfBookList = (LTShelfBookList) weak_ref.get();
        } else {
            shelfBookList = new LTShelfBookList(getMyBookList(), shelfId);
            mUserListsCache.put(cacheId, new SoftReference<>(shelfBookList));
        }
        return shelfBookList;
    }

    /**
     * Built over the same my-books list as the shelf lists and cached under a single id.
     */
    public LTAllMyBookList getAllMyBookList() {
        String cacheId = LTCacheIds.idForAllMyBookList();
        SoftReference<LTBookList> weak_ref = mUserListsCache.get(cacheId);
        LTAllMyBookList allMyBookList;
        if (weak_ref != null && weak_ref.get() != null) {
            allMyBookList = (LTAllMyBookList) weak_ref.get();
        } else {
            allMyBookList = new LTAllMyBookList(getMyBookList());
            mUserListsCache.put(cacheId, new SoftReference<>(allMyBookList));
        }
        return allMyBookList;
    }

    public LTShelfBookList getListenedList() {
        // A listened/not-listened view over both all-my and my books; it is recreated when the
        // reference is null or cleared.
        if (mListenedBooksCache == null || mListenedBooksCache.get() == null) {
            mListenedBooksCache = new SoftReference<LTShelfBookList>(new LTListenProgressShelfBookList(getAllMyBookList(), getMyBookList(),
                    LTListenProgressShelfBookList.Type.LISTENED));
        }
        return mListenedBooksCache.get();
    }

    public LTShelfBookList getNotListenedList() {
        if (mNotListenedBooksCache == null || mNotListenedBooksCache.get() == null) {
            mNotListenedBooksCache = new SoftReference<LTShelfBookList>(new LTListenProgressShelfBookList(getAllMyBookList(), getMyBookList(),
                    LTListenProgressShelfBookList.Type.NOT_LISTENED));
        }
        return mNotListenedBooksCache.get();
    }

    public LTShelfBookList getAudioList() {
        if (audioBooksCache == null || audioBooksCache.get() == null) {
            audioBooksCache = new SoftReference<LTShelfBookList>(new LTAudioShelfBookList(getMyBookList()));
        }
        return audioBooksCache.get();
    }

    /**
     * Final and never replaced; logout clears its contents instead, so references held by callers
     * stay valid.
     */
    public LTMyBookList getMyBookList() {
        return mMyBooks;
    }

    public LTPostponedBookList getPostponedBookList() {
        // Created on first use, held strongly and kept out of the soft cache map, so it lives
        // until the manager does. The same holds for the next two getters.
        if (mPostponedBooks == null) {
            mPostponedBooks = new LTPostponedBookList();
        }
        return mPostponedBooks;
    }

    public LTCompleteStatusBookList getCompleteStatusBookList() {
        if (completeStatusBookList == null) {
            completeStatusBookList = new LTCompleteStatusBookList();
        }
        return completeStatusBookList;
    }

    public LTSubsrcsBookList getSubscrsBookList() {
        if (mSubscrsBooks == null) {
            mSubscrsBooks = new LTSubsrcsBookList();
        }
        return mSubscrsBooks;
    }

    /**
     * Cached like the other lists but with no downloader passed in: LTAuthorBookList receives the
     * author id and sort order directly.
     */
    public LTMutableBookList getAuthorBooks(String authorId, BooksRequestSortOrder sortOrder) {
        String key = LTCacheIds.idForAuthorBookList(authorId, sortOrder);
        SoftReference<LTBookList> weakReference = mUserListsCache.get(key);
        if (weakReference != null && weakReference.get() != null) {
            return (LTMutableBookList) weakReference.get();
        }
        LTAuthorBookList cbl = new LTAuthorBookList(authorId, sortOrder);
        mUserListsCache.put(key, new SoftReference<>(cbl));
        return cbl;
    }

    public LTMutableBookList getBooksForSecondBookDialog(final long bookId,final List<String> bookList) {
        // Not cached, so each call makes a fresh list. The downloader ignores offset and count and
        // asks for exactly the given book ids with the current currency.
        return new LTSecondBookDialogBookList(LTCacheIds.idForSecondBookDialog(bookId), (offset, count, handler, erhandler)
                -> LTCatalitClient.getInstance().requestSeveralBooksBooksResponse(bookList,
                LTCurrencyManager.getInstance().getCurrency(), handler, erhandler));
    }

    public List<MiniBook> getBooksForIds(final List<String> bookIds) {
        // Local database query on the mini-books table by _id; a SQLException is logged and yields
        // an empty list, so callers cannot tell an error from no matches.
        try {
            return DatabaseHelper.getInstance().getMiniBooksDao().queryBuilder().where().in("_id", bookIds).query();
        } catch (SQLException e) {
            Timber.e(e, "Error loading books from DB");
        }
        return new ArrayList<>();
    }

    /* cache utilities */

    public void discardAllCaches() {
        // Only lists still in memory and of a mutable type are cleared. Entries stay in the map,
        // so later getters return the same now-empty instance rather than a new one.
        for (SoftReference<LTBookList> weakRef : mUserListsCache.values()) {
            LTBookList bookList =weakRef.get();
            if (bookList != null){
                if (bookList instanceof LTMutableBookList){
                    ((LTMutableBookList) bookList).clear();
                }
            }
        }

        // Used below to spare the user's own book list from the database purge.
        String myBookListCacheId = LTCacheIds.idForMyBookList();

        if (mPostponedBooks != null)
            mPostponedBooks.clear();

        if (mSubscrsBooks != null)
            mSubscrsBooks.clear();

        // Deletes every cached-book row whose cache_tag differs from the my-books id. A
        // SQLException is only printed and delegates are still notified.
        DeleteBuilder<BookCacheInfo, Long> delete_builder = DatabaseHelper.getInstance().getBookCacheInfoDao().deleteBuilder();
        try {
            delete_builder.where().ne("cache_tag", myBookListCacheId);
            delete_builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        _notifyCacheDidDiscard();
    }

    private void _notifyCacheDidDiscard() {
        mDelegates.removeNulled();

        // Callbacks go through Utils.runUi, so delegates handle cacheDidDiscard off the calling
        // thread's stack, whatever thread called discardAllCaches.
        Utils.runUi(() -> mDelegates.forAllDo(Delegate::cacheDidDiscard));
    }

    public void deleteMyBooksDrm() {
        // Moves the scan of my books onto the AsyncTask thread pool. For each book that is both
        // downloaded and DRM, its files are deleted by hub id with false as the second argument,
        // and an error in the stream is passed to the crash logger.
        Observable.just(mMyBooks)
                .observeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR)).subscribe(booksList_ -> {
            for (int i = 0; i < booksList_.size(); i++) {
                BookMainInfo book = booksList_.bookAtIndex(i);
                if (book.isDownloaded() && book.isDrm()) {
                    LTBookDownloadManager.INSTANCE.deleteBookFiles(book.getHubId(), false);
                }
            }
        }, Crashlytics::logException);
    }

    @Override
    public void didFailToLogin(String s, String s1, int i, String s2) {

    }

    @Override
    public void userDidLogin(){
        // Starts a forced refresh of my books, then drops every other cache, since
        // discardAllCaches keeps the rows tagged with the my-books id.
        mMyBooks.refresh(true);
        discardAllCaches();
    }

    @Override
    public void userDidLogout(){
        // Clears only my, postponed and subscription lists; the soft cache map and the
        // complete-status list are left as they are.
        mMyBooks.clear();

        if (mPostponedBooks != null) {
            mPostponedBooks.clear();
        }
        if (mSubscrsBooks != null) {
            mSubscrsBooks.clear();
        }
    }

    @Override
    public void onBookCollectionChanged(CollectionManager.ChangeType changeType, BookCollection bookCollection) {
        // Only DELETE and INSERT trigger work. getBookCollection creates the POP-ordered list if
        // none is cached, then it is force-refreshed.
        if (changeType == CollectionManager.ChangeType.DELETE || changeType == CollectionManager.ChangeType.INSERT) {
            getBookCollection(bookCollection.getId(), BooksRequestSortOrder.POP).refresh(true);
        }
    }

    @Override
    public void onDataChanged() {

    }

    @Override
    public void onLoadError(int i, String s) {

    }

    public void didChangedBookUpdate(Book book_) {
        // Posted to the main looper. Every delegate is told that the book was inserted at index 0,
        // whatever its real position, and then that content changed.
        new Handler(Looper.getMainLooper()).post(() -> mDelegates.forAllDo(delegate -> {
            delegate.didChangeBook(0, book_.getHubId(), LTBookList.ChangeType.INSERT);
            delegate.didChangeContent();
        }));
    }

    /**
     * Extends the list mutation callbacks with one cache-discard event, so a single listener gets
     * both.
     */
    public interface Delegate extends LTBookList.MutationDelegate {
        void cacheDidDiscard();
    }

    /**
     * Holds the single instance; see getInstance.
     */
    private static class InstanceHolder {
        public static final LTBookListManager sInstance = new LTBookListManager();
    }
}
