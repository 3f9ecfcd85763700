/*
 * Coordinates borrowing books from a library account: requesting a book, cancelling a request,
 * refreshing a book's status, and removing loans whose validity has run out. requestTheBook and
 * cancelRequestBook load book data, show a progress dialog and then take one of two routes, chosen
 * by a remote-config flag: a scenario object or a direct client call. Each route ends in
 * _notifyStatusDidChange or _notifyStatusDidChangeError, which close the dialog and inform every
 * registered delegate. startExpirationChecking schedules one main-thread check at the earliest
 * loan end, and that check calls removeBookFromUserLibrary to drop expired books from the list,
 * the database and disk.
 */
package ru.calvovel.android.manager;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.misc.TransactionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.bookinfo.domain.GetBookUseCase;
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.commons.helpers.DelegatesHolder;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.library.CoreLibraryManagerDelegate;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain;
import ru.calvovel.android.core.models.book.domain.MyBookInfo;
import ru.calvovel.android.core.observers.library.LibraryObserver;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.core.utils.UtilsKotlinKt;
import ru.calvovel.android.downloader.book.DownloadBookScenario;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.remoteconfig.RemoteConfig;
import ru.calvovel.android.requestdata.domain.RequestDataStrategy;
import ru.calvovel.android.shared.library.domain.AddToMyBooksLibrarianBookUseCase;
import ru.calvovel.android.shared.library.domain.CancelRequestBookScenario;
import ru.calvovel.android.shared.library.domain.GetBookFromLibraryScenario;
import ru.calvovel.android.shared.library.domain.UpdateBookLibraryRequestStatusScenario;
import ru.calvovel.android.ui.dialogs.LTDialog;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.LibraryLimitBooksDialog;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.Utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A single shared instance is reached through getInstance; the constructor is private, so outside
 * code registers listeners with addDelegate instead of constructing the class.
 */
public class LibraryManager {

    /**
     * The pattern that loan end times (validTill strings) must follow for _parseDate to read them.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Locale.US keeps parsing independent of the device language. Because this is static, every
     * caller of _parseDate shares one formatter.
     */
    private static SimpleDateFormat mDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);
    /**
     * A library verdict with this value means the book was lent immediately rather than queued;
     * didRequestTheBook compares against it.
     */
    private static final String BOOK_WAS_GIVEN_BY_LIBRARY_VERDICT = "direct_loan";
    private final Logger logger = KoinJavaComponent.get(Logger.class);
    /**
     * Listeners told about request status changes and errors; the constructor registers
     * moduleDelegate first.
     */
    private DelegatesHolder<CoreLibraryManagerDelegate> mDelegates;
    /**
     * Main-looper handler that holds the pending expiration check; _checkForExpirationAfterDelay
     * replaces it on each scheduling.
     */
    private Handler mExpirationHandler;
    /**
     * Set while requestTheBook is loading book details, so a second call in that window returns
     * without doing anything.
     */
    private boolean mBookInProcess;

    private GetBookUseCase getBookUseCase = KoinJavaComponent.get(GetBookUseCase.class);
    private final Lazy<RemoteConfig> remoteConfigLazy = KoinJavaComponent.inject(RemoteConfig.class);
    private final Lazy<GetDetailedCardBookInfoFoundationScenario> getDetailedCardBookInfoFoundationScenario =
            KoinJavaComponent.inject(GetDetailedCardBookInfoFoundationScenario.class);
    private final Lazy<AddToMyBooksLibrarianBookUseCase> addToMyBooksLibrarianBookUseCaseLazy =
            KoinJavaComponent.inject(AddToMyBooksLibrarianBookUseCase.class);
    private final Lazy<CancelRequestBookScenario> cancelRequestBookScenarioLazy =
            KoinJavaComponent.inject(CancelRequestBookScenario.class);
    private final Lazy<GetBookFromLibraryScenario> getBookFromLibraryScenarioLazy =
            KoinJavaComponent.inject(GetBookFromLibraryScenario.class);
    private final Lazy<DownloadBookScenario> downloadBookScenarioLazy =
            KoinJavaComponent.inject(DownloadBookScenario.class);
    private final Lazy<UpdateBookLibraryRequestStatusScenario> updateBookLibraryRequestStatusScenarioLazy =
            KoinJavaComponent.inject(UpdateBookLibraryRequestStatusScenario.class);

    /**
     * Built-in delegate that forwards every status event to LibraryObserver, so its observers hear
     * events even if no other delegate is registered.
     */
    private final AudioDelegate moduleDelegate = new LibraryObserverDelegate();

    /**
     * The holder class is loaded on first access, so the instance is created lazily and only once,
     * without explicit locking.
     */
    public static LibraryManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Starts the handler on the main looper and registers the forwarding delegate before any
     * public method can run.
     */
    private LibraryManager() {
        mDelegates = new DelegatesHolder<>();
        mExpirationHandler = new Handler(Looper.getMainLooper());
        mBookInProcess = false;
        mDelegates.add(moduleDelegate);
    }

    public void addDelegate(@NonNull CoreLibraryManagerDelegate delegate) {
        mDelegates.add(delegate);
    }

    /**
     * Shows a progress dialog first; every success and error callback below reaches a notify
     * method that closes it.
     */
    public void cancelRequestBook(final long bookId) {
        LTDialog.showProgressDialog(R.string.book_card_loading_text);
        logger.d("cancelRequestBook " + bookId);
        // The flag picks the route: the scenario, or the older direct client call in the else
        // branch.
        if (remoteConfigLazy.getValue().getBoolean("feature_android_ldand43071")) {
            cancelRequestBookScenarioLazy.getValue().invokeFromJava(
                    bookId,
                    () -> {
                        logger.d("notify status changed: " + bookId);
                        _notifyStatusDidChange(bookId);
                        return Unit.INSTANCE;
                    },
                    (errorCode, errorMessage) -> {
                        logger.d("notify status change error: " + bookId + " errorCode " + errorCode + " errorMessage " + errorMessage);
                        _notifyStatusDidChangeError(bookId, errorCode, errorMessage);
                        if (errorMessage != null) {
                            Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), errorMessage);
                        }
                        // After a failure the book is fetched again from the network, so listeners
                        // are told about the server's real state.
                        logger.d("try refresh book");
                        refreshBook(bookId);
                        return Unit.INSTANCE;
                    }
            );
        } else {
            LTCatalitClient.getInstance().cancelRequestBookFromLibraryV2(bookId, () -> {
                // The local copy supplies the queue size that is adjusted after a cancellation.
                Book bookGot = getBookUseCase.invoke(bookId);
                if (bookGot != null) {
                    // A cancelled request leaves the queue one shorter. For example, a queue of 3
                    // becomes 2; a queue of 0 would give -1, which Math.max below clamps to 0.
                    int newQueueSize = bookGot.getLibraryQueueSize() - 1;
                    // Writes request status 0 together with the adjusted queue size, and notifies
                    // listeners only after the update completes.
                    updateBookLibraryRequestStatusScenarioLazy.getValue().invokeFromJava(
                            bookId,
                            0,
                            Math.max(newQueueSize, 0),
                            () -> {
                                logger.d("notify status changed: " + bookId);
                                _notifyStatusDidChange(bookId);
                                return Unit.INSTANCE;
                            }
                    );
                } else {
                    // With no local copy there is nothing to adjust, so listeners are told at
                    // once.
                    logger.d("notify status changed: " + bookId);
                    _notifyStatusDidChange(bookId);
                }
            }, (code, resultError) -> {
                logger.d("notify status change error: " + bookId + " errorCode " + code + " errorMessage " + resultError);
                _notifyStatusDidChangeError(bookId, code, resultError);
                logger.d("try refresh book");
                refreshBook(bookId);
            });
        }
    }

    /**
     * Public entry point to refreshBook, which forces a network fetch and notifies listeners when
     * a book comes back.
     */
    public void forceRefreshBook(long hubId) {
        refreshBook(hubId);
    }

    /**
     * Acts only for a library user whose passed book has no end time. It then looks in the
     * my-books list for an entry with the same hub id that does have an end time, and removes that
     * entry and its files. Nothing happens when no such entry exists.
     */
    public void removeBookFromLibraryIfNecessary(@NonNull BookInfoDomain bookInfo) {
        if (!AccountManager.isLibraryUser(AccountManager.getInstance().getUser()) || bookInfo.getValidTill() != null) {
            return;
        }

        MyBookInfo mostActualBook = UtilsKotlinKt.find(
                LTBookListManager.getInstance().getMyBookList().getBooks().getValue(),
                myBook -> myBook.getHubId() == bookInfo.getHubId() && myBook.getValidTill() != null);
        if (mostActualBook != null) {
            // Wrapped in a list because removeBookFromUserLibrary handles a batch of books.
            List<MyBookInfo> books = Collections.singletonList(mostActualBook);
            removeBookFromUserLibrary(books);

            logger.i("deleteBookFiles: LibraryManager: removeIfNecessary");
            LTBookDownloadManager.INSTANCE.deleteBookFiles(bookInfo.getHubId(), true);
        }
    }

    public void removeDelegate(@NonNull CoreLibraryManagerDelegate delegate) {
        mDelegates.remove(delegate);
    }

    /**
     * Loads book details (cache first), rejects the request if the user is too young or no details
     * came back, then asks for the book through one of the two routes chosen by the remote-config
     * flag.
     */
    public void requestTheBook(final long hubId) {
        // Drops overlapping calls while book details are still loading.
        if (mBookInProcess) {
            return;
        } else {
            mBookInProcess = true;
        }
        getDetailedCardBookInfoFoundationScenario.getValue().invokeJava(hubId,
                RequestDataStrategy.CACHE_OR_NETWORK,
                detailedBookDomain -> {
                    // checkUserAge shows its own alert when it fails, so only an error code goes
                    // to listeners here, with an empty message.
                    if (detailedBookDomain != null && !checkUserAge(detailedBookDomain)) {
                        _notifyStatusDidChangeError(hubId, 199997, "");
                        mBookInProcess = false;
                        return Unit.INSTANCE;
                    }
                    // No details could be loaded, so a different error code is reported and the
                    // flag is released.
                    if (detailedBookDomain == null) {
                        _notifyStatusDidChangeError(hubId, 200004, "");
                        mBookInProcess = false;
                        return Unit.INSTANCE;
                    }

                    // The progress dialog appears only once the checks pass. The flag is released
                    // here, before the request below finishes, and again in each callback.
                    LTDialog.showProgressDialog(R.string.book_card_loading_text);
                    mBookInProcess = false;

                    if (remoteConfigLazy.getValue().getBoolean("feature_android_ldand43071")) {
                        getBookFromLibraryScenarioLazy.getValue().invokeFromJava(
                                hubId,
                                detailLibraryBook -> {
                                    // a returned book means the library handed it out right away
                                    if (detailLibraryBook != null) {
                                        handleSuccessGetLibrarianBook(detailLibraryBook);
                                    } else {
                                        handleNotInstantRequestResult(detailedBookDomain);
                                    }
                                    mBookInProcess = false;
                                    return Unit.INSTANCE;
                                },
                                (code, message, errorType) -> {
                                    _notifyStatusDidChangeError(hubId, code, message);
                                    // This error type opens the request-limit dialog; any other
                                    // error with a message shows it in a snackbar.
                                    if (Objects.equals(errorType, "LibraryUserReachedRequestLimitResponse")) {
                                        LTDialogManager.getInstance().showDialog(LibraryLimitBooksDialog.Companion.newBuilder().build());
                                    } else if (message != null) {
                                        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), message);
                                    }
                                    // Whatever the error, the book is fetched from the network
                                    // again so its status on screen matches the server.
                                    refreshBook(hubId);
                                    mBookInProcess = false;
                                    return Unit.INSTANCE;
                                }
                        );
                    } else {
                        // Called before the request is sent and again when it succeeds; each call
                        // fetches the book from the network and updates either the loan or the
                        // queue state.
                        didRequestTheBook(detailedBookDomain);

                        LTCatalitClient.getInstance().requestBookFromLibraryV2(hubId, result -> {
                                    didRequestTheBook(detailedBookDomain);
                                    mBookInProcess = false;
                                },
                                (code, errorMsg) -> {
                                    _notifyStatusDidChangeError(hubId, code, errorMsg);
                                    // This error code opens the request-limit dialog in place of
                                    // the snackbar shown for other errors.
                                    if (code == 102066) {
                                        LTDialogManager.getInstance().showDialog(LibraryLimitBooksDialog.Companion.newBuilder().build());
                                    } else if (errorMsg != null) {
                                        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), errorMsg);
                                    }
                                    refreshBook(hubId);
                                    mBookInProcess = false;
                                });
                    }

                    return Unit.INSTANCE;
                });
    }

    /**
     * Finds the earliest end time among the given books and schedules a single check for that
     * moment on the main thread. An empty list returns at once, and so does a list with no end
     * times, because then nextExpireTime is null.
     */
    public void startExpirationChecking(final @NonNull List<BookInfoDomain> myBooks) {
        logger.d("startExpirationChecking, booksSize = " + myBooks.size());

        if (myBooks.size() <= 0) {
            return;
        }

        final Long nextExpireTime = _getNextExpirationTime(myBooks);

        logger.d("NextExpirationTime " + nextExpireTime);

        if (nextExpireTime != null) {
            Observable.just(nextExpireTime)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(expirationTime -> {
                                final long currentTime = LTTimeUtils.getCurrentTime();
                                // A time already in the past gives a zero delay. For example, an
                                // end time of 1000 ms with a current time of 1500 ms gives max(0,
                                // -500) = 0, so the check runs on the next loop pass.
                                final long delayMillis = Math.max(0, expirationTime - currentTime);
                                LibraryManager.this._checkForExpirationAfterDelay(delayMillis, currentTime);
                            },
                            throwable ->
                                    logger.e(throwable, "Error updating expiration"));
        }
    }

    /**
     * Clears any check that is still pending, so only the most recent schedule runs. The scheduled
     * task compares end times against currentTime as it was when the check was scheduled, not when
     * it runs.
     */
    private void _checkForExpirationAfterDelay(final long delayMillis, final long currentTime) {
        logger.d("checkForExpirationAfterDelay, delay  " + delayMillis + " currentTime " + currentTime);

        if (mExpirationHandler != null) {
            mExpirationHandler.removeCallbacksAndMessages(null);
        }
        mExpirationHandler = new Handler(Looper.getMainLooper());
        mExpirationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final List<MyBookInfo> myBooks = new ArrayList<>();
                List<MyBookInfo> myBookInfos = LTBookListManager.getInstance().getMyBookList().getBooks().getValue();
                // The my-books list may not be loaded yet; then nothing is removed on this pass.
                if (myBookInfos == null) {
                    return;
                }
                for (int i = 0; i < myBookInfos.size(); i++) {
                    MyBookInfo myBookInfo = myBookInfos.get(i);
                    // Only books lent by the library whose end time is at or before the captured
                    // time are collected.
                    if (myBookInfo.isIssuedFromLibrary() && _parseDate(myBookInfo.getValidTill()) <= currentTime) {
                        myBooks.add(myBookInfo);
                        logger.d("Should delete lib book " + myBookInfo.getHubId());
                    }
                }

                // Runs even if nothing was collected; with an empty list it still starts its
                // background task, which then has no rows or files to remove.
                removeBookFromUserLibrary(myBooks);
            }
        }, delayMillis);
    }

    /**
     * Returns the smallest parsed end time, or null when no book has one. For example, end times
     * of 5000 and 3000 ms give 3000.
     */
    private Long _getNextExpirationTime(@NonNull final List<BookInfoDomain> myBooks) {
        Long resultTime = null;
        for (int i = 0; i < myBooks.size(); i++) {
            BookInfoDomain myBook = myBooks.get(i);
            if (myBook != null) {
                String validTime = myBook.getValidTill();
                if (validTime != null) {
                    final long expireTime = _parseDate(validTime);
                    if (resultTime == null) {
                        resultTime = expireTime;
                    } else if (resultTime.compareTo(expireTime) > 0) {
                        resultTime = expireTime;
                    }
                }
            } else {
                // A null entry is skipped, and a non-fatal report is sent with the list size and
                // its position.
                FirebaseCrashlytics.getInstance().setCustomKey("info", "myBooks.size = " + myBooks.size() + " current position = " + i);
                FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error");
                FirebaseCrashlytics.getInstance().recordException(new NullPointerException("GetNextExpirationTimeNullError"));
            }
        }
        return resultTime;
    }

    /**
     * Closes the progress dialog opened by the request or cancel flows, then calls
     * requestStatusDidChange on each delegate.
     */
    private void _notifyStatusDidChange(final long bookId) {
        LTDialog.closeProgressDialog();
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> notifyDelegateStatusChanged(bookId, delegate));
    }

    /**
     * Static adapter so the loop above can pass a Kotlin lambda that returns Unit.
     */
    private static Unit notifyDelegateStatusChanged(long bookId, CoreLibraryManagerDelegate delegate) {
        delegate.requestStatusDidChange(bookId);
        return Unit.INSTANCE;
    }

    /**
     * Same order as the success path: the dialog is closed first, then every delegate receives the
     * code and message, which may be empty or null.
     */
    private void _notifyStatusDidChangeError(final long bookId, final int errorCode, final String errorMessage) {
        LTDialog.closeProgressDialog();
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> {
            delegate.errorRequestStatusDidChange(bookId, errorCode, errorMessage);
            return Unit.INSTANCE;
        });
    }

    /**
     * Parses the validTill pattern in the formatter's default time zone and returns epoch
     * milliseconds. If parsing throws ParseException, it logs a warning and returns the current
     * time.
     */
    public static long _parseDate(String date) {
        long resultDate = LTTimeUtils.getCurrentTime();
        try {
            Date d = mDateFormat.parse(date);
            resultDate = d.getTime();
        } catch (ParseException e) {
            Logger logger = KoinJavaComponent.get(Logger.class);
            logger.w("Can't parse date " + date);
        }
        return resultDate;
    }

    /**
     * Removes books in three stages: it closes the reader if one of them is open, removes them
     * from the in-memory my-books list on the calling thread, and then deletes their database rows
     * and files on a worker thread.
     */
    private void removeBookFromUserLibrary(@NonNull List<MyBookInfo> myBooks) {
        long currentOpenedBookId = BookHelper.getBookOpen();

        for (BookInfoDomain book : myBooks) {
            // Only a non-audio book counts as open here. Its open marker is cleared, and if the
            // reader screen is in front, a back press leaves it.
            if (book.getHubId() == currentOpenedBookId && !book.isAnyAudio()) {
                // remove opened book id from BookHelper
                BookHelper.setBookClosed();

                if (LitresApp.getInstance().getCurrentActivity() instanceof ReaderViewActivity) {
                    LitresApp.getInstance().getCurrentActivity().onBackPressed();
                }
            }
        }

        for (int i = 0; i < myBooks.size(); i++) {
            logger.d(String.format("delete library book %d from my books", myBooks.get(i).getHubId()));
            LTBookListManager.getInstance().getMyBookList().removeBook(myBooks.get(i).getHubId());
        }

        // The database and file work runs on the shared AsyncTask thread pool so the calling
        // thread, often the main one, does not block.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(final Void... params) {
                try {
                    DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
                    // All rows are removed in one transaction, so a failure leaves none of them
                    // deleted.
                    TransactionManager.callInTransaction(databaseHelper.getConnectionSource(), () -> {
                        databaseHelper.removeBooks(myBooks);
                        return null;
                    });
                } catch (Exception e) {
                    // A database failure is thrown on the worker thread, and the file deletion
                    // below is then skipped.
                    throw new RuntimeException(e);
                }
                for (BookInfoDomain book : myBooks) {
                    logger.i(String.format("Library book %d valid time expired. Delete files.", book.getHubId()));
                    logger.i("deleteBookFiles: LibraryManager: removeFromLibrary");
                    LTBookDownloadManager.INSTANCE.deleteBookFiles(book.getHubId(), false);
                }

                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Always goes to the network. Listeners are notified only when a book comes back; a null
     * result produces no event.
     */
    private void refreshBook(long hubId) {
        getDetailedCardBookInfoFoundationScenario.getValue().invokeJava(
                hubId,
                RequestDataStrategy.FORCE_NETWORK,
                detailedBookDomain -> {
                    if (detailedBookDomain != null) {
                        _notifyStatusDidChange(hubId);
                    }
                    return Unit.INSTANCE;
                });
    }

    /**
     * Compares the difference in calendar years against the book's minimum age. For example, with
     * a difference of 15 and a minimum age of 16, 15 < 16, so an alert is shown and false is
     * returned. If the user, the birth year or the minimum age is missing, the check passes.
     */
    private boolean checkUserAge(@NonNull DetailedBookDomain book) {
        User user = AccountManager.getInstance().getUser();
        int currentYear = new GregorianCalendar(Locale.getDefault()).get(Calendar.YEAR);
        if (user != null && user.getBirthYear() != null && book.getMinAge() != null) {
            if (currentYear - user.getBirthYear() < book.getMinAge()) {
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(LitresApp.getInstance().getCurrentActivity(), R.style.DialogStyle);
                builder
                        .setMessage(R.string.dialog_min_age_alert)
                        .setCancelable(true)
                        .setPositiveButton(R.string.coupon_ok, (dialog, which) -> dialog.dismiss());
                builder.create().show();
                return false;
            }
        }

        return true;
    }

    /**
     * Adds the lent book to my books, notifies listeners, then starts its download, in that order.
     */
    private void handleSuccessGetLibrarianBook(DetailedBookDomain detailedBookDomain) {
        addToMyBooksLibrarianBookUseCaseLazy.getValue().invoke(detailedBookDomain);

        _notifyStatusDidChange(detailedBookDomain.getHubId());

        downloadBookScenarioLazy.getValue().invokeJava(detailedBookDomain);
    }

    /**
     * Marks the book as requested (status 1) with the queue one longer. For example, a queue of 3
     * becomes 4, and listeners are told after the update.
     */
    private void handleNotInstantRequestResult(DetailedBookDomain detailedBookDomain) {
        int newQueueSize = detailedBookDomain.getLibraryQueueSize() + 1;
        updateBookLibraryRequestStatusScenarioLazy.getValue().invokeFromJava(
                detailedBookDomain.getHubId(),
                1,
                newQueueSize,
                () -> {
                    _notifyStatusDidChange(detailedBookDomain.getHubId());
                    return Unit.INSTANCE;
                });
    }

    /**
     * Fetches the book again from the network to read the server's verdict. A null result or any
     * other verdict takes the queue path, which uses the queue size of the book passed in, not of
     * the fresh copy.
     */
    private void didRequestTheBook(final @NonNull DetailedBookDomain book) {
        getDetailedCardBookInfoFoundationScenario.getValue().invokeJava(
                book.getHubId(),
                RequestDataStrategy.FORCE_NETWORK,
                detailedBookDomain -> {
                    boolean wasGivenByLibrary = detailedBookDomain != null && BOOK_WAS_GIVEN_BY_LIBRARY_VERDICT.equals(detailedBookDomain.getLibraryVerdict());
                    if (wasGivenByLibrary) {
                        handleSuccessGetLibrarianBook(detailedBookDomain);
                    } else {
                        handleNotInstantRequestResult(book);
                    }
                    return Unit.INSTANCE;
                });
    }

    /**
     * Holds the only instance; getInstance reads it.
     */
    public static final class InstanceHolder {
        public static final LibraryManager INSTANCE = new LibraryManager();
    }

    /**
     * Passes each delegate callback unchanged to the matching notify method of LibraryObserver.
     */
    public static final class LibraryObserverDelegate implements AudioDelegate {
        public LibraryObserver observer = LibraryObserver.INSTANCE;

        @Override
        public void requestStatusDidChange(long bookId) {
            observer.notifyRequestStatusDidChange(bookId);
        }

        @Override
        public void errorRequestStatusDidChange(long bookId, int errorCode, String errorMessage) {
            observer.notifyErrorRequestStatusDidChange(bookId, errorCode, errorMessage);
        }

        @Override
        public void bookTimeExpired(long bookId) {
            observer.notifyBookTimeExpired(bookId);
        }
    }

    /**
     * Adds an expiry callback to the core delegate contract; LibraryObserverDelegate implements
     * it.
     */
    public interface AudioDelegate extends CoreLibraryManagerDelegate {
        void bookTimeExpired(long bookId);
    }

}
