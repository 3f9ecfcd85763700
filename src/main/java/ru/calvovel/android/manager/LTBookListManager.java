/*
 * Keeps one process-wide registry of book lists. Each getter looks up a cache id in a map of soft
 * references and returns the same list instance until the garbage collector reclaims it; on a miss
 * it builds a new list. Lists backed by the server get a CancelableBooksDownloader whose lambda
 * asks the network client for one block of books at a time, and it reads currency and content
 * language when each block is fetched. The manager also listens to account and collection events.
 * Login and logout clear in-memory lists and the BookCacheInfo table, then notify registered
 * delegates on the UI thread through cacheDidDiscard. The user's own list is held strongly and is
 * the base for the shelf, audio, ebook and listen-progress views.
 */
package ru.calvovel.android.manager;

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
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.helpers.BooksRequestSortOrder;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.BaseGenre;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookCacheInfo;
import ru.calvovel.android.core.models.BookCollection;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.book.database.MiniBook;
import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.catalit.models.CatalitTag;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.managers.CollectionManager;
import ru.calvovel.android.currency.LTCurrencyManager;
import ru.calvovel.android.managers.LTSelectionsManager;
import ru.calvovel.android.models.BookLists.CancelableBooksDownloader;
import ru.calvovel.android.models.BookLists.LTAllMyBookList;
import ru.calvovel.android.models.BookLists.LTAudioShelfBookList;
import ru.calvovel.android.models.BookLists.LTAuthorBookList;
import ru.calvovel.android.models.BookLists.LTAuthorSequenceBookList;
import ru.calvovel.android.models.BookLists.LTBaseBookList;
import ru.calvovel.android.models.BookLists.LTBaseCachedBookList;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTCacheIds;
import ru.calvovel.android.models.BookLists.LTCachedBookList;
import ru.calvovel.android.models.BookLists.LTCompleteStatusBookList;
import ru.calvovel.android.models.BookLists.LTEbooksShelfList;
import ru.calvovel.android.models.BookLists.LTLibraryBookList;
import ru.calvovel.android.models.BookLists.LTListenProgressShelfBookList;
import ru.calvovel.android.models.BookLists.LTMutableBookList;
import ru.calvovel.android.models.BookLists.LTMyBookList;
import ru.calvovel.android.models.BookLists.LTPostponedBookList;
import ru.calvovel.android.models.BookLists.LTRecommendAudioBookList;
import ru.calvovel.android.models.BookLists.LTRecommendBookList;
import ru.calvovel.android.models.BookLists.LTSequenceBookList;
import ru.calvovel.android.models.BookLists.LTShelfBookList;
import ru.calvovel.android.models.BookLists.LTSubsrcsBookList;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.executor.RequestExecutor;
import ru.calvovel.android.network.helper.ContentLanguageHelper;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.utils.Utils;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Implements both listener interfaces so the constructor can register the manager with
 * AccountManager and CollectionManager. The instance created by InstanceHolder is the one that
 * receives those events.
 */
public class LTBookListManager implements AccountManager.Delegate, CollectionManager.Delegate {
    /**
     * These four lists are created lazily by their getters and held strongly. This class never
     * sets them back to null, so clear() is how their contents get reset.
     */
    public LTCompleteStatusBookList completeStatusBookList;
    public LTSubsrcsBookList subscrsBookList;
    public LTPostponedBookList postponedBookList;
    public LTLibraryBookList libraryBookList;
    /**
     * The listen-progress, audio and ebook views are kept in their own soft references rather than
     * in bookCache. Because of that, neither discard method reaches them, and each getter rebuilds
     * its view once the referent has been collected.
     */
    public SoftReference<LTShelfBookList> listenedList;
    public SoftReference<LTShelfBookList> notListenedList;
    public SoftReference<LTShelfBookList> audioList;
    public SoftReference<LTShelfBookList> ebooksList;

    /**
     * Final and held strongly because it is the source list for the shelf and listen-progress
     * views. Logout clears it in place instead of replacing it, so views built on it keep working
     * with the same instance.
     */
    public final LTMyBookList myBookList = new LTMyBookList();
    /**
     * Maps a cache id from LTCacheIds to the list built for it. Values are soft references, so an
     * entry can outlive its list. Every getter treats a null referent as a miss and overwrites the
     * entry with a new list.
     */
    public Map<String, SoftReference<LTBookList>> bookCache = new HashMap<>();


    /**
     * Listeners for book changes and cache discards. Both discard methods prune entries that were
     * released before they notify.
     */
    public DelegatesHolder<Delegate> delegates = new DelegatesHolder<>();

    /**
     * Adds a single callback to the list mutation events. cacheDidDiscard runs on the UI thread
     * after the in-memory and database caches have been cleared.
     */
    public interface Delegate extends LTBookList.MutationDelegate {
        void cacheDidDiscard();
    }

    public void addDelegate(Delegate delegate) {
        delegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        delegates.remove(delegate);
    }

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class. That
     * construction also registers the manager as a delegate of the account and collection
     * managers.
     */
    public static class InstanceHolder {
        public static final LTBookListManager INSTANCE = new LTBookListManager();
    }

    public static LTBookListManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Walks my books on the AsyncTask thread pool instead of the calling thread. It removes the
     * local files of each downloaded book whose classifier reports DRM and leaves all other books
     * alone. An exception inside the loop ends the walk and is recorded by Crashlytics instead of
     * being thrown.
     */
    public void deleteMyBooksDrm() {
        Observable.just(myBookList)
                .observeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .subscribe(books -> {
                    for (int i = 0; i < books.size(); ++i) {
                        BookMainInfo book = books.bookAtIndex(i);
                        if (book.isDownloaded() && book.getClassifier().hasDrm()) {
                            Timber.i("Delete drm book %d files on logout.", book.getHubId());
                            LTBookDownloadManager.INSTANCE.deleteBookFiles(book.getHubId(), false);
                        }
                    }
                }, FirebaseCrashlytics.getInstance()::recordException);
    }

    /**
     * Registration happens before anything else. The mutation delegate added to my books ties it
     * to the postponed list: when a book is inserted into my books, it is removed from the
     * postponed list if it is there.
     */
    public LTBookListManager() {
        AccountManager.getInstance().addDelegate(this);
        CollectionManager.getInstance().addDelegate(this);
        myBookList.addDelegate(new LTBookList.MutationDelegate() {
            @Override
            public void didChangeBook(int i, long l, LTBookList.ChangeType changeType) {
                // Only INSERT is handled. The second argument is the book id that is looked up in
                // the postponed list, and calling getPostponedBookList here creates that list if
                // it does not exist yet.
                if (changeType == LTBookList.ChangeType.INSERT && getPostponedBookList().containsBook(l)) {
                    getPostponedBookList().removeBook(l);
                }
            }

            @Override
            public void willChangeContent() {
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
     * Reports an updated book to every delegate as an insert at index 0, followed by
     * didChangeContent. The calls are posted to the main looper, so listeners run on the UI thread
     * whichever thread calls this method.
     */
    public void didChangedBookUpdate(Book book) {
        new Handler(Looper.getMainLooper()).post(() -> delegates.forAllDo(delegate -> {
            delegate.didChangeBook(0, book.getHubId(), LTBookList.ChangeType.INSERT);
            delegate.didChangeContent();
        }));
    }

    @Override
    public void userDidLogout() {
        // My books is cleared first. discardAllCaches then empties the cached lists and deletes
        // every BookCacheInfo row except the one tagged with the my-books cache id.
        myBookList.clear();

        // Copies the field into a local so that the null check and clear() act on the same
        // reference.
        LTBaseCachedBookList postponedBookList = this.postponedBookList;
        if (postponedBookList != null) {
            postponedBookList.clear();
        }
        LTBaseCachedBookList subscrsBookList = this.subscrsBookList;
        if (subscrsBookList != null) {
            subscrsBookList.clear();
        }
        discardAllCaches();
    }

    @Override
    public void userDidLogin() {
        // Starts a refresh of my books for the new account, then discards the other caches. The
        // my-books database row survives the discard.
        myBookList.refresh(true);
        discardAllCaches();
    }

    @Override
    public void didFailToLogin(String username, String password, int reason, String errorString) {
    }

    /**
     * Empties each live mutable list in bookCache, the postponed and subscription lists, the
     * database cache rows other than my books, and the selections cache, then notifies delegates.
     * Map entries are not removed, so getters keep returning the same now-empty instances until
     * the collector reclaims them. A SQLException from the delete is printed, and the remaining
     * steps still run.
     */
    public void discardAllCaches() {
        for (SoftReference<LTBookList> bookRef : bookCache.values()) {
            LTBookList bookList = bookRef.get();
            // Skips lists whose soft reference was cleared and lists that are not mutable.
            if (bookList != null && (bookList instanceof LTMutableBookList)) {
                ((LTMutableBookList)bookList).clear();
            }
        }
        // The my-books id is the only cache_tag spared by the delete below.
        String myBooksCacheId = LTCacheIds.idForMyBookList();
        if (postponedBookList != null) {
            postponedBookList.clear();
        }
        if (subscrsBookList != null) {
            subscrsBookList.clear();
        }
        DeleteBuilder<BookCacheInfo, Long> db = DatabaseHelper.getInstance().getBookCacheInfoDao().deleteBuilder();
        try {
            // ne keeps exactly the my-books row. For example, rows tagged with a genre or
            // popular-list id are deleted, while the row tagged with idForMyBookList remains.
            db.where().ne("cache_tag", myBooksCacheId);
            db.delete();
        }
        catch (SQLException e) {
            e.printStackTrace();
        }
        LTSelectionsManager.getInstance().clearCache();
        // Prunes delegates whose references were released, then posts the cacheDidDiscard pass to
        // the UI thread.
        delegates.removeNulled();
        Utils.runUi(() -> delegates.forAllDo(Delegate::cacheDidDiscard));
    }

    /**
     * Variant of discardAllCaches with differences. Database rows for both my books and the
     * postponed list are kept. Cached mutable lists receive notifyCacheClear instead of clear. The
     * postponed list is left untouched, and only the subscriptions list is emptied. Delegates are
     * notified the same way as in discardAllCaches.
     */
    public void discardDomainDependentCaches() {
        String myBooksCacheId = LTCacheIds.idForMyBookList();
        String postponedBookListId = LTCacheIds.idForPostponedBookList();
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        try {
            // The raw DELETE keeps rows whose cache_tag equals either preserved id. Both ids are
            // placed into the statement text inside double quotes. A SQLException is logged, and
            // the method continues.
            dbHelper.getBookCacheInfoDao().executeRaw(String.format("DELETE FROM %s WHERE %s != \"%s\" AND %s != \"%s\"", "BooksCacheInfo", "cache_tag", myBooksCacheId, "cache_tag", postponedBookListId));
        } catch (SQLException e) {
            Timber.e(e);
        }
        LTSelectionsManager.getInstance().clearCache();
        for (SoftReference<LTBookList> bookRef : bookCache.values()) {
            LTBookList bookList = bookRef.get();
            // Postponed lists are excluded so they keep both their database row and their
            // in-memory state.
            if (bookList != null && (bookList instanceof LTMutableBookList) && !(bookList instanceof LTPostponedBookList)) {
                ((LTMutableBookList)bookList).notifyCacheClear();
            }
        }
        if (subscrsBookList != null) {
            subscrsBookList.clear();
        }
        delegates.removeNulled();
        Utils.runUi(() -> delegates.forAllDo(Delegate::cacheDidDiscard));
    }

    /**
     * Returns the cached list for this genre, book type and sort order, or builds an
     * LTCachedBookList whose downloader requests blocks for the genre. bookType 2 picks the audio
     * key, -1 picks the all-books key, and any other value, for example 1, picks the ebook key.
     * The raw bookType is also passed to the request.
     */
    public LTMutableBookList getGenreBooksWithSortOrder(BaseGenre genre, int bookType, BooksRequestSortOrder sortOrder) {
        LTMutableBookList bookList = null;
        String listKey = null;
        switch (bookType) {
            case 2:
                listKey = LTCacheIds.idForGenreAudioBooksList(genre, sortOrder);
                break;
            case -1:
                listKey = LTCacheIds.idForGenreBooksList(genre, sortOrder);
                break;
            default:
                listKey = LTCacheIds.idForGenreEBooksList(genre, sortOrder);
                break;
        }
        // A key that is present but whose referent was collected counts as a miss, and the new
        // list replaces the stale entry below.
        if (bookCache.containsKey(listKey)) {
            SoftReference<LTBookList> bookListRef = bookCache.get(listKey);
            if (bookListRef.get() != null)
                bookList = (LTMutableBookList) bookListRef.get();
        }

        if (bookList == null) {
            // The lambda runs whenever the list asks for a block. blockIndex and count come from
            // the list, and success and error are passed straight through to the request.
            CancelableBooksDownloader downloader = new CancelableBooksDownloader((blockIndex, count, success, error) -> {
                // Language is read on every block request. A value of "rus" is sent as null, and
                // any other value is sent unchanged.
                String contentLangStr = ContentLanguageHelper.getISO639ContentLanguage();
                if (TextUtils.equals(contentLangStr, "rus"))
                    contentLangStr = null;
                LTCatalitClient.getInstance().downloadBooksForGenre(genre, contentLangStr,
                        blockIndex, count, sortOrder, bookType, success, error);
            });
            bookList = new LTCachedBookList(listKey, downloader);
            bookCache.put(listKey, new SoftReference<>(bookList));
        }
        return bookList;
    }

    /**
     * Key choice differs from the genre and popular getters: 1 picks the ebook key, -1 picks the
     * all-books key, and anything else, including 2, picks the audio key. Currency and content
     * language are looked up each time a block is downloaded, so a change applies to later blocks
     * of the same list.
     */
    public LTMutableBookList getInterestingBooks(int bookType) {
        String listKey = null;
        switch (bookType) {
            case 1:
                listKey = LTCacheIds.idForInterestingEBookList();
                break;
            case -1:
                listKey = LTCacheIds.idForInterestingBookList();
                break;
            default:
                listKey = LTCacheIds.idForInterestingAudioBookList();
                break;
        }
        LTMutableBookList bookList = null;
        if (bookCache.containsKey(listKey)) {
            SoftReference<LTBookList> bookListRef = bookCache.get(listKey);
            if (bookListRef.get() != null)
                bookList = (LTMutableBookList) bookListRef.get();
        }

        if (bookList == null) {
            CancelableBooksDownloader downloader = new CancelableBooksDownloader((blockIndex, count, success, error) ->
                    LTCatalitClient.getInstance().downloadInterestingBooks(
                            blockIndex, count,
                            LTCurrencyManager.getInstance().getCurrency(),
                            bookType,
                            ContentLanguageHelper.getISO639ContentLanguage(),
                            success, error));
            bookList = new LTCachedBookList(listKey, downloader);
            bookCache.put(listKey, new SoftReference<>(bookList));
        }
        return bookList;
    }

    /**
     * Here 2 picks the audio key, 1 picks the ebook key, and every other value, including -1,
     * picks the all-books key. The downloader passes currency, bookType and content language to
     * the popular-books request.
     */
    public LTMutableBookList getPopularBooks(int bookType) {
        String listKey;
        switch (bookType) {
            case 2:
                listKey = LTCacheIds.idForPopularAudioBookList();
                break;
            case 1:
                listKey = LTCacheIds.idForPopularEBookList();
                break;
            default:
                listKey = LTCacheIds.idForPopularBookList();
        }
        LTMutableBookList bookList = null;
        if (bookCache.containsKey(listKey)) {
            SoftReference<LTBookList> bookListRef = bookCache.get(listKey);
            if (bookListRef.get() != null)
                bookList = (LTMutableBookList) bookListRef.get();
        }

        if (bookList == null) {
            CancelableBooksDownloader downloader = new CancelableBooksDownloader((blockIndex, count, success, error) ->
                    LTCatalitClient.getInstance().downloadPopularBooks(
                            blockIndex, count,
                            LTCurrencyManager.getInstance().getCurrency(),
                            bookType, ContentLanguageHelper.getISO639ContentLanguage(),
                            success,
                            error
                    ));

            bookList = new LTCachedBookList(listKey, downloader);
            bookCache.put(listKey, new SoftReference<>(bookList));
        }
        return bookList;
    }

    /**
     * Uses the same key scheme as getPopularBooks. The lookup casts the referent directly, so a
     * collected referent yields null and falls through to building a new list. As in the genre
     * list, a content language of "rus" is sent as null.
     */
    public LTMutableBookList getRecentBooks(int bookType) {
        String listKey;
        switch (bookType) {
            case 2:
                listKey = LTCacheIds.idForRecentAudioBookList();
                break;
            case 1:
                listKey = LTCacheIds.idForRecentEBookList();
                break;
            default:
                listKey = LTCacheIds.idForRecentBookList();
        }
        LTMutableBookList bookList = null;
        if (bookCache.containsKey(listKey)) {
            SoftReference<LTBookList> bookListRef = bookCache.get(listKey);
            bookList = (LTMutableBookList)bookListRef.get();
        }

        if (bookList == null) {
            CancelableBooksDownloader downloader = new CancelableBooksDownloader((blockIndex, count, success, error) -> {
                String contentLangStr = ContentLanguageHelper.getISO639ContentLanguage();
                if (TextUtils.equals(contentLangStr, "rus"))
                    contentLangStr = null;
                LTCatalitClient.getInstance().downloadNewBooks(contentLangStr,
                        blockIndex, count,
                        LTCurrencyManager.getInstance().getCurrency(),
                        bookType,
                        success, error);
            });

            bookList = new LTCachedBookList(listKey, downloader);
            bookCache.put(listKey, new SoftReference<>(bookList));
        }

        return bookList;
    }

    /**
     * Keys follow the same 2, 1, other scheme as the popular list. The list class also depends on
     * bookType: LTRecommendAudioBookList is used only for 2, and LTRecommendBookList for every
     * other value.
     */
    public LTMutableBookList getRecommendBookList(int bookType) {
        String listKey;
        switch (bookType) {
            case 2:
                listKey = LTCacheIds.idForRecommendAudioBookMainTab();
                break;
            case 1:
                listKey = LTCacheIds.idForRecommendEBookMainTab();
                break;
            default:
                listKey = LTCacheIds.idForRecommendBookMainTab();
        }
        LTMutableBookList bookList = null;
        if (bookCache.containsKey(listKey)) {
            SoftReference<LTBookList> bookListRef = bookCache.get(listKey);
            if (bookListRef.get() != null)
                bookList = (LTMutableBookList)bookListRef.get();
        }

        if (bookList == null) {
            CancelableBooksDownloader downloader = new CancelableBooksDownloader((blockIndex, count, success, error) ->
                    LTCatalitClient.getInstance().downloadRecommendBookList(
                            blockIndex, count,
                            LTCurrencyManager.getInstance().getCurrency(),
                            bookType,
                            ContentLanguageHelper.getISO639ContentLanguage(),
                            success, error));

            if (bookType == 2)
                bookList = new LTRecommendAudioBookList(listKey, downloader);
            else
                bookList = new LTRecommendBookList(listKey, downloader);

            bookCache.put(listKey, new SoftReference<>(bookList));
        }

        return bookList;
    }

    /**
     * Keyed by tag id and sort order. The request takes its type from the application's
     * getATypeForApp value instead of a per-call book type.
     */
    public LTMutableBookList getTagBooksWithSortOrder(CatalitTag tag, BooksRequestSortOrder sortOrder) {
        LTMutableBookList bookList = null;
        String listKey = LTCacheIds.idForTagBooksList(tag.getId(), sortOrder);
        if (bookCache.containsKey(listKey)) {
            SoftReference<LTBookList> bookListRef = bookCache.get(listKey);
            if (bookListRef.get() != null)
                bookList = (LTMutableBookList) bookListRef.get();
        }

        if (bookList == null) {
            CancelableBooksDownloader downloader = new CancelableBooksDownloader((blockIndex, count, success, error) -> {
                LTCatalitClient.getInstance().downloadBooksForTag(tag.getId(), ContentLanguageHelper.getISO639ContentLanguage(),
                        blockIndex, count, sortOrder, LitresApp.getATypeForApp(), success, error);
            });
            bookList = new LTCachedBookList(listKey, downloader);
            bookCache.put(listKey, new SoftReference<>(bookList));
        }
        return bookList;
    }

    /**
     * Lazy getter for a strongly held list: the first call creates it, and later calls return the
     * same instance.
     */
    public LTLibraryBookList getLibraryBookList() {
        if (libraryBookList == null)
            libraryBookList = new LTLibraryBookList();
        return libraryBookList;
    }

    public LTSubsrcsBookList getSubscrsBookList() {
        if (subscrsBookList == null) {
            subscrsBookList = new LTSubsrcsBookList();
        }
        return subscrsBookList;
    }

    public LTPostponedBookList getPostponedBookList() {
        if (postponedBookList == null) {
            postponedBookList = new LTPostponedBookList();
        }
        return postponedBookList;
    }

    public LTCompleteStatusBookList getCompleteStatusBookList() {
        if (completeStatusBookList == null) {
            completeStatusBookList = new LTCompleteStatusBookList();
        }
        return completeStatusBookList;
    }

    /**
     * Loads the MiniBook rows whose _id is in bookids with a single IN query. On a SQLException
     * the error is logged and an empty list is returned, so callers see a failure the same way as
     * no matches.
     */
    public List<MiniBook> getBooksForIds(List<String> bookids) {
        try {
            return DatabaseHelper.getInstance().getMiniBooksDao().queryBuilder().where().in("_id", bookids).query();
        } catch (SQLException e) {
            Timber.e(e, "Error loading books from DB");
            return new ArrayList<>();
        }
    }

    /**
     * Separate from getLibraryBookList: this is a soft-cached LTCachedBookList under
     * idForLibraryBookList, fed by the library-books request with the application's type and the
     * current currency.
     */
    public LTMutableBookList getLibraryBooks() {
        LTMutableBookList bookList = null;
        String idForLibraryBookList = LTCacheIds.idForLibraryBookList();
        if (bookCache.containsKey(idForLibraryBookList)) {
            SoftReference<LTBookList> bookListRef = bookCache.get(idForLibraryBookList);
            if (bookListRef.get() != null)
                bookList = (LTMutableBookList) bookListRef.get();
        }

        if (bookList == null) {
            CancelableBooksDownloader downloader = new CancelableBooksDownloader((blockIndex, count, success, error) ->
                    LTCatalitClient.getInstance().downloadLibraryBooks(
                            LitresApp.getATypeForApp(), blockIndex, count,
                            LTCurrencyManager.getInstance().getCurrency(),
                            success, error));
            bookList = new LTCachedBookList(idForLibraryBookList, downloader);
            bookCache.put(idForLibraryBookList, new SoftReference<>(bookList));
        }
        return bookList;
    }

    /**
     * The related-books request takes count but not blockIndex. The books it returns are wrapped
     * in a BooksResponse stamped with the current time, so the list's success handler receives the
     * same response type the other downloaders produce.
     */
    public LTMutableBookList getRelatedBooks(long bookId) {
        LTMutableBookList bookList = null;
        String listKey = LTCacheIds.idForRelatedBooks(bookId);
        if (bookCache.containsKey(listKey)) {
            SoftReference<LTBookList> bookListRef = bookCache.get(listKey);
            if (bookListRef.get() != null)
                bookList = (LTMutableBookList) bookListRef.get();
        }

        if (bookList == null) {
            CancelableBooksDownloader downloader = new CancelableBooksDownloader((blockIndex, count, success, error) -> {
                String contentLanguage = ContentLanguageHelper.getISO639ContentLanguage();
                LTCatalitClient.getInstance().downloadRelatedBooksV2(bookId, count, contentLanguage,
                        books -> {
                            BooksResponse resp = new BooksResponse();
                            resp.setBooks(books);
                            resp.setTime(ru.calvovel.catalit.RequestExecutor._dateToString(System.currentTimeMillis()));
                            success.handleSuccess(resp);
                        },
                        error);
            });
            bookList = new LTCachedBookList(listKey, downloader);
            bookCache.put(listKey, new SoftReference<>(bookList));
        }
        return bookList;
    }

    /**
     * Keyed by collection id and sort order. onBookCollectionChanged refreshes the POP-ordered
     * entry through this getter.
     */
    public LTMutableBookList getBookCollection(Long collectionId, BooksRequestSortOrder sortOrder) {
        LTMutableBookList bookList = null;
        String listKey = LTCacheIds.idForBookCollection(collectionId, sortOrder);
        if (bookCache.containsKey(listKey)) {
            SoftReference<LTBookList> bookListRef = bookCache.get(listKey);
            if (bookListRef.get() != null)
                bookList = (LTMutableBookList) bookListRef.get();
        }

        if (bookList == null) {
            CancelableBooksDownloader downloader = new CancelableBooksDownloader((blockIndex, count, success, error) -> {
                LTCatalitClient.getInstance().downloadCollectionBooks(collectionId, blockIndex, count, sortOrder,
                        LitresApp.getATypeForApp(), success, error);
            });
            bookList = new LTCachedBookList(listKey, downloader);
            bookCache.put(listKey, new SoftReference<>(bookList));
        }
        return bookList;
    }

    /**
     * Sequence lists use their own LTSequenceBookList type, which is constructed with the sequence
     * id as well as the key and the downloader.
     */
    public LTSequenceBookList getBookSequence(Long sequenceId) {
        LTSequenceBookList bookList = null;
        String listKey = LTCacheIds.idForBookSequence(sequenceId);
        if (bookCache.containsKey(listKey)) {
            SoftReference<LTBookList> bookListRef = bookCache.get(listKey);
            if (bookListRef.get() != null)
                bookList = (LTSequenceBookList) bookListRef.get();
        }

        if (bookList == null) {

            CancelableBooksDownloader downloader = new CancelableBooksDownloader((blockIndex, count, success, error) ->
                    LTCatalitClient.getInstance().downloadSequenceBooks(sequenceId, blockIndex, count, -1, success, error));

            bookList = new LTSequenceBookList(listKey, sequenceId, downloader);
            bookCache.put(listKey, new SoftReference<>(bookList));
        }
        return bookList;
    }

    /**
     * Not cached: each call wraps the sequence's top arts in a new LTAuthorSequenceBookList.
     */
    public LTBaseBookList getBookSequence(Sequence sequence) {
        return new LTAuthorSequenceBookList(sequence.getTopArts());
    }

    /**
     * The key is built without a sort order, and the request always uses POP order.
     */
    public LTMutableBookList getFourBookCollection(Long collectionId) {
        LTMutableBookList bookList = null;
        String listKey = LTCacheIds.idForBookCollection(collectionId);
        if (bookCache.containsKey(listKey)) {
            SoftReference<LTBookList> bookListRef = bookCache.get(listKey);
            if (bookListRef.get() != null)
                bookList = (LTMutableBookList) bookListRef.get();
        }

        if (bookList == null) {
            CancelableBooksDownloader downloader = new CancelableBooksDownloader((blockIndex, count, success, error) -> {
                LTCatalitClient.getInstance().downloadFourBookCollection(collectionId, blockIndex, count, BooksRequestSortOrder.POP, success, error);
            });
            bookList = new LTCachedBookList(listKey, downloader);
            bookCache.put(listKey, new SoftReference<>(bookList));
        }
        return bookList;
    }

    /**
     * Shelf views are built over my books and cached per shelf id. No downloader is passed to
     * them.
     */
    public LTShelfBookList getShelfBookList(long shelfId) {
        LTShelfBookList bookList = null;
        String listKey = LTCacheIds.idForShelfBookList(shelfId);
        if (bookCache.containsKey(listKey)) {
            SoftReference<LTBookList> bookListRef = bookCache.get(listKey);
            if (bookListRef.get() != null)
                bookList = (LTShelfBookList) bookListRef.get();
        }

        if (bookList == null) {
            bookList = new LTShelfBookList(getMyBookList(), shelfId);
            bookCache.put(listKey, new SoftReference<>(bookList));
        }

        return bookList;
    }

    public LTMyBookList getMyBookList() {
        return myBookList;
    }

    /**
     * One shared view over my books, cached under idForAllMyBookList and rebuilt after its
     * referent is collected.
     */
    public LTAllMyBookList getAllMyBookList() {
        LTAllMyBookList bookList = null;
        String listKey = LTCacheIds.idForAllMyBookList();
        if (bookCache.containsKey(listKey)) {
            SoftReference<LTBookList> bookListRef = bookCache.get(listKey);
            if (bookListRef.get() != null)
                bookList = (LTAllMyBookList) bookListRef.get();
        }

        if (bookList == null) {
            bookList = new LTAllMyBookList(getMyBookList());
            bookCache.put(listKey, new SoftReference<>(bookList));
        }

        return bookList;
    }

    /**
     * Rebuilt when the field is unset or its referent was collected. The view is built from both
     * the all-my-books list and my books, so calling this can also create the all-my-books entry
     * in bookCache.
     */
    public LTShelfBookList getListenedList() {
        if (listenedList == null || listenedList.get() == null)
            listenedList = new SoftReference<>(new LTListenProgressShelfBookList(getAllMyBookList(), getMyBookList(), LTListenProgressShelfBookList.Type.LISTENED));

        return listenedList.get();
    }

    /**
     * Same pattern as getListenedList, but with the NOT_LISTENED type.
     */
    public LTShelfBookList getNotListenedList() {
        if (notListenedList == null || notListenedList.get() == null)
            notListenedList = new SoftReference<>(new LTListenProgressShelfBookList(getAllMyBookList(), getMyBookList(), LTListenProgressShelfBookList.Type.NOT_LISTENED));

        return notListenedList.get();
    }

    /**
     * The audio and ebook views follow the same soft-reference pattern but are built over my books
     * only.
     */
    public LTShelfBookList getAudioList() {
        if (audioList == null || audioList.get() == null)
            audioList = new SoftReference<>(new LTAudioShelfBookList(getMyBookList()));

        return audioList.get();
    }

    public LTShelfBookList getEbooksList() {
        if (ebooksList == null || ebooksList.get() == null)
            ebooksList = new SoftReference<>(new LTEbooksShelfList(getMyBookList()));

        return ebooksList.get();
    }

    /**
     * Author lists are built from the author id and sort order alone, with no downloader passed
     * in, and are cached under a key made from both.
     */
    public LTMutableBookList getAuthorBooks(String authorId, BooksRequestSortOrder sortOrder) {
        LTMutableBookList list = null;
        String listKey = LTCacheIds.idForAuthorBookList(authorId, sortOrder);
        if (bookCache.containsKey(listKey)) {
            SoftReference<LTBookList> bookListRef = bookCache.get(listKey);
            if (bookListRef.get() != null) {
                list = (LTMutableBookList) bookListRef.get();
            }
        }

        if (list == null) {
            list = new LTAuthorBookList(authorId, sortOrder);
            bookCache.put(listKey, new SoftReference<>(list));
        }
        return list;
    }

    /**
     * Required by CollectionManager.Delegate; it takes no action here.
     */
    @Override
    public void onDataChanged() {

    }

    /**
     * Inserting or deleting a collection refreshes its POP-ordered list. If that list was not
     * cached, getBookCollection creates it first, and the refresh runs on the new instance. Other
     * change types are ignored.
     */
    @Override
    public void onBookCollectionChanged(CollectionManager.ChangeType change, BookCollection collection) {
        if (change == CollectionManager.ChangeType.DELETE || change == CollectionManager.ChangeType.INSERT) {
            getBookCollection(collection.getId(), BooksRequestSortOrder.POP).refresh(true);
        }
    }

    /**
     * Load errors from the collection manager are ignored.
     */
    @Override
    public void onLoadError(int reason, String errorDescription) {

    }
}
