/*
 * Uploads books the user added from local files and follows them until the server has them, then
 * deletes the local row. cacheUserBookOnServer hashes the file and first asks the server for a
 * match by hash. On a no-match error it uploads the file and stores the returned id as the sync
 * id. A Timer, started at construction when custom books exist or after a hash check fails,
 * re-checks every custom book: it resends books with sync id -1 and polls the upload state of the
 * rest. checkUploadStateFromServer stops that timer once no custom book is left at loading state
 * 0, and progress goes to UpdateMyBooksDelegate listeners.
 */
package ru.calvovel.android.network.catalit;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.network.catalit.oldreader.ReaderUtils;
import ru.calvovel.android.player.additional.AsyncUtils;
import ru.calvovel.android.utils.DelegatesHolder;
import ru.calvovel.android.utils.Utils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Manages content of book files uploaded by user to this app.
 * It checks file MD5, and if server has such file already, ale makes a link
 * to this user book file from available server collection.
 * If server has no such file - add it and the makes a link.
 */
public final class LTUserBooksManager {
    /**
     * Delay in ms (10 s) before the timer first runs. RETRY_PERIOD sets the repeat interval of
     * 60000 ms.
     */
    public static final int ATTEMPT_DELAY = 10000;
    private static final int ERROR_UPLOAD_FILENAME = 101019;
    private static final int INVALID_HASH_PARAM = 101019;
    private static final int NO_ART_FOR_GIVEN_HASH_FOUND = 101401;
    public static final long RETRY_PERIOD = TimeUnit.MINUTES.toMillis(1);;

    private DelegatesHolder<UpdateMyBooksDelegate> mDelegates = new DelegatesHolder<>();
    /**
     * A null timer means polling is off. stopTimer sets it to null, and the code checks this
     * before creating a new one.
     */
    private TimerTask timerTask;
    private Timer timer;

    /**
     * Holder idiom: the instance, and the database query its constructor runs, are created on the
     * first getInstance call.
     */
    private static class InstanceHolder {
        public static final LTUserBooksManager sInstance = new LTUserBooksManager();
    }

    private LTUserBooksManager() {
        // Polling starts here only if custom books are already stored. Otherwise
        // cacheUserBookOnServer starts it.
        if (hasCustomBooks()) {
            createTimerTask();
            timer.schedule(timerTask, ATTEMPT_DELAY, RETRY_PERIOD);
        }
    }

    public static LTUserBooksManager getInstance() {
        return InstanceHolder.sInstance;
    }

    public interface UpdateMyBooksDelegate {
        void onUserBookUploadStarted(Book book);
        void onUserBookUploadSuccess(Book book);
        void onUserBookUploadError(Book book, String errorMessage);
        void onUserBookUploadUpdateStatus(Book book);
    }

    /**
     * Queries on an io thread for custom books with loading state 1, 2 or 3. On the main thread it
     * reports each one with the invalid-name message, whatever its state, and deletes its row.
     */
    public void removeErrorBooks() {
        AsyncUtils.runIo(() -> {
            Where<Book, Long> where = DatabaseHelper.getInstance().getBooksDao().queryBuilder().where();
            return where.and(where.eq("is_custom_book", true),
                    where.or(where.eq("custom_loading_state", 3),
                            where.eq("custom_loading_state", 2),
                            where.eq("custom_loading_state", 1))).query();
        })
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(books -> {
                 for (Book book : (List<Book>)books) {
                     notifyBookUploadFailure(book, LitresApp.getInstance().getString(R.string.user_books_invalid_book_name));
                     removeUserBook(book);
                 }
             }, error -> Timber.e(error, "Error while removing user local books"));
    }

    public void addDelegate(UpdateMyBooksDelegate delegate) {
        mDelegates.add(delegate);
    }
  
    public void removeDelegate(UpdateMyBooksDelegate delegate) {
        mDelegates.remove(delegate);
    }

    private void notifyBookUploadStarted(final Book book) {
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> delegate.onUserBookUploadStarted(book));
    }

    private void notifyBookUploadSuccess(final Book book) {
        // A snackbar on the current activity comes before the listener callbacks.
        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(),
                String.format(LitresApp.getInstance().getString(R.string.user_books_upload_success_message), book.getTitle()));
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> delegate.onUserBookUploadSuccess(book));
    }

    private void notifyBookUploadFailure(final Book book, final String message) {
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> delegate.onUserBookUploadError(book, message));
    }

    private void notifyBookUploadUpdateStatus(final Book book) {
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> delegate.onUserBookUploadUpdateStatus(book));
    }

    /**
     * A query failure counts as having no custom books, so the constructor starts no polling.
     */
    private boolean hasCustomBooks() {
        QueryBuilder<Book, Long> queryBuilder = DatabaseHelper.getInstance().getBooksDao().queryBuilder();
        boolean hasBooks = false;
        try {
            List<Book> books = queryBuilder.where().eq("is_custom_book", true).query();
            hasBooks = books != null && !books.isEmpty();
        } catch (SQLException e) {
            return false;
        }

        return hasBooks;
    }

    /**
     * The book row is saved and the start reported before hashing, so listeners see the book even
     * when hashing fails.
     */
    public void cacheUserBookOnServer(final Book book) {
        updateFakeBook(book);
        notifyBookUploadStarted(book);
        final Uri bookUri = Uri.parse(book.getBookFilePath());
        // A null hash means the file could not be hashed. The else branch at the end then reports
        // the failure and deletes the book.
        String hash = ReaderUtils.fileToMD5(bookUri);
        if (hash != null) {
            // Success means the server already has this content, so the local row is removed after
            // the success notice.
            LTCatalitClient.getInstance().uploadUserBookHash(hash, (documentContent) -> {
                  notifyBookUploadSuccess(book);
                  removeUserBook(book);

            }, (errorCode, errorMessage) -> {
                // The no-match code is tested before the other codes, so for a code equal to both
                // constants this branch wins.
                if (errorCode == NO_ART_FOR_GIVEN_HASH_FOUND) {
                    // The timer == null check keeps a running poll from being restarted.
                    if (book.isCustomBook() && timer == null) {
                        createTimerTask();
                        timer.schedule(timerTask, ATTEMPT_DELAY, RETRY_PERIOD);
                    }

                    LTCatalitClient.getInstance().uploadUserBook(bookUri, (List<String> ids) -> {
                        book.setSynced(true);
                        // The first returned id becomes the sync id. On the next pass it is no
                        // longer -1, so the upload state is polled instead of resending.
                        book.setSyncId(Long.parseLong(ids.get(0)));
                        updateFakeBook(book);
                    }, (errCode, errMsg) -> {
                        // Other upload errors are only logged. The book keeps sync id -1 and the
                        // timer sends it again.
                        if (errCode == ERROR_UPLOAD_FILENAME) {
                            notifyBookUploadFailure(book, LitresApp.getInstance().getString(R.string.user_books_invalid_book_name));
                            removeUserBook(book);
                            Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_books_invalid_book_name);
                        }

                        Timber.e("Error uploading book");
                    });
                } else if (errorCode == INVALID_HASH_PARAM) {
                    notifyBookUploadFailure(book, LitresApp.getInstance().getString(R.string.user_books_invalid_hash_of_book));
                    removeUserBook(book);
                    Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_books_invalid_hash_of_book);

                    Timber.e("Invalid file hash");
                } else {
                    // The book keeps its sync id of -1, so polling sends it again on a later pass.
                    if (book.isCustomBook() && timer == null) {
                        createTimerTask();
                        timer.schedule(timerTask, ATTEMPT_DELAY, RETRY_PERIOD);
                    }
                    notifyBookUploadFailure(book, errorMessage);

                    Timber.e("Error checking book hash");
                }
            });
        } else {
            notifyBookUploadFailure(book, LitresApp.getInstance().getString(R.string.user_book_cant_get_book_hash));
            removeUserBook(book);
            Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_book_cant_get_book_hash);

            Timber.e("Error getting book hash");
        }
    }

    /**
     * One-off pass doing the same per-book steps as the timer task, run on an io thread.
     */
    public void checkBooks() {
        AsyncUtils.runIo(() -> {
            QueryBuilder<Book, Long> queryBuilder = DatabaseHelper.getInstance().getBooksDao().queryBuilder();
            List<Book> books = new ArrayList<>();
            try {
                books = queryBuilder.where().eq("is_custom_book", true).query();
            } catch (SQLException e) {
                e.printStackTrace();
            }

            if (books != null && !books.isEmpty()) {
                for (Book book : books) {
                    try {
                        // Opening the file read-only only proves it can still be read, so the
                        // descriptor is closed at once. An IOException removes the book.
                        ParcelFileDescriptor descriptor = LitresApp.getInstance().getContentResolver().openFileDescriptor(Uri.parse(book.getBookFilePath()), "r");
                        if (descriptor != null) {
                            descriptor.close();
                        }
                        if (book.getSyncId() == -1) {
                            cacheUserBookOnServer(book);
                        } else {
                            checkUploadStateFromServer(book.getSyncId());
                        }
                    } catch (IOException e) {
                        // The snackbar and callbacks are posted to the main looper because this
                        // loop runs on an io thread.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_books_upload_failure);
                            notifyBookUploadFailure(book, LitresApp.getInstance().getString(R.string.user_books_upload_failure));
                        });
                        removeUserBook(book);
                    }
                }
                return null;
            }
            return null;
        })
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(result -> {
             Timber.d("check complete");
         }, error -> Timber.e(error, "Check books error"));
    }

    /**
     * The reply may list several uploads. Each is matched to a local book by custom_sync_id, and
     * uploads with no match are skipped.
     */
    private void checkUploadStateFromServer(long syncId) {
        LTCatalitClient.getInstance().getUploadState(syncId, (List<UploadInfo> uploadInfoList) -> {
            for (UploadInfo uploadInfo : uploadInfoList) {
                Book book = null;
                QueryBuilder<Book, Long> queryBuilder = DatabaseHelper.getInstance().getBooksDao().queryBuilder();
                try {
                    book = queryBuilder.where().eq("custom_sync_id", uploadInfo.getUploadId()).queryForFirst();
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                if (book == null) {
                    continue;
                }

                // "ok" reports success and deletes the row. "damaged" sets state 2 and "error"
                // sets state 3, and any other status changes nothing. Comparing with the current
                // state keeps each poll from repeating the notice.
                if (uploadInfo.getUploadStatus().equals("ok")) {
                    if (book.isCustomBook()) {
                        notifyBookUploadSuccess(book);
                        removeUserBook(book);
                    }
                } else if (uploadInfo.getUploadStatus().equals("damaged")) {
                    if (book.getLoadingState() != 2) {
                        book.setLoadingState(2);
                        updateFakeBook(book);
                        notifyBookUploadUpdateStatus(book);
                        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_books_upload_failure);
                    }
                } else if (uploadInfo.getUploadStatus().equals("error")) {
                    if (book.getLoadingState() != 3) {
                        book.setLoadingState(3);
                        updateFakeBook(book);
                        notifyBookUploadUpdateStatus(book);
                        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_books_upload_failure);
                    }
                }
            }

            try {
                QueryBuilder<Book, Long> queryBuilder = DatabaseHelper.getInstance().getBooksDao().queryBuilder();
                // Only the two columns the completion check reads are loaded.
                queryBuilder.selectColumns("is_custom_book", "custom_loading_state");
                boolean checkAllComplete = true;

                List<Book> books = queryBuilder.where().eq("is_custom_book", true).query();
                for (Book localBook : books) {
                    // Any custom book still at state 0 keeps the timer running. Rows deleted above
                    // are no longer counted, so an empty list counts as complete.
                    if (localBook.isCustomBook() && localBook.getLoadingState() == 0)
                        checkAllComplete = false;
                }

                if (checkAllComplete) {
                    stopTimer();
                }

            } catch (SQLException e) {
                e.printStackTrace();
            }
  
        }, (errorCode, errorMessage) -> {
            Timber.e("Error user books check status");
        });
    }

    /**
     * Cancels any earlier timer before making a new one. Callers must then schedule timerTask on
     * timer themselves.
     */
    private void createTimerTask() {
        stopTimer();
        timer = new Timer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, so the database query and cacheUserBookOnServer
                // are called from there.
                QueryBuilder<Book, Long> queryBuilder = DatabaseHelper.getInstance().getBooksDao().queryBuilder();

                List<Book> books = new ArrayList<>();
                try {
                    books = queryBuilder.where().eq("is_custom_book", true).query();
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                if (books == null || books.isEmpty()) {
                    return;
                }

                for (Book book : books) {
                    try {
                        ParcelFileDescriptor descriptor = LitresApp.getInstance().getContentResolver().openFileDescriptor(Uri.parse(book.getBookFilePath()), "r");
                        if (descriptor != null) {
                            descriptor.close();
                        }
                        if (book.getSyncId() == -1) {
                            cacheUserBookOnServer(book);
                        } else {
                            checkUploadStateFromServer(book.getSyncId());
                        }
                    } catch (IOException e) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_books_upload_failure);

                            // This path passes a null message, while checkBooks passes the
                            // upload-failure text.
                            notifyBookUploadFailure(book, null);
                        });
                        removeUserBook(book);
                    }
                }
            }
        };
    }

    /**
     * Cancels both task and timer but clears only the timer reference, which is the field callers
     * test.
     */
    private void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }

        timer = null;
    }

    private void removeUserBook(Book userBook) {
        try {
            // Deletes by hub id, so the row goes even if its upload is still pending on the
            // server.
            DatabaseHelper.getInstance().getBooksDao().deleteById(userBook.getHubId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void updateFakeBook(Book userBook) {
        try {
            // Inserts the row or updates an existing one. SQL errors are only printed.
            DatabaseHelper.getInstance().getBooksDao().createOrUpdateBook(userBook);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
