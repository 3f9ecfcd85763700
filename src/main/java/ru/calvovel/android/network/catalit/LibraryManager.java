/*
 * Handles books lent by a library: requesting one, cancelling a request, and removing lent books
 * once their valid-till time has passed. requestTheBook loads the book and checks the user's age,
 * then asks the catalit client to issue it. On success the book is added to "my books" and
 * downloaded; otherwise it is marked as queued. Every request or cancel outcome ends in a delegate
 * notification that also closes the progress dialog. Expiration checking finds the earliest
 * valid-till, posts one delayed handler task that removes expired books, clears their database
 * fields and files, then schedules the next check.
 */
package ru.calvovel.android.network.catalit;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.db.dao.BooksDao;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTBookListManager;
import ru.calvovel.android.models.BookLists.LTMyBookList;
import ru.calvovel.android.models.BookMainInfo;
import ru.calvovel.android.models.MiniBook;
import ru.calvovel.android.models.User;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.ui.dialogs.LTDialog;
import ru.calvovel.android.ui.dialogs.user.LibUserAddMailAfterPurchaseDialog;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.DelegatesHolder;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.utils.Utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class LibraryManager implements LTBookList.DownloadDelegate, LTAccountManager.Delegate {

    /**
     * Pattern for the valid-till strings read by _parseDate; Locale.US keeps the digit and field
     * parsing independent of the device locale.
     */
    private final static String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * One shared SimpleDateFormat, which is not thread-safe, so _parseDate locks on it while
     * parsing.
     */
    private static SimpleDateFormat mDateFormat;
    /**
     * Listeners for request-status changes and errors; check-out listeners are kept separately
     * below.
     */
    private DelegatesHolder<Delegate> mDelegates = new DelegatesHolder<>();
    private DelegatesHolder<LibraryCheckOutDelegate> mDelegatesCheckOut = new DelegatesHolder<>();
    /**
     * Replaced on every scheduling in _checkForExpirationAfterDelay, so only the newest handler
     * holds the pending expiration check.
     */
    private Handler mExpirationHandler;
    /**
     * Guards requestTheBook so a second request made while one is pending is dropped; each
     * callback path of that request resets it.
     */
    private boolean mBookInProcess = false;
    /**
     * Background task started by didLoadMoreBooks; a new load cancels the previous one, and the
     * task clears this field when it finishes or is cancelled.
     */
    private AsyncTask mTask;

    static {
        mDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);
    }

    /**
     * Reached only through InstanceHolder; registering with the my-books list and the account
     * manager lets loaded books and logins restart expiration checking.
     */
    private LibraryManager() {
        Timber.d("LibraryManager create");
        mExpirationHandler = new Handler();

        LTBookListManager.getInstance().getMyBookList().addDelegate(this);
        LTAccountManager.getInstance().addDelegate(this);
        startExpirationChecking();
    }

    /**
     * Holder idiom: the instance is built when InstanceHolder is first initialised, which the JVM
     * does once.
     */
    public static LibraryManager getInstance() {
        return LibraryManager.InstanceHolder.sInstance;
    }

    /**
     * Returns epoch milliseconds, but falls back to the current time on a parse failure, so an
     * unreadable valid-till is treated as already due by the expiration check.
     */
    public static long _parseDate(String dateString) {
        long res = LTTimeUtils.getCurrentTime();
        try {
            Date date;
            synchronized (mDateFormat) {
                date = mDateFormat.parse(dateString);
            }
            res = date.getTime();
        } catch (ParseException e) {
            Timber.w("Can't parse date " + dateString);
        }
        return res;
    }

    /**
     * A new login may bring different lent books, so the next expiration is recomputed.
     */
    @Override
    public void userDidLogin() {
        startExpirationChecking();
    }

    @Override
    public void didFailToLogin(String login, String passwordMd5, int errorCode, String errorMessage) {
    }

    @Override
    public void userDidLogout() {

    }

    /**
     * Runs the expiration check off the main thread; the scheduling step itself is moved back to
     * the main thread by observeOn in startExpirationChecking.
     */
    @Override
    public void didLoadMoreBooks(BooksResponse books) {
        // Cancel with interrupt, so only the latest load triggers a check.
        if (mTask != null) {
            mTask.cancel(true);
        }
        mTask = new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... voids) {
                startExpirationChecking();
                return null;
            }
            @Override
            protected void onPostExecute(Void o) {
                // onPostExecute and onCancelled run on the main thread, so clearing the field here
                // does not race with didLoadMoreBooks on that thread.
                mTask = null;
            }

            @Override
            protected void onCancelled() {
                mTask = null;
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void didFailLoadMoreBooks(int errorCode, String errorMessage) {
    }

    public void addDelegate(Delegate delegate) {
        mDelegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        mDelegates.remove(delegate);
    }

    /**
     * Loads the book locally first, so the age check can run before anything is sent to the
     * server. An age failure reports a fixed error code with an empty message, and no progress
     * dialog is shown.
     */
    public void requestTheBook(final long bookId) {
        if (mBookInProcess) {
            return;
        }
        mBookInProcess = true;
        final LibraryManager manager = this;
        BookHelper.loadBook(bookId, book -> {
            if(book != null &&  !checkUserAge(book)){
                manager._notifyStatusDidChangeError(bookId, 100005, "");
                mBookInProcess = false;
                return;
            }
            LTDialog.showProgressDialog(R.string.book_card_loading_text);
            // A true status means the book was issued; false means it was only queued, as handled
            // in _didRequestTheBook.
            LTCatalitClient.getInstance().requestBookFromLibraryV2(bookId, status -> {
                if (book!=null) {
                    // The flag is reset right away, while _didRequestTheBook may still be fetching
                    // the book.
                    _didRequestTheBook(book, status);
                    mBookInProcess = false;
                } else {
                    // No local copy: fetch the book, store it, then continue as for a known book;
                    // an empty response or a database failure only notifies a status change.
                    LTCatalitClient.getInstance().requestBook(String.valueOf(bookId), LTCurrencyManager.getInstance().getCurrency(), response -> {
                        if (!response.getBooks().isEmpty()) {
                            try {
                                DatabaseHelper.getInstance().getBooksDao().createOrUpdateBook(response.getBooks().get(0));
                                _didRequestTheBook(response.getBooks().get(0), status);
                            } catch (SQLException e) {
                                e.printStackTrace();
                                _notifyStatusDidChange(bookId);
                            }
                        } else {
                            _notifyStatusDidChange(bookId);
                        }
                        mBookInProcess = false;
                    }, (statusCode, statusMsg) -> {
                        _notifyStatusDidChangeError(bookId, statusCode, statusMsg);
                        refreshBook(bookId);
                        mBookInProcess = false;
                    });
                }
            }, (errorCode, errorMessage) -> {
                // Issuing failed: report it, show the server message if there is one, and reload
                // the book to resync its queue fields.
                manager._notifyStatusDidChangeError(bookId, errorCode, errorMessage);
                if (errorMessage != null) {
                    Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), errorMessage);
                }
                manager.refreshBook(bookId);
                mBookInProcess = false;
            });
        });
    }

    /**
     * Age is the difference between calendar years only. A user born in year Y counts as 17 in
     * year Y+17 whatever the birthday, so a book with min age 18 shows the alert and returns
     * false. A missing user, birth year or min age always passes.
     */
    private boolean checkUserAge(Book book) {
        final User user = LTAccountManager.getInstance().getUser();
        final int yearNow = new GregorianCalendar(Locale.getDefault()).get(Calendar.YEAR);

        if (user != null && user.getBirthYear() != null && book.getMinAge() != null) {
            final int userAge = yearNow - user.getBirthYear();
            final int minAgeUnsafeMaterial = book.getMinAge();

            if (userAge < minAgeUnsafeMaterial) {
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(LitresApp.getInstance().getCurrentActivity(), R.style.DialogStyle);
                builder.setMessage(R.string.dialog_min_age_alert)
                        .setCancelable(true)
                        .setPositiveButton(R.string.coupon_ok,
                                (dialog, id) -> dialog.dismiss());
                builder.create().show();
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the progress dialog, which _notifyStatusDidChange or its error variant closes. A
     * confirmed cancel clears the requested flag and shortens the stored queue by one, floored at
     * zero: queue 3 becomes 2, queue 0 stays 0. Listeners are notified even when the status is
     * false or the book is not in the database.
     */
    public void cancelRequestBook(final long bookId) {
        LTDialog.showProgressDialog(R.string.book_card_loading_text);
        Timber.d("cancelRequestBook " + bookId);
        final LibraryManager manager = this;
        LTCatalitClient.getInstance().cancelRequestBookFromLibraryV2(bookId, status -> {
            Book book = DatabaseHelper.getInstance().getBooksDao().bookById(bookId);
            if (book != null && status) {
                manager._setRequestStatus(bookId, 0, Math.max(0, book.getLibraryQueueSize() - 1));
            }
            Timber.d("notify status changed: " + bookId + " status " + status);
            manager._notifyStatusDidChange(bookId);
        }, (errorCode, errorMessage) -> {
            Timber.d("notify status change error: " + bookId + " errorCode " + errorCode + " errorMessage " + errorMessage);
            manager._notifyStatusDidChangeError(bookId, errorCode, errorMessage);


            Timber.d("try refresh book");
            manager.refreshBook(bookId);
        });
    }

    public void startExpirationChecking() {
        Timber.d("startExpirationChecking");
        // With an empty my-books list nothing is scheduled, and a check posted earlier is left in
        // place.
        if (LTBookListManager.getInstance().getMyBookList().size() > 0) {
            final Long nextExpirationTime = _getNextExpirationTime();
            Timber.d("NextExpirationTime " + nextExpirationTime);
            if (nextExpirationTime != null) {
                final LibraryManager manager = this;
                Observable.just(nextExpirationTime).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        delay -> {
                            long currentTime = LTTimeUtils.getCurrentTime();
                            // Turns the absolute expiry into a delay: an expiry 60000 ms from now
                            // gives 60000, and one already past gives 0, so the check runs at
                            // once.
                            long nextTimeToUpdate = Math.max(0, delay - currentTime);
                            manager._checkForExpirationAfterDelay(nextTimeToUpdate, currentTime);
                        }, error -> Timber.e(error,  "Error updating expiration")
                );
            }
        }
    }

    /**
     * Fetches the book again, saves it and notifies with the hub id from the response. The error
     * callback is null, so a failed reload does nothing.
     */
    private void refreshBook(long bookId) {
        final LibraryManager manager = this;
        LTCatalitClient.getInstance().requestBook(String.valueOf(bookId), LTCurrencyManager.getInstance().getCurrency(), response -> {
            if (response != null && response.getBooks() != null && !response.getBooks().isEmpty()) {
                try {
                    DatabaseHelper.getInstance().getBooksDao().createOrUpdateBook(response.getBooks().get(0));
                    manager._notifyStatusDidChange(response.getBooks().get(0).getHubId());
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }, null);
    }

    /**
     * With status true the fresh server copy is stored before being added to my books, and
     * listeners are notified after the list change but before the download starts. Without it, the
     * book is marked requested and its queue grows by one, e.g. 4 becomes 5.
     */
    private void _didRequestTheBook(final Book book, final Boolean status) {
        if (status) {
            final LibraryManager manager = this;
            // addToLibrary
            LTCatalitClient.getInstance().requestBook(String.valueOf(book.getHubId()), LTCurrencyManager.getInstance().getCurrency(), response -> {
                try {
                    // Nothing came back, so only tell listeners to re-read the book.
                    if (response.getBooks().isEmpty()) {
                        manager._notifyStatusDidChange(book.getHubId());
                        return;
                    }
                    Book newBook = response.getBooks().get(0);
                    DatabaseHelper.getInstance().getBooksDao().createOrUpdateBook(newBook);
                    LTMyBookList myBooks = LTBookListManager.getInstance().getMyBookList();
                    myBooks.addBook(newBook.getHubId());
                    // For this account type with no e-mail address, ask the user to add one after
                    // receiving the book.
                    if (LTAccountManager.getInstance().getUser() != null && LTAccountManager.getInstance().getUser().getBiblioType() == 2 && TextUtils.isEmpty(LTAccountManager.getInstance().getUser().getEmail())) {
                        LTDialogManager.getInstance().showDialog(LibUserAddMailAfterPurchaseDialog.newBuilder().build());
                    }
                    myBooks.updateUsageTime(newBook.getHubId(), LTTimeUtils.getCurrentTime());
                    // An issued book no longer belongs in the postponed list.
                    LTBookListManager.getInstance().getPostponedBookList().removeBook(newBook.getHubId());
                    manager._notifyStatusDidChange(newBook.getHubId());
                    LTBookDownloadManager.INSTANCE.downloadBook(newBook.getHubId());
                } catch (SQLException e) {
                    e.printStackTrace();
                    manager._notifyStatusDidChange(book.getHubId());
                }
            }, (errorCode, errorMessage) -> {
                // Even when the fetch fails, listeners are notified, which also closes the
                // progress dialog.
                manager._notifyStatusDidChange(book.getHubId());
            });
        } else {
            // not issued yet: mark as requested and join the queue
            int newQueueSize = book.getLibraryQueueSize() + 1;
            _setRequestStatus(book.getHubId(), 1, newQueueSize);
            _notifyStatusDidChange(book.getHubId());
        }
    }

    /**
     * Any callbacks posted earlier are removed first, so at most one expiration check is pending.
     * The check compares against the time at which it fires, then schedules the next check.
     */
    private void _checkForExpirationAfterDelay(long delay, final long currentTime) {
        Timber.d("checkForExpirationAfterDelay, delay  " + delay + " currentTime " + currentTime);
        if (mExpirationHandler != null) {
            mExpirationHandler.removeCallbacksAndMessages(null);
        }

        // Handler() binds to the current thread's looper; this is called from the main-thread
        // subscriber in startExpirationChecking.
        mExpirationHandler = new Handler();
        final  LibraryManager manager = this;
        mExpirationHandler.postDelayed(() -> {
            // Expired books are collected first and removed afterwards, because removing by index
            // while walking the list would skip entries.
            List<BookMainInfo> toDelete = new ArrayList<>();
            LTMyBookList myBooks = LTBookListManager.getInstance().getMyBookList();
            for (int i = 0; i < myBooks.size(); ++i) {
                BookMainInfo book = (BookMainInfo) myBooks.bookAtIndex(i);
                if (book != null && book.isIssuedFromLibrary()) {
                    long timeValid = _parseDate(book.getValidTill());
                    // Compared against the time when the task runs, not the time it was scheduled,
                    // so books expiring during the delay are caught too.
                    if (timeValid <= LTTimeUtils.getCurrentTime()) {
                        toDelete.add(book);
                        Timber.d("Should delete lib book " + book.getHubId());
                    }
                }
            }
            // If an expired text book is open in the reader, mark it closed and leave the reader;
            // audio books are not closed here.
            long openId = BookHelper.getBookOpen();
            for (BookMainInfo deletedBook : toDelete) {
                if (deletedBook.getHubId() == openId && !deletedBook.isAudio()) {
                    BookHelper.setBookClosed();
                    if (LitresApp.getInstance().getCurrentActivity() instanceof ReaderViewActivity) {
                        LitresApp.getInstance().getCurrentActivity().onBackPressed();
                    }

                }
            }
            for (int i = 0; i < toDelete.size(); ++i) {
                Timber.d("delete " + toDelete.get(i).getHubId());
                myBooks.removeBook(toDelete.get(i).getHubId());
            }
            // The expired books are already gone from the list, so the next schedule targets the
            // following earliest expiry.
            manager.startExpirationChecking();
            final List<BookMainInfo> list = toDelete;
            // Database updates run in one transaction off the main thread. Any failure is rethrown
            // and stops the task before the book files are deleted.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    try {
                        final DatabaseHelper db = DatabaseHelper.getInstance();
                        TransactionManager.callInTransaction(db.getConnectionSource(),
                                (Callable<Void>) () -> {
                                    final BooksDao dao = db.getBooksDao();
                                    final String[] columns = {"valid_till", "library_requested"};
                                    // Clears valid_till and resets library_requested for each
                                    // expired book.
                                    final Object[] objects = {null, 0};
                                    for (BookMainInfo book : list) {
                                        dao.updateBookFieldsValues(book.getHubId(), columns, objects);
                                    }
                                    return null;
                                });
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }
                    for (BookMainInfo book : list) {
                        LTBookDownloadManager.INSTANCE.deleteBookFiles(book.getHubId());
                    }
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }, delay);
    }

    /**
     * Returns the smallest parsed valid-till among library books in "my books", or null if none has one. Null
     * entries are reported to Crashlytics and skipped.
     */
    private Long _getNextExpirationTime() {
        LTMyBookList myBookList = LTBookListManager.getInstance().getMyBookList();
        Long res = null;
        for (int i = 0; i < myBookList.size(); ++i) {
            BookMainInfo book = myBookList.bookAtIndex(i);
            if (book != null) {
                String validTillS = book .getValidTill();
                if (validTillS != null && book.isIssuedFromLibrary()) {
                    long validTill = _parseDate(validTillS);
                    // Keeps the minimum: parsed times 1000 then 500 leave res at 500.
                    if (res == null) {
                        res = validTill;
                    } else if (res.compareTo(validTill) > 0) {
                        res = validTill;
                    }
                }
            } else {
                // Records the list size, the index and the loading state, which helps trace a null
                // entry while the list is still being filled.
                FirebaseCrashlytics.getInstance().setCustomKey("info", "myBooks.size = " + myBookList.size() + " current position = " + Integer.valueOf(i));
                FirebaseCrashlytics.getInstance().setCustomKey("info_code", "bookListLoadingState = " + myBookList.isLoading());
                FirebaseCrashlytics.getInstance().recordException(new NullPointerException("GetNextExpirationTimeNullError"));
            }
        }
        return res;
    }

    /**
     * Updates every loaded Book and MiniBook with this hub id and then the stored row, so screens
     * and the database agree. A database failure is only logged, after memory has already changed.
     */
    private void _setRequestStatus(final long bookId, final int isRequested, final int queue) {
        Timber.d("_setRequestStatus book: " + bookId + " requested " + isRequested + " queueSize " + queue);

        Book.forAllDo(element -> {
            if (element.getHubId() == bookId) {
                element.setLibraryRequested(isRequested);
                element.setLibraryQueueSize(queue);
            }
            return Unit.INSTANCE;
        });

        MiniBook.forAllDo(element -> {
            if (element.getHubId() == bookId) {
                element.setLibraryRequested(isRequested);
                element.setLibraryQueueSize(queue);
            }
            return Unit.INSTANCE;
        });
        String[] columns = {"library_requested", "library_queue_size", "library_availability"};

        // Availability is written as "requested" only for 1, so a cancel (0) stores "delayed".
        String[] values = {String.valueOf(isRequested), String.valueOf(queue), isRequested == 1 ? "requested" : "delayed"};
        try {
            DatabaseHelper.getInstance().getBooksDao().updateBookFieldsValues(bookId, columns, values);
        } catch (SQLException e) {
            Timber.e(e, "error save book to db");
        }
    }

    /**
     * Closes the progress dialog before notifying, so each request and cancel outcome that ends
     * here dismisses the dialog shown when it started; removeNulled drops cleared entries before
     * delivery.
     */
    private void _notifyStatusDidChange(final long book) {
        LTDialog.closeProgressDialog();
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> delegate.requestStatusDidChange(book));
    }

    /**
     * Same as _notifyStatusDidChange, but passes the error code and message on to listeners.
     */
    private void _notifyStatusDidChangeError(final long book, final int errorCode, final String errorMessage) {
        LTDialog.closeProgressDialog();
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> delegate.errorRequestStatusDidChange(book, errorCode, errorMessage));
    }

    /**
     * Overload for check-out listeners; which addDelegate runs depends on the argument's static
     * type.
     */
    public void addDelegate(LibraryCheckOutDelegate delegate) {
        mDelegatesCheckOut.add(delegate);
    }

    public void removeDelegate(LibraryManager.LibraryCheckOutDelegate delegate) {
        mDelegatesCheckOut.remove(delegate);
    }

    /**
     * Check-out listeners are notified only through these two public methods.
     */
    public void notifyCheckOutStarted() {
        mDelegatesCheckOut.removeNulled();
        mDelegatesCheckOut.forAllDo(LibraryCheckOutDelegate :: libraryCheckOutStarted);
    }

    public void notifyCheckOutFinished() {
        mDelegatesCheckOut.removeNulled();
        mDelegatesCheckOut.forAllDo(LibraryCheckOutDelegate :: libraryCheckOutFinished);
    }

    /**
     * Holds the singleton so it is created on first use of getInstance.
     */
    private static class InstanceHolder {
        public final static LibraryManager sInstance = new LibraryManager();

        private InstanceHolder() {
        }
    }

    /**
     * Receives request-status changes; book is the hub id used throughout this class.
     */
    public interface Delegate {
        void requestStatusDidChange(long book);

        void errorRequestStatusDidChange(long book, int errorCode, String errorString);
    }

    public interface AudioDelegate extends Delegate {

        void bookTimeExpired(long book);
    }

    /**
     * Told when a library check-out starts and when it finishes.
     */
    public interface LibraryCheckOutDelegate{
        void libraryCheckOutStarted();
        void libraryCheckOutFinished();
    }
}
