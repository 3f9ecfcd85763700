/*
 * Keeps books that the user added from local files (rows with is_custom_book set) in sync with the
 * server, and removes them from the local table once the server has them or has rejected them.
 * Upload first sends the file's MD5 hash and sends the whole file only when the hash is refused;
 * the server then returns a sync id, and that id is used to poll the upload status. A
 * java.util.Timer repeats this pass every minute after a 10-second delay. It is started by the
 * constructor when custom books exist, or when a hash is refused, and it is cancelled once no
 * custom book has loading state 0. Registered delegates are told of start, status, success and
 * error on the main thread, and the Timer, the task and the set of pending uploads are shared by
 * all paths.
 */
package ru.calvovel.android.manager;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.Where;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.downloader.utils.AsyncUtils;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.models.UploadInfo;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.reader.oldreader.ReaderUtils;
import ru.calvovel.android.userlocalbook.utils.UtilsKt;

import org.koin.java.KoinJavaComponent;
import ru.calvovel.android.utils.Utils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * One shared instance is reached through getInstance; all public fields are changed by the timer
 * thread, the IO scheduler and server callbacks alike.
 */
public final class LTUserBooksManager {

    /**
     * 1 minute is 60000 ms: the period between runs of syncTask once it is scheduled.
     */
    public final static long RETRY_PERIOD = TimeUnit.MINUTES.toMillis(1);
    /**
     * Milliseconds, 10 seconds, before the first run of a freshly scheduled syncTask.
     */
    public final static int ATTEMPT_DELAY = 10000;
    /**
     * Every broadcast in this class calls removeNulled and then forAllDo on this holder, from code
     * posted to the UI thread.
     */
    public DelegatesHolder<UpdateMyBooksDelegate> delegates;
    /**
     * A null value means no periodic check is running: the constructor leaves it null when there
     * are no custom books, and the all-uploaded check sets it to null. cacheUserBookOnServer tests
     * for null to decide whether to start a new one.
     */
    public Timer timer;
    /**
     * Always replaced together with timer by resetTimer, because a TimerTask can be scheduled only
     * once.
     */
    public TimerTask syncTask;
    /**
     * File Uris whose full upload is in flight: added just before uploadUserBook and removed in
     * both of its callbacks. The timer pass and cacheUserBookOnServer skip a Uri found here, so
     * one file is not sent twice while the first send is still running.
     */
    public Set<Uri> pendingUploadUris = new HashSet<>();

    /**
     * The holder class is initialised by the JVM on first access, so the constructor, with its
     * database query, runs once and lazily.
     */
    public static LTUserBooksManager getInstance() {
        return LTUserBooksManager.InstanceHolder.instance;
    }

    /**
     * Runs a synchronous database query on whichever thread first calls getInstance. If the query
     * fails, userBooksExist stays false and no timer is started.
     */
    public LTUserBooksManager() {
        this.delegates = new DelegatesHolder<>();
        boolean userBooksExist = false;
        QueryBuilder<Book, Long> queryBuilder = DatabaseHelper.getInstance().getBooksDao().queryBuilder();
        try {
            List<Book> userBooks = queryBuilder.where().eq("is_custom_book", true).query();
            if (userBooks != null && !userBooks.isEmpty()) {
                userBooksExist = true;
            }
        } catch (SQLException e) {
        }
        // With at least one custom book present, the first check runs 10 s later and then once a
        // minute.
        if (userBooksExist) {
            resetTimer();
            timer.schedule(syncTask, ATTEMPT_DELAY, RETRY_PERIOD);
        }
    }

    public static class InstanceHolder {
        public static final LTUserBooksManager instance = new LTUserBooksManager();
    }

    public void addDelegate(UpdateMyBooksDelegate delegate) {
        delegates.add(delegate);
    }

    public void removeDelegate(UpdateMyBooksDelegate delegate) {
        delegates.remove(delegate);
    }

    /**
     * Runs one check pass on the IO scheduler; the Rx chain only logs completion or the error.
     * Unlike the timer pass, it does not consult pendingUploadUris before uploading.
     */
    public void checkBooks() {
        AsyncUtils.runIo(() -> {
            List<Book> books = new ArrayList<>();
            try {
                books = DatabaseHelper.getInstance().getBooksDao().queryBuilder().where().eq("is_custom_book", true).query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (books != null && !books.isEmpty()) {
                for (Book book : books) {
                    try {
                        // Opening the content Uri for reading and closing it at once checks that
                        // the file is still reachable. A missing file throws an IOException and
                        // goes to the catch below, which reports the book and deletes it.
                        ParcelFileDescriptor probe = LitresApp.getInstance().getContentResolver().openFileDescriptor(Uri.parse(book.getCustomPathFile()), "r");
                        if (probe != null) probe.close();

                        // A sync id of -1 marks a book the server has not yet given an id, so it
                        // is uploaded; any other id is polled for status.
                        if (book.getSyncId() == -1L) {
                            cacheUserBookOnServer(book);
                        } else {
                            long syncId = book.getSyncId();
                            // Each returned UploadInfo is matched to its row by custom_sync_id,
                            // not to the loop's book, so the handling below works on freshly
                            // loaded rows.
                            LTCatalitClient.getInstance().getUploadState(syncId, uploadInfos -> {
                                for (UploadInfo uploadInfo : uploadInfos) {
                                    StatementBuilder<Book, Long> stmtBuilder = DatabaseHelper.getInstance().getBooksDao().queryBuilder();
                                    Book checkedBook = null;
                                    try {
                                        checkedBook = stmtBuilder.where().eq("custom_sync_id", uploadInfo.getUploadId()).queryForFirst();
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                    }
                                    if (checkedBook == null) {
                                        continue;
                                    }
                                    final Book finalBook = checkedBook;

                                    // Status "ok" means the server holds the book: delegates get
                                    // success and the local row is deleted on the UI thread.
                                    if (uploadInfo.getUploadStatus().equals("ok")) {
                                        if (checkedBook.isCustomBook()) {
                                            Utils.runUi(() -> {
                                                notifyUploadSuccess(finalBook);
                                                deleteBook(finalBook);
                                            });
                                        }
                                    } else if (uploadInfo.getUploadStatus().equals("damaged")) {
                                        // The state is written and announced only when it changes.
                                        // Repeated polls that keep returning "damaged" therefore
                                        // show the snackbar once, not every minute.
                                        if (checkedBook.getLoadingState() != 2) {
                                            checkedBook.setLoadingState(2);
                                            saveBook(checkedBook);
                                            Utils.runUi(() -> {
                                                delegates.removeNulled();
                                                delegates.forAllDo(delegate -> delegate.onUserBookUploadUpdateStatus(finalBook));
                                                Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_books_upload_failure);
                                            });
                                        }
                                    } else if (uploadInfo.getUploadStatus().equals("error")) {
                                        if (checkedBook.getLoadingState() != 3) {
                                            checkedBook.setLoadingState(3);
                                            saveBook(checkedBook);
                                            Utils.runUi(() -> {
                                                delegates.removeNulled();
                                                delegates.forAllDo(delegate -> delegate.onUserBookUploadUpdateStatus(finalBook));
                                                Utils.runUi(() -> {
                                                    Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_books_upload_failure);
                                                });
                                            });
                                        }
                                    }
                                }
                                // After the statuses are applied, the timer is stopped if no
                                // custom book is still waiting.
                                try {
                                    QueryBuilder<Book, Long> qb = DatabaseHelper.getInstance().getBooksDao().queryBuilder();
                                    // Only the two columns read in the loop below are loaded.
                                    qb.selectColumns("is_custom_book", "custom_loading_state");
                                    Where<Book, Long> where = qb.where();
                                    boolean isAllUploaded = true;
                                    List<Book> books1 = where.eq("is_custom_book", true).query();
                                    for (Book bookTest : books1) {
                                        // State 0 counts as still pending. For example, states {2,
                                        // 3} leave isAllUploaded true and the timer is cancelled,
                                        // while {0, 2} keep it running.
                                        if (bookTest.isCustomBook() && bookTest.getLoadingState() == 0) {
                                            isAllUploaded = false;
                                        }
                                    }

                                    if (isAllUploaded) {
                                        if (syncTask != null) syncTask.cancel();
                                        if (timer != null) timer.cancel();
                                        // Setting timer to null lets cacheUserBookOnServer start a
                                        // new timer for a later upload.
                                        timer = null;
                                    }
                                } catch (SQLException e1) {
                                    e1.printStackTrace();
                                }
                            }, (errorCode, message) -> Timber.e("Error user books check status"));
                        }
                    } catch (IOException ignored) {
                        // The snackbar and the error callback are posted to the main looper, while
                        // deleteBook below runs at once on the IO thread.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_books_upload_failure);
                            notifyErrorMessage(book, LitresApp.getInstance().getString(R.string.user_books_upload_failure));
                        });
                        deleteBook(book);
                    }
                }
            }
            // The pass produces no value; the subscriber only logs.
            return null;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> Timber.d("check complete"), throwable -> Timber.e(throwable, "Check books error"));
    }

    /**
     * Same status handling as the inline block in checkBooks; the timer pass calls this once for
     * each book that has a sync id, so each call makes its own server request.
     */
    public final void checkUploadState(long syncId) {

        LTCatalitClient.getInstance().getUploadState(syncId, uploadInfos -> {
            for (UploadInfo uploadInfo : uploadInfos) {
                StatementBuilder<Book, Long> stmtBuilder = DatabaseHelper.getInstance().getBooksDao().queryBuilder();
                Book book = null;
                try {
                    book = stmtBuilder.where().eq("custom_sync_id", uploadInfo.getUploadId()).queryForFirst();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                if (book == null) {
                    continue;
                }
                final Book finalBook = book;
                if (uploadInfo.getUploadStatus().equals("ok")) {
                    if (book.isCustomBook()) {
                        Utils.runUi(() -> {
                            notifyUploadSuccess(finalBook);
                            deleteBook(finalBook);
                        });
                    }
                } else if (uploadInfo.getUploadStatus().equals("damaged")) {
                    // State 2 is what a "damaged" status maps to; it is written only on change so
                    // the failure snackbar is not repeated on each poll.
                    if (book.getLoadingState() != 2) {
                        book.setLoadingState(2);
                        saveBook(book);
                        Utils.runUi(() -> {
                            delegates.removeNulled();
                            delegates.forAllDo(delegate -> delegate.onUserBookUploadUpdateStatus(finalBook));
                            Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_books_upload_failure);
                        });
                    }
                } else if (uploadInfo.getUploadStatus().equals("error")) {
                    // State 3 is what an "error" status maps to, again written only on change.
                    if (book.getLoadingState() != 3) {
                        book.setLoadingState(3);
                        saveBook(book);
                        Utils.runUi(() -> {
                            delegates.removeNulled();
                            delegates.forAllDo(delegate -> delegate.onUserBookUploadUpdateStatus(finalBook));
                            Utils.runUi(() -> {
                                Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_books_upload_failure);
                            });
                        });
                    }
                }
            }
            // Stops the timer once every custom book has left state 0; see the worked example in
            // checkBooks.
            try {
                QueryBuilder<Book, Long> qb = DatabaseHelper.getInstance().getBooksDao().queryBuilder();
                qb.selectColumns("is_custom_book", "custom_loading_state");
                boolean isAllUploaded = true;
                Where<Book, Long> where = qb.where();

                List<Book> books = where.eq("is_custom_book", true).query();
                for (Book book1 : books) {
                    if (book1.isCustomBook() && book1.getLoadingState() == 0) {
                        isAllUploaded = false;
                    }
                }
                // Cancelling both the task and the Timer ends the Timer's thread; a new upload
                // must go through resetTimer to restart polling.
                if (isAllUploaded) {
                    if (syncTask != null) syncTask.cancel();
                    if (timer != null) timer.cancel();
                    timer = null;
                }
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
        }, (errorCode, message) -> Timber.e("Error user books check status"));
    }

    /**
     * Finds custom books in loading state 1, 2 or 3 on the IO scheduler. On the main thread it
     * then reports each one with the invalid-name text and deletes it.
     */
    public void removeErrorBooks() {
        AsyncUtils.runIo(() -> {
            QueryBuilder<Book, Long> qb = DatabaseHelper.getInstance().getBooksDao().queryBuilder();
            // The nested eq and or calls must be made on this same Where object; ORMLite then
            // combines them as is_custom_book AND (state 3 OR state 2 OR state 1).
            Where<Book, Long> where = qb.where();
            where.and(
                    where.eq("is_custom_book", true),
                    where.or(
                            where.eq("custom_loading_state", 3),
                            where.eq("custom_loading_state", 2),
                            where.eq("custom_loading_state", 1)
                    )
            );
            return qb.query();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(books -> {
                    for (Book book : books) {
                        notifyErrorMessage(book, LitresApp.getInstance().getString(R.string.user_books_invalid_book_name));
                        deleteBook(book);
                    }
                }, throwable -> Timber.e(throwable, "Error while removing user local books"));
    }

    /**
     * Called from main-thread code within this class, so delegates receive the error on the UI
     * thread.
     */
    public final void notifyErrorMessage(Book book, String errorMessage) {
        delegates.removeNulled();
        delegates.forAllDo(delegate -> delegate.onUserBookUploadError(book, errorMessage));
    }

    /**
     * The book title is passed as the format argument of the success string. Every caller here
     * runs this on the UI thread, since it shows a snackbar.
     */
    public final void notifyUploadSuccess(Book book) {
        String message = String.format(LitresApp.getInstance().getString(R.string.user_books_upload_success_message),
                book.getTitle());
        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), message);

        delegates.removeNulled();
        delegates.forAllDo(delegate -> delegate.onUserBookUploadSuccess(book));
    }

    /**
     * Deletes by hub id. A SQL error is only printed, so callers cannot tell that the row
     * survived.
     */
    public final void deleteBook(Book book) {
        try {
            DatabaseHelper.getInstance().getBooksDao().deleteById(book.getHubId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts or updates the row; failures are printed and otherwise ignored, like in deleteBook.
     */
    public final void saveBook(Book book) {
        try {
            DatabaseHelper.getInstance().getBooksDao().createOrUpdateBook(book);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the book, announces the start on the UI thread, then hashes the file. There are three
     * outcomes: the hash is accepted (success, row deleted), the hash is refused (full upload), or
     * the hash or file is rejected (error, row deleted).
     */
    public void cacheUserBookOnServer(Book book) {
        saveBook(book);
        Utils.runUi(() -> {
            delegates.removeNulled();
            delegates.forAllDo(delegate1 -> delegate1.onUserBookUploadStarted(book));
        });
        Uri fileUri = Uri.parse(book.getCustomPathFile());
        String fileHash = UtilsKt.fileToMD5(fileUri, KoinJavaComponent.get(Logger.class));
        // A null hash skips the server and goes to the error branch at the end.
        if (fileHash != null) {
            // The server already knows this file, so the book counts as uploaded without sending
            // it.
            LTCatalitClient.getInstance().uploadUserBookHash(fileHash, result -> Utils.runUi(() -> {
                notifyUploadSuccess(book);
                deleteBook(book);
            }), (errorCode, message) -> {
                // The hash was not accepted as known: upload the file itself
                if (errorCode == 101401) {
                    // Polling is started only if none is running, so the sync id that the upload
                    // stores will later be checked by checkUploadState.
                    if (book.isCustomBook() && timer == null) {
                        resetTimer();
                        timer.schedule(syncTask, ATTEMPT_DELAY, RETRY_PERIOD);
                    }
                    // Skips the upload when the same Uri is already pending.
                    if (!pendingUploadUris.contains(fileUri)) {
                        pendingUploadUris.add(fileUri);
                        // On success, the first returned element is parsed as the sync id and
                        // saved. The next timer pass then polls this book's status instead of
                        // uploading it again.
                        LTCatalitClient.getInstance().uploadUserBook(fileUri, result -> {
                            book.setSynced(true);
                            book.setSyncId(Long.parseLong(result.get(0)));
                            saveBook(book);
                            pendingUploadUris.remove(fileUri);
                        }, (errorCode1, message1) -> {
                            pendingUploadUris.remove(fileUri);
                            // Only error code 101019 reports the book with the invalid-name
                            // message and deletes it. Any other code just logs, leaving the row
                            // with sync id -1 so a later timer pass tries again.
                            if (errorCode1 == 101019) {
                                Utils.runUi(() -> {
                                    final String errorMessage = LitresApp.getInstance().getString(R.string.user_books_invalid_book_name);
                                    delegates.removeNulled();
                                    delegates.forAllDo(delegate -> notifyUploadError(book, errorMessage, delegate));
                                    deleteBook(book);
                                    Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_books_invalid_book_name);
                                });
                            }
                            Timber.e("Error uploading book");
                        });
                    }
                } else if (errorCode == 101019) {
                    Utils.runUi(() -> {
                        final String errorMessage = LitresApp.getInstance().getString(R.string.user_books_invalid_hash_of_book);
                        delegates.removeNulled();
                        delegates.forAllDo(delegate -> notifyUploadError(book, errorMessage, delegate));
                        deleteBook(book);
                        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_books_invalid_hash_of_book);

                    });
                    Timber.e("Invalid file hash");
                }
            });
        } else {
            // Without a hash nothing is sent: delegates get the error and the row is deleted.
            Utils.runUi(() -> {
                final String errorMessage = LitresApp.getInstance().getString(R.string.user_book_cant_get_book_hash);
                delegates.removeNulled();
                delegates.forAllDo(delegate -> notifyUploadError(book, errorMessage, delegate));
                deleteBook(book);
                Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_book_cant_get_book_hash);
                Timber.e("Error getting book hash");
            });
        }
    }

    /**
     * A cancelled Timer cannot be reused, so a new Timer and a new task are built. Nothing is
     * scheduled here, so callers must call timer.schedule(syncTask, ...) themselves.
     */
    public final void resetTimer() {
        if (syncTask != null) syncTask.cancel();
        if (timer != null) timer.cancel();
        timer = null;
        timer = new Timer();
        syncTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread. It mirrors checkBooks, but skips books whose
                // upload is pending and delegates status polling to checkUploadState.
                List<Book> books = new ArrayList<>();
                try {
                    books = DatabaseHelper.getInstance().getBooksDao().queryBuilder().where().eq("is_custom_book", true).query();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                if (books != null && !books.isEmpty()) {
                    for (Book book : books) {
                        try {
                            ParcelFileDescriptor probe = LitresApp.getInstance().getContentResolver().openFileDescriptor(Uri.parse(book.getCustomPathFile()), "r");
                            if (probe != null) probe.close();

                            if (book.getSyncId() == -1L) {
                                // Without this check, a file still being sent from an earlier pass
                                // would be hashed and uploaded again.
                                if (!pendingUploadUris.contains(Uri.parse(book.getCustomPathFile()))) {
                                    cacheUserBookOnServer(book);
                                }
                            } else {
                                checkUploadState(book.getSyncId());
                            }
                        } catch (Exception ignored) {
                            // Any failure for this book, not only a missing file, leads to the
                            // snackbar, an error callback and deletion of the row.
                            Utils.runUi(() -> {
                                Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_books_upload_failure);
                                delegates.removeNulled();
                                // The error callback gets a null message here, so delegates must
                                // accept null.
                                delegates.forAllDo(delegate -> notifyUploadError(book, null, delegate));
                                deleteBook(book);
                            });
                        }
                    }
                }
            }
        };
    }

    /**
     * Used inside forAllDo so that each delegate receives the same book and message.
     */
    public static void notifyUploadError(Book book, String errorMessage, UpdateMyBooksDelegate delegate) {
        delegate.onUserBookUploadError(book, errorMessage);
    }

    /**
     * Every call this class makes to these methods is made on the main thread, either through
     * runUi, the main looper or an Rx observer on the main thread.
     */
    public interface UpdateMyBooksDelegate {
        void onUserBookUploadSuccess(Book book);

        void onUserBookUploadUpdateStatus(Book book);

        void onUserBookUploadError(Book book, String errorMessage);

        void onUserBookUploadStarted(Book book);
    }
}
