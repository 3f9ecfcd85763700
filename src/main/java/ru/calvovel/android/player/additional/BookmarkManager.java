/*
 * Coordinates bookmarks for a book: reads come from BookmarkDataSource or a last-listen source,
 * while add, remove and rename start their call on the io scheduler, pass the result through a
 * cache action there and report success or error on the Android main thread. Registered delegates
 * hear of changes both from addUserBookmark and from bookmarksRefreshed, the Listener method this
 * class implements for the data source. Each instance, including the shared static one, registers
 * with AccountManager when constructed, and on logout it wipes cached books and the Bookmark
 * table.
 */
package ru.calvovel.android.player.additional;

import java.util.List;

import app.player.additional.common.callbacks.AddBookmarkCacheAction;
import app.player.additional.common.callbacks.AddBookmarkCall;
import app.player.additional.common.callbacks.AddBookmarkError;
import app.player.additional.common.callbacks.AddBookmarkSuccess;
import app.player.additional.common.callbacks.BookmarkDataSource;
import app.player.additional.common.callbacks.BookmarkOrNullMapper;
import app.player.additional.common.callbacks.BookmarkForBookIdMapper;
import app.player.additional.common.callbacks.LastListenOnSubscribe;
import app.player.additional.common.callbacks.ListToBookmarkMapper;
import app.player.additional.common.callbacks.NotifyBookmarkAdded;
import app.player.additional.common.callbacks.NotifyBookmarksChanged;
import app.player.additional.common.callbacks.RemoveBookmarkCacheAction;
import app.player.additional.common.callbacks.RemoveBookmarkCall;
import app.player.additional.common.callbacks.RemoveBookmarkError;
import app.player.additional.common.callbacks.RemoveBookmarkSuccess;
import app.player.additional.common.callbacks.RenameBookmarkCacheAction;
import app.player.additional.common.callbacks.RenameBookmarkCall;
import app.player.additional.common.callbacks.RenameBookmarkError;
import app.player.additional.common.callbacks.RenameBookmarkSuccess;

import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.Bookmark;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookmarkManager implements BookmarkDataSource.Listener, AccountManager.Delegate {

    public static final BookmarkManager instance = new BookmarkManager();

    /**
     * removeNulled runs before every broadcast, so each forAllDo pass works on a pruned list.
     */
    public DelegatesHolder<BookmarkManager.Delegate> delegates = new DelegatesHolder<>();

    public final BookmarkDataSource dataSource = new BookmarkDataSource(this);

    public static BookmarkManager getInstance() {
        return instance;
    }

    /**
     * Without this registration userDidLogout would never run and local bookmarks would outlive a
     * logout.
     */
    public BookmarkManager() {
        AccountManager.getInstance().addDelegate(this);
    }

    public void addDelegate(Delegate delegate) {
        delegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        delegates.remove(delegate);
    }

    /**
     * The last-listen source's output is narrowed by three mappers to one Bookmark for bookId, or
     * whatever BookmarkOrNullMapper yields when none matches. Only subscribeOn is set, so
     * subscribers receive it on an io thread, unlike getUserBookmarks, which hops to the main
     * thread.
     */
    public Observable<Bookmark> getBookmarkForLastListen(long bookId) {
        return Observable.unsafeCreate(new LastListenOnSubscribe(bookId, false, "0"))
                .map(new BookmarkForBookIdMapper(bookId))
                .map(ListToBookmarkMapper.INSTANCE)
                .map(BookmarkOrNullMapper.INSTANCE)
                .subscribeOn(Schedulers.io());
    }

    public Observable<List<Bookmark>> getUserBookmarks(long bookId, boolean isRequest) {
        Observable<List<Bookmark>> observable = dataSource.loadBookmarks(bookId, "1")
                .map(BookmarkList::getBookmarks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The sync starts right now, before and regardless of any subscription to the returned
        // Observable; passing true returns the list without starting one.
        if (!isRequest) {
            dataSource.syncBookmarks(bookId);
        }
        return observable;
    }

    public void addUserBookmark(Bookmark bookmark) {
        delegates.removeNulled();
        // Delegates are notified before AddBookmarkCall even runs, so they hear of the bookmark
        // even if the call later fails.
        delegates.forAllDo(new NotifyBookmarkAdded(bookmark));
        // Async.start begins the call immediately; the cache action then runs on an io thread, and
        // AddBookmarkSuccess or AddBookmarkError on the main thread.
        AsyncUtils.runIo(new AddBookmarkCall(dataSource, bookmark))
                .doOnNext(new AddBookmarkCacheAction(dataSource))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddBookmarkSuccess(this, bookmark),
                        AddBookmarkError.INSTANCE);
    }

    /**
     * Only the bookmark's book id is used: it starts a full sync for that book.
     */
    public void sendBookmarkForLastListen(Bookmark bookmark) {
        dataSource.syncBookmarks(bookmark.getBookId());
    }

    /**
     * Unlike addUserBookmark, nothing reaches delegates from here before the call; only the
     * success and error handlers see the outcome.
     */
    public void removeBookmark(Bookmark bookmark) {
        AsyncUtils.runIo(new RemoveBookmarkCall(dataSource, bookmark))
                .doOnNext(new RemoveBookmarkCacheAction(dataSource))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveBookmarkSuccess(this, bookmark),
                        RemoveBookmarkError.INSTANCE);
    }

    /**
     * RenameBookmarkSuccess is given only the manager, not the bookmark, unlike the add and remove
     * success handlers.
     */
    public void renameBookmark(Bookmark bookmark) {
        AsyncUtils.runIo(new RenameBookmarkCall(dataSource, bookmark))
                .doOnNext(new RenameBookmarkCacheAction(dataSource))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RenameBookmarkSuccess(this),
                        RenameBookmarkError.INSTANCE);
    }

    @Override
    public void userDidLogin() {
    }

    @Override
    public void userDidLogout() {
        // Both the mini-books cache and every stored Bookmark row are cleared, so the next account
        // starts with no local bookmarks.
        DatabaseHelper.getInstance().getMiniBooksDao().clearCache();
        DatabaseHelper.getInstance().clearTable(Bookmark.class);
    }

    @Override
    public void didFailToLogin(String login, String pass, int code, String error) {
    }

    @Override
    public void bookmarksRefreshed(long bookId, List<Bookmark> bookmarkList) {
        delegates.removeNulled();
        delegates.forAllDo(new NotifyBookmarksChanged(bookId, bookmarkList));
    }

    /**
     * Every callback carries the book id, so a listener can ignore events for other books.
     */
    public interface Delegate {
        void onBookmarksChanged(long bookId, List<Bookmark> bookmarks);

        void onBookmarkStartAdd(long bookId, Bookmark bookmark);

        void onBookmarkRenamed(long bookId, Bookmark bookmark);

        void onBookmarkAdded(long bookId, Bookmark bookmark);

        void onBookmarkRemoved(long bookId, Bookmark bookmark);
    }

}
