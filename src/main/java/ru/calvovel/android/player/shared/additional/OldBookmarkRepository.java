/*
 * Stores audiobook bookmarks in the local database and keeps them in sync with the server through
 * WorkManager jobs. Add, rename and remove first write the row on an IO thread, then call
 * `syncBookmarks`, which queues one unique job per book. A LiveData observer, registered in the
 * constructor, watches every job carrying the shared tag. When a job succeeds, the observer
 * reloads that book's user bookmarks (group "1") from the database and hands them to the
 * `Callback`. The same observer sets `syncInProgress`, which `syncBookmarks` reads to delay new
 * jobs. The last-listen position comes from the server instead: auto bookmarks (group "0") are
 * reduced to the newest one.
 */
package ru.calvovel.android.player.shared.additional;

import android.os.Handler;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.db.dao.BaseDao;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.Bookmark;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.models.CatalitAudioBookmark;
import ru.calvovel.android.network.models.CatalitAudioBookmarkList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OldBookmarkRepository {
    /**
     * Shared by all books as the work tag; each book's unique work name appends its book id to
     * this tag.
     */
    private static final String WORK_NAME_SYNC_BOOKMARKS = "BookmarkRepository." + "WORK_NAME_SYNC_BOOKMARKS";

    /**
     * Seconds to delay a new sync job while any tagged job is still unfinished.
     */
    private static final int SYNC_TIMEOUT = 3;

    private final Logger logger;
    /**
     * Written by the main-thread observer and read by `syncBookmarks` on any thread, hence
     * volatile.
     */
    private volatile boolean syncInProgress;

    protected BookInfoRepository bookInfoRepository = KoinJavaComponent.get(BookInfoRepository.class);

    public interface Callback {
        void bookmarksRefreshed(long bookId, List<Bookmark> userBookmarks);
    }

    public OldBookmarkRepository(Callback callback, Logger logger) {
        this.logger = logger;

        // Posted to the main looper because LiveData's `observeForever` must be called on the main
        // thread; the observer is never removed.
        new Handler(Looper.getMainLooper()).post(() -> WorkManager.getInstance(CoreDependencyStorage.INSTANCE.getCoreDependency()
                                                                                                            .getContext())
                                                                  .getWorkInfosByTagLiveData(
                                                                          WORK_NAME_SYNC_BOOKMARKS)
                                                                  .observeForever(
                                                                          workInfos -> {
                                                                              // Ignores empty deliveries without touching
                                                                              // `syncInProgress`, so the flag keeps its last
                                                                              // value.
                                                                              if (workInfos == null || workInfos.isEmpty()) {
                                                                                  return;
                                                                              }
                                                                              boolean anyRunning = false;
                                                                              for (WorkInfo workInfo : workInfos) {
                                                                                  boolean success = workInfo.getState() == WorkInfo.State.SUCCEEDED;
                                                                                  // Any unfinished work item in the list sets the
                                                                                  // flag.
                                                                                  anyRunning |= !workInfo.getState().isFinished();

                                                                                  // Each delivery walks the whole list, so a succeeded
                                                                                  // job still in the list triggers a reload again on
                                                                                  // every later delivery.
                                                                                  if (success) {
                                                                                      final Data output = workInfo.getOutputData();

                                                                                      // The book id comes from the job's output data; a
                                                                                      // missing key yields -1 and is skipped, as is any id
                                                                                      // of 0 or below.
                                                                                      final long bookId = output.getLong("param_book_id", -1);
                                                                                      if (bookId <= 0) continue;

                                                                                      // Reads the database on IO and delivers on the main
                                                                                      // thread, so the `Callback` always runs on the main
                                                                                      // thread; load errors are dropped silently.
                                                                                      getBookmarksFromDb(bookId, "1").subscribeOn(Schedulers.io())
                                                                                                                                   .observeOn(AndroidSchedulers.mainThread())
                                                                                                                                   .subscribe(new Subscriber<BookmarkList>() {
                                                                                                                                       @Override
                                                                                                                                       public void onCompleted() {
                                                                                                                                           // do nothing
                                                                                                                                       }

                                                                                                                                       @Override
                                                                                                                                       public void onError(Throwable e) {
                                                                                                                                           // do nothing
                                                                                                                                       }

                                                                                                                                       @Override
                                                                                                                                       public void onNext(BookmarkList bookmarkList) {
                                                                                                                                           logger.d("bookmarks refreshed for book: " + bookId);
                                                                                                                                           if (callback != null) {
                                                                                                                                               callback.bookmarksRefreshed(bookId, bookmarkList.getBookmarks());
                                                                                                                                           }
                                                                                                                                       }
                                                                                                                                   });
                                                                                  }
                                                                              }
                                                                              // Set only after the loop, so one unfinished job
                                                                              // among many keeps the delay in force.
                                                                              syncInProgress = anyRunning;

                                                                          })
        );
    }

    public static int compareByLastUpdate(Bookmark one, Bookmark another) {
        // Compares with the arguments swapped, giving newest-first order: a bookmark updated at
        // 12:00 sorts before one updated at 11:00.
        return another.getLastUpdate().compareTo(one.getLastUpdate());
    }

    // Keeps only the most recently updated auto bookmark (group "0"), moved to the end of the list
    private static BookmarkList keepLatestAutoBookmark(BookmarkList bookmarkList) {
        // Modifies the list held by the given `BookmarkList` in place before wrapping it in a new
        // one.
        List<Bookmark> bookmarks = bookmarkList.getBookmarks();
        if (bookmarks == null || bookmarks.isEmpty()) return bookmarkList;

        Bookmark latestAutoBookmark = null;
        // Walks backwards so that removing index i does not shift the indices still to be visited.
        for (int i = bookmarks.size() - 1; i >= 0; --i) {
            final Bookmark bookmark = bookmarks.get(i);
            if ("0".equals(bookmark.getGroup())) {
                // Uses a strict `after`, so on equal timestamps the entry nearer the end of the
                // list wins. For example, [A(auto, t1), U(user), B(auto, t3), C(auto, t2)] becomes
                // [U, B].
                if (latestAutoBookmark == null || bookmark.getLastUpdate().after(latestAutoBookmark.getLastUpdate())) {
                    latestAutoBookmark = bookmarks.get(i);
                }
                bookmarks.remove(i);
            }
        }

        if (latestAutoBookmark != null) {
            bookmarks.add(latestAutoBookmark);
        }

        // The new `BookmarkList` copies the list, and the lock id is carried over by hand because
        // the constructor does not take it.
        BookmarkList result = new BookmarkList(bookmarks);
        result.setLockId(bookmarkList.getLockId());
        return result;
    }

    public static Bookmark selectLastListenBookmark(BookmarkList bookmarkList) {
        Bookmark lastBookmark = null;
        List<Bookmark> bookmarks = bookmarkList.getBookmarks();

        if (bookmarks != null && !bookmarks.isEmpty()) {
            // Sorts the caller's list in place, newest first, and the first element is then the
            // most recent bookmark; it returns null when there are none.
            Collections.sort(bookmarks, OldBookmarkRepository::compareByLastUpdate);
            if (bookmarkList.getBookmarkCount() != 0) {
                lastBookmark = bookmarks.get(0);
            }
        }

        return lastBookmark;
    }

    public Observable<Bookmark> addUserBookmark(final Bookmark bookmark) {
        // `runIo` starts the database write at once. `doOnNext` then queues a sync for the saved
        // bookmark's book before the result reaches the main thread.
        return AsyncUtils.runIo(() -> updateBookmarkInDb(bookmark))
                         .doOnNext(added -> syncBookmarks(added.getBookId()))
                         .subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread());
    }

    private List<Bookmark> getBookmarkListFromDb(long bookId, String bookmarkGroup) {
        // Runs on the calling thread; `getUserListBookmarks` relies on this for its synchronous
        // read.
        return getDataBase().getBookmarkDao().getBookmarksWithGroup(bookId, bookmarkGroup, false);
    }

    /**
     * Runs the DAO query on subscribe, so subscribeOn decides the thread of this query.
     */
    private Observable<BookmarkList> getBookmarksFromDb(long bookId, String bookmarkGroup) {
        return Observable.defer(() -> {
            List<Bookmark> bookmarks = getDataBase().getBookmarkDao().getBookmarksWithGroup(bookId, bookmarkGroup, false);

            return Observable.just(new BookmarkList(bookmarks));
        });
    }

    private DatabaseHelper getDataBase() {
        return DatabaseHelper.getInstance();
    }

    private Bookmark removeBookmarkInDb(Bookmark bookmark) {
        BaseDao<Bookmark> dao = getDataBase().getBookmarkDao();

        // Keeps the row and flags it for deletion, marked unsynchronized, instead of deleting it.
        bookmark.setMarkToDelete(true);
        bookmark.setSynchronized(false);
        dao.save(bookmark);

        return bookmark;
    }

    private Observable<BookmarkList> requestBookmarks(final long bookId, final String bookmarkGroup, final boolean isDeleted) {
        // Adapts the client's callback API to an `Observable`, dropping results that arrive after
        // unsubscribe. A failure becomes an `Error` that carries the server's description and
        // code.
        return Observable.unsafeCreate((Observable.OnSubscribe<CatalitAudioBookmarkList>) subscriber -> LTCatalitClient.getInstance()
                                                                                                           .requestAudioBookmarks(bookId, isDeleted, bookmarkGroup,
                                                                                                                                  bookmarks -> {
                                                                                                                                      if (subscriber.isUnsubscribed()) return;
                                                                                                                                      subscriber.onNext(bookmarks);
                                                                                                                                      subscriber.onCompleted();
                                                                                                                                  },
                                                                                                                                  (errorCode, errorDescription) -> {
                                                                                                                                      if (subscriber.isUnsubscribed()) return;
                                                                                                                                      subscriber.onError(new Error("Error, when get bookmarks. Error: " + errorDescription + ", code " + errorCode));
                                                                                                                                  }))
                         .map(bookmarkList -> {
                             List<Bookmark> bookmarks = new ArrayList<>();
                             for (CatalitAudioBookmark bookmark : bookmarkList.getBookmarks()) {
                                 // Converts each network bookmark into a local model for the
                                 // requested book id; the percent is truncated to an int, so 57.9
                                 // becomes 57.
                                 bookmarks.add(Bookmark.newInstance(bookmark.getId(), bookId, bookmark.getGroup(), bookmark.getSecond(),
                                                                    bookmark.getChapterIndex(),
                                                                    bookmark.getLastUpdate(), bookmark.getTitle(),
                                                                    bookmark.getPercent().intValue()));
                             }
                             BookmarkList result = new BookmarkList(bookmarks);
                             result.setLockId(bookmarkList.getLockId());
                             return result;
                         })
                         .map(OldBookmarkRepository::keepLatestAutoBookmark);
    }

    private Bookmark updateBookmarkInDb(Bookmark bookmark) {
        BaseDao<Bookmark> dao = getDataBase().getBookmarkDao();

        // Clears the delete flag as well, so saving a bookmark that was flagged for removal makes
        // it live again.
        bookmark.setMarkToDelete(false);
        bookmark.setSynchronized(false);
        dao.save(bookmark);

        return bookmark;
    }

    public Observable<Bookmark> getBookmarkForLastListen(final long bookId) {
        // Fetches non-deleted group "0" bookmarks from the server and returns the newest. It emits
        // null when there are none, and it bypasses the local database.
        return requestBookmarks(bookId, "0", false)
                .map(OldBookmarkRepository::selectLastListenBookmark)
                .subscribeOn(Schedulers.io());
    }

    public Observable<List<Bookmark>> getUserBookmarks(long bookId, boolean useCached) {
        final Observable<List<Bookmark>> observable = getBookmarksFromDb(bookId, "1")
                .map(BookmarkList::getBookmarks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The sync is queued when this method is called, not when the result is subscribed. The
        // returned database read may therefore be stale, and fresh data arrives later through the
        // `Callback`.
        if (!useCached) {
            syncBookmarks(bookId);
        }

        return observable;
    }

    public List<Bookmark> getUserListBookmarks(long bookId, boolean useCached) {
        if (!useCached) {
            syncBookmarks(bookId);
        }
        // Blocking database read on the calling thread, returned without waiting for the sync it
        // may have just queued.
        return getBookmarkListFromDb(bookId, "1");
    }

    public void removeAllBookmarks() {
        // Clears the book-info cache along with every stored bookmark row, for all books.
        bookInfoRepository.clearCache();
        DatabaseHelper.getInstance().clearTable(Bookmark.class);
    }

    public Observable<Bookmark> removeBookmark(Bookmark bookmark) {
        return AsyncUtils.runIo(() -> removeBookmarkInDb(bookmark))
                         .doOnNext(removedBookmark -> syncBookmarks(removedBookmark.getBookId()))
                         .subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Bookmark> renameBookmark(Bookmark bookmark) {
        return AsyncUtils.runIo(() -> updateBookmarkInDb(bookmark))
                         .doOnNext(editedBookmark -> syncBookmarks(editedBookmark.getBookId()))
                         .subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Queues the server sync as a WorkManager job rather than running it directly. The job needs a
     * connected network and is delayed while another tagged job is still running.
     */
    public void syncBookmarks(long bookId) {
        logger.d("syncBookmarks planned for book: " + bookId);

        final Data syncWorkInput = new Data.Builder().putLong("param_book_id", bookId).build();

        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        final OneTimeWorkRequest syncWork = new OneTimeWorkRequest.Builder(BookmarkSyncWorker.class)
                .setInputData(syncWorkInput)
                .setInitialDelay(syncInProgress ? SYNC_TIMEOUT : 0, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .addTag(WORK_NAME_SYNC_BOOKMARKS)
                .build();

        // Unique per book with `REPLACE`: a second call for book 42 cancels its still-pending job
        // and queues the new one, so repeated edits cause one sync.
        WorkManager.getInstance(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext())
                   .beginUniqueWork(WORK_NAME_SYNC_BOOKMARKS + bookId, ExistingWorkPolicy.REPLACE, syncWork)
                   .enqueue();
    }
}
