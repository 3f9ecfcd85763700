/*
 * Keeps a book's bookmarks in the local database and reconciles them with the server through
 * LTCatalitClient. Edits are saved locally as unsynchronized rows and push the book ID into a
 * debounced subject. Two seconds after the last push, a sync fetches the server list, merges in
 * local changes, posts additions, newer edits and deletions, replaces the stored synchronized rows
 * and hands the result to the callback. Reads either come straight from the database or run the
 * same sync. A separate request fetches the newest group "0" bookmark for the last-listen
 * position.
 */
package ru.calvovel.android.player.additional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.db.dao.BookmarkDao;
import ru.calvovel.android.downloader.old.repository.book.booksource.ServerBookSources;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.Bookmark;
import ru.calvovel.android.models.CatalitAudioBookmark;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.utils.AudioBookHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

class BookmarkRepository {

    /**
     * Quiet period in seconds for the debounce below; each new book ID pushed restarts it.
     */
    private static final int SYNC_TIMEOUT = 2;

    private final Callback callback;

    /**
     * Fed by addUserBookmark, removeBookmark, renameBookmark and syncBookmarks; it is the only
     * path from a local edit to a server sync.
     */
    private PublishSubject<Long> syncUserBookmarksSubject;

    BookmarkRepository(final Callback callback) {
        this.callback = callback;
        syncUserBookmarksSubject = PublishSubject.create();
        // Debounce keeps only the last ID of a burst: pushes for book 5 at 0 s and book 7 at 1.5 s
        // start one sync, for book 7, at 3.5 s. The sync runs with an empty group string, and its
        // emitted list goes to the callback.
        syncUserBookmarksSubject.debounce(SYNC_TIMEOUT, TimeUnit.SECONDS)
                .subscribe(bookId -> tryToSyncBookmarks(bookId, "")
                        .subscribe(this.callback::bookmarksRefreshed,
                                throwable -> Timber.e(throwable, "Error while sync bookmarks")));
    }

    /**
     * Turns a bookmark into a percent for posting, using the stored Book's chapter durations; a
     * book missing from the database gives 0.
     */
    private static Float countPercent(final Bookmark bookmark) {
        Book book = DatabaseHelper.getInstance().getBooksDao().bookById(bookmark.getBookId());
        if (book == null) {
            return 0f;
        }
        int bookDuration = (int) AudioBookHelper.getBookTotalTime(book);
        int listenedTime = 0;
        ServerBookSources serverBookSources = book.getServerBookSources();
        if (serverBookSources != null) {
            // The loop covers the chapters before the bookmark's chapter and never goes past the
            // chapter count.
            for (int i = 0; i < bookmark.getChapterIndex() && i < book.getServerBookSources().getNumChapters(); i++) {
                listenedTime += serverBookSources.getChapter(i).getSecond();
            }
        }
        listenedTime += bookmark.getSecond();

        // Sums the seconds of chapters before the bookmark's chapter plus the bookmark's own
        // second, as a percentage of the book's total time. With a 1000-second book and 250
        // seconds counted this gives 25.0. A zero total duration yields Infinity or NaN under
        // float division, not an exception.
        return (float) (listenedTime * 100) / bookDuration;
    }

    /**
     * Chains fetch, merge-and-post and store: the merged list replaces the synchronized rows, then
     * the stored group "1" bookmarks are emitted rather than the merged list itself. Any failure
     * along the way is logged and the stored group "1" list is emitted instead, so subscribers see
     * no network error.
     */
    private Observable<List<Bookmark>> tryToSyncBookmarks(final long bookId, final String bookmarkGroup) {
        return requestBookmarks(bookId, bookmarkGroup, true)
                .subscribeOn(Schedulers.io())
                .flatMap(bookmarkList -> checkAndPostBookmarks(bookId, bookmarkGroup, bookmarkList))
                .map(bookmarks -> {
                    saveSynchronizedBookmarksInDb(bookmarks, bookmarkGroup, bookId);
                    // toBlocking().first() returns at once because getBookmarksFromDb wraps a list
                    // it has already loaded.
                    return getBookmarksFromDb(bookId, "1").toBlocking().first().getBookmarks();
                })
                .onErrorReturn(throwable -> {
                    Timber.e(throwable, "Error to sync bookmarks");
                    return getBookmarksFromDb(bookId, "1").toBlocking().first().getBookmarks();
                });
    }

    /**
     * Wraps the callback-based client call in an Observable that emits one BookmarkList carrying
     * the server's lock ID. The group and isSync are passed to the client unchanged.
     */
    private Observable<BookmarkList> requestBookmarks(final long bookId, final String bookmarkGroup, final boolean isSync) {
        return Observable.unsafeCreate(subscriber -> LTCatalitClient.getInstance().requestAudioBookmarks(bookId, isSync, bookmarkGroup,
                (bookmarks) -> {
                    // A subscriber that has already gone away receives nothing from a late reply;
                    // the error branch below does the same.
                    if (subscriber.isUnsubscribed()) {
                        return;
                    }
                    subscriber.onNext(bookmarks);
                    subscriber.onCompleted();
                },
                (responseCode, errorMessage) -> {
                    if (subscriber.isUnsubscribed()) {
                        return;
                    }
                    subscriber.onError(new Error("Error, when get bookmarks. Error: " + errorMessage + ", code " + responseCode));
                }))
                .map(catalitAudioBookmarks -> {
                    List<Bookmark> bookmarks = new ArrayList<>();
                    for (CatalitAudioBookmark catalitAudioBookmark : catalitAudioBookmarks.getBookmarks()) {
                        // The server's percent is cut to an int here, so 37.8 becomes 37.
                        bookmarks.add(Bookmark.newInstance(catalitAudioBookmark.getId(), bookId,
                                catalitAudioBookmark.getGroup(),
                                catalitAudioBookmark.getSecond(), catalitAudioBookmark.getChapterIndex(),
                                catalitAudioBookmark.getLastUpdate(), catalitAudioBookmark.getTitle(),
                                catalitAudioBookmark.getPercent().intValue()));
                    }
                    BookmarkList catalitBookmarks = new BookmarkList(bookmarks);
                    catalitBookmarks.setLockId(catalitAudioBookmarks.getLockId());
                    return catalitBookmarks;
                })
                .map(bookmarkList -> { // clean up so only one last listened bookmark is here
                    List<Bookmark> bookmarks = bookmarkList.getBookmarks();
                    if (bookmarks == null || bookmarks.isEmpty()) {
                        return bookmarkList;
                    }
                    Bookmark bookmarkWithMaxUpdateDate = null;
                    // Walks from the end so that removing index i leaves the indexes still to
                    // visit unchanged. Every group "0" entry is removed and only the one with the
                    // latest update is appended back at the end; with equal dates the first one
                    // met, the higher index, is kept. Dates 3, 9, 5 at indexes 0 to 2 leave just
                    // the 9 entry.
                    for (int i = bookmarks.size() - 1; i >= 0; i--) {
                        if ("0".equals(bookmarks.get(i).getGroup())) {
                            if (bookmarkWithMaxUpdateDate == null
                                    || bookmarks.get(i).getLastUpdate().after(bookmarkWithMaxUpdateDate.getLastUpdate())) {
                                bookmarkWithMaxUpdateDate = bookmarks.get(i);
                            }
                            bookmarks.remove(i);
                        }

                    }
                    if (bookmarkWithMaxUpdateDate != null) {
                        bookmarks.add(bookmarkWithMaxUpdateDate);
                    }
                    BookmarkList bookmarkList1 = new BookmarkList(bookmarks);
                    // The lock ID is copied onto the new list because checkAndPostBookmarks sends
                    // it with the post.
                    bookmarkList1.setLockId(bookmarkList.getLockId());
                    return bookmarkList1;
                });
    }

    /**
     * Merges local unsynchronized bookmarks into the server list by ID and sends the differences.
     * A local copy marked for deletion queues its ID for deletion. A newer local copy replaces the
     * server entry and is queued for posting. A local bookmark absent from the server is appended
     * and posted unless it is marked for deletion. The server list is changed in place, and that
     * list is what gets emitted.
     */
    private Observable<List<Bookmark>> checkAndPostBookmarks(long bookId, String bookmarkGroup,
                                                             final BookmarkList catalitBookmarks) {
        return getNotSynchronizedBookmarks(bookId, bookmarkGroup)
                .subscribeOn(Schedulers.io())
                .flatMap(bookmarks -> {
                    List<Long> deletedBookmarks = new ArrayList<>();
                    List<Bookmark> postBookmarks = new ArrayList<>();

                    for (Bookmark localBookmark : bookmarks) {
                        boolean isExists = false;
                        // The scan does not stop at a match, so every server entry sharing the ID
                        // is handled.
                        for (int i = catalitBookmarks.getBookmarkCount() - 1; i >= 0; i--) {
                            Bookmark serverBookmark = catalitBookmarks.getBookmarks().get(i);
                            if (serverBookmark.getId().equals(localBookmark.getId())) {
                                if (localBookmark.isMarkToDelete()) {
                                    deletedBookmarks.add(localBookmark.getId());
                                } else {
                                    // Only a strictly newer local date wins; with equal dates the
                                    // server entry stays and nothing is posted.
                                    if (localBookmark.getLastUpdate().after(serverBookmark.getLastUpdate())) {
                                        catalitBookmarks.getBookmarks().set(i, localBookmark);
                                        postBookmarks.add(localBookmark);
                                    }
                                }
                                isExists = true;
                            }
                        }
                        if (!isExists && !localBookmark.isMarkToDelete()) {
                            catalitBookmarks.getBookmarks().add(localBookmark);
                            postBookmarks.add(localBookmark);
                        }
                    }

                    List<CatalitAudioBookmark> postCatalitBookmarks = new ArrayList<>();
                    CatalitAudioBookmark catalitAudioBookmark;
                    for (Bookmark bookmark : postBookmarks) {
                        // Percent is the stored value's integer part, or, when none is stored, the
                        // value countPercent derives from chapter durations.
                        catalitAudioBookmark = new CatalitAudioBookmark(bookmark.getId(),
                                bookId,
                                bookmark.getTitle(),
                                bookmark.getGroup(),
                                bookmark.getLastUpdate(),
                                String.valueOf(bookmark.getChapterIndex()),
                                bookmark.getChapterIndex(),
                                bookmark.getSecond(),
                                bookmark.getPercent() != null ? Float.valueOf(bookmark.getPercent().intValue()) : countPercent(bookmark));
                        postCatalitBookmarks.add(catalitAudioBookmark);
                    }

                    // With nothing to post or delete, every entry is marked synchronized and
                    // emitted without a network call.
                    if (deletedBookmarks.isEmpty() && postBookmarks.isEmpty()) {
                        for (Bookmark b : catalitBookmarks.getBookmarks()) {
                            b.setSynchronized(true);
                        }
                        return Observable.just(catalitBookmarks.getBookmarks());
                    }
                    // Otherwise additions and deletions go in one request with the lock ID from
                    // the fetch. Entries are marked synchronized and emitted only on success; a
                    // failure becomes an Error that tryToSyncBookmarks logs and replaces.
                    return Observable.unsafeCreate(subscriber ->
                            LTCatalitClient.getInstance().postAudioBookmarks(bookId, postCatalitBookmarks, deletedBookmarks,
                                    catalitBookmarks.getLockId(),
                                    () -> {
                                        for (Bookmark b : catalitBookmarks.getBookmarks()) {
                                            b.setSynchronized(true);
                                        }
                                        subscriber.onNext(catalitBookmarks.getBookmarks());
                                        subscriber.onCompleted();
                                    },
                                    (responseCode, errorMessage) -> subscriber.onError(new Error("Error: " + errorMessage + " code: " + responseCode))));
                });
    }

    /**
     * The DAO query runs when this method is called, on the caller's thread, not at subscription.
     */
    private Observable<List<Bookmark>> getNotSynchronizedBookmarks(long bookId, String bookmarkGroup) {
        return Observable.just(getDataBase().getBookmarkDao().getNotSynchronizedBookmarks(bookId, bookmarkGroup));
    }

    private DatabaseHelper getDataBase() {
        return DatabaseHelper.getInstance();
    }

    /**
     * Order matters: the book's synchronized rows for the group go first, then the merged list is
     * written. This way, synchronized rows that are no longer in the list disappear.
     */
    private void saveSynchronizedBookmarksInDb(final List<Bookmark> bookmarks, final String bookmarkGroup, final long bookId) {
        BookmarkDao bookmarkDao = DatabaseHelper.getInstance().getBookmarkDao();
        bookmarkDao.deleteAllSynchronizedBookmarks(bookId, bookmarkGroup);
        bookmarkDao.createOrUpdateAll(bookmarks);
    }

    /**
     * Like getNotSynchronizedBookmarks, the list is loaded at call time and only wrapped in the
     * Observable.
     */
    private Observable<BookmarkList> getBookmarksFromDb(long bookId, final String bookmarkGroup) {
        List<Bookmark> list = getDataBase().getBookmarkDao().getBookmarksWithGroup(bookId, bookmarkGroup, false);
        return Observable.just(new BookmarkList(list));
    }

    /**
     * Saves the bookmark as an unsynchronized, not-deleted row, then queues a debounced sync for
     * its book; the saved bookmark is delivered on the main thread.
     */
    Observable<Bookmark> addUserBookmark(Bookmark bookmark) {
        return AsyncUtils.runIo(() -> updateBookmarkInDb(bookmark))
                .doOnNext(b -> syncUserBookmarksSubject.onNext(b.getBookId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Bookmark updateBookmarkInDb(final Bookmark bookmark) {
        BookmarkDao bookmarkDao = getDataBase().getBookmarkDao();
        // Clearing the delete mark undoes an earlier removeBookmark on the same object, and the
        // cleared sync flag makes it a local change for the next merge.
        bookmark.setMarkToDelete(false);
        bookmark.setSynchronized(false);
        bookmarkDao.save(bookmark);
        return bookmark;
    }

    /**
     * Soft delete: the row is kept, flagged for deletion and unsynchronized, and a sync is queued.
     * The deletion is sent only if the server still holds that ID.
     */
    Observable<Bookmark> removeBookmark(Bookmark bookmark) {
        return AsyncUtils.runIo(() -> removeBookmarkInDb(bookmark))
                .doOnNext(b -> syncUserBookmarksSubject.onNext(b.getBookId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Bookmark removeBookmarkInDb(final Bookmark bookmark) {
        BookmarkDao bookmarkDao = getDataBase().getBookmarkDao();
        bookmark.setMarkToDelete(true);
        bookmark.setSynchronized(false);
        bookmarkDao.save(bookmark);
        return bookmark;
    }

    /**
     * Same local write and sync trigger as addUserBookmark; the title travels with the posted
     * bookmark.
     */
    Observable<Bookmark> renameBookmark(Bookmark bookmark) {
        return AsyncUtils.runIo(() -> updateBookmarkInDb(bookmark))
                .doOnNext(b -> syncUserBookmarksSubject.onNext(b.getBookId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests group "0" without sync mode and emits the entry with the latest update, or null
     * when the server returns none. Results stay on the io scheduler.
     */
    Observable<Bookmark> getBookmarkForLastListen(long bookId) {
        return requestBookmarks(bookId, "0", false)
                .map(catalitBookmarks -> {
                    List<Bookmark> bookmarks = catalitBookmarks.getBookmarks();
                    if (bookmarks == null || bookmarks.size() == 0) {
                        return null;
                    }
                    // Newest first, so index 0 holds the latest update.
                    Collections.sort(bookmarks, (lhs, rhs) -> rhs.getLastUpdate().compareTo(lhs.getLastUpdate()));
                    return catalitBookmarks.getBookmarkCount() == 0 ? null : bookmarks.get(0);
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Queues a debounced sync for the bookmark's book without saving anything.
     */
    void syncBookmarks(Bookmark bookmark) {
        syncUserBookmarksSubject.onNext(bookmark.getBookId());
    }

    /**
     * With isFromDb, the stored group "1" list is read and delivered on the main thread. Otherwise
     * a full sync runs on the io scheduler; its result is not moved to the main thread and is not
     * passed to the callback.
     */
    Observable<List<Bookmark>> getUserBookmarks(long bookId, boolean isFromDb) {
        return isFromDb ? getBookmarksFromDb(bookId, "1")
                .map(BookmarkList::getBookmarks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) :
                tryToSyncBookmarks(bookId, "1");
    }

    /**
     * Clears a cache in the mini-books DAO and empties the whole bookmark table, unsynchronized
     * edits included, for every book, on the caller's thread.
     */
    void removeAllBookmarks() {
        DatabaseHelper.getInstance().getMiniBooksDao().clearCache();
        DatabaseHelper.getInstance().clearTable(Bookmark.class);
    }

    /**
     * Receives the debounced sync's result on the background schedulers that chain uses, not on
     * the main thread.
     */
    interface Callback {
        void bookmarksRefreshed(List<Bookmark> bookmarks);
    }
}
