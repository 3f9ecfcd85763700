/*
 * Coordinates borrowing library books. A request first loads the book card and checks the user's
 * age, then asks the library for the book. The book is then either added and downloaded, or
 * recorded as a queued request, and every outcome is broadcast to the registered delegates.
 * Cancelling a request and forcing a network refresh of a card use the same success-or-error
 * notification, and each notification closes the shared progress dialog. Expiry handling finds the
 * earliest valid-till time in a list and schedules one main-thread check for it, which removes
 * expired issued books from my books, clears their library fields and deletes their files.
 */
package ru.calvovel.android.shared.library;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.Lazy;
import kotlin.Unit;

import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.bookinfo.domain.UpdateBookFieldsUseCase;
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.commons.R;
import ru.calvovel.android.commons.di.CommonDependencyProvider;
import ru.calvovel.android.commons.di.SnackbarDependencyProvider;
import ru.calvovel.android.commons.helpers.DelegatesHolder;
import ru.calvovel.android.core.library.CoreLibraryManagerDelegate;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain;
import ru.calvovel.android.core.models.book.domain.MyBookInfo;
import ru.calvovel.android.core.nonfatal.NonFatal;
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase;
import ru.calvovel.android.core.observers.library.LibraryObserver;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.core.utils.UtilsKotlinKt;
import ru.calvovel.android.design.dialog.DialogEinkKt;
import ru.calvovel.android.downloader.book.DownloadBookScenario;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.providers.CurrentActivityProvider;
import ru.calvovel.android.requestdata.domain.RequestDataStrategy;
import ru.calvovel.android.shared.library.di.LibraryDependencyProvider;
import ru.calvovel.android.shared.library.domain.AddToMyBooksLibrarianBookUseCase;
import ru.calvovel.android.shared.library.domain.CancelRequestBookScenario;
import ru.calvovel.android.shared.library.domain.GetBookFromLibraryScenario;
import ru.calvovel.android.shared.library.domain.UpdateBookLibraryRequestStatusScenario;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import static org.koin.java.KoinJavaComponent.get;
import static org.koin.java.KoinJavaComponent.inject;

public class LibraryManager implements ru.calvovel.android.core.observers.library.LibraryDependencyProvider {

    /**
     * Built-in delegate, registered in the constructor, that forwards every event to the
     * LibraryObserver singleton, so observers get updates even when no other delegate has been
     * added.
     */
    @NonNull
    private final AudioDelegate moduleDelegate;
    /**
     * Receivers of status and error events; both notify methods call removeNulled on it before
     * iterating.
     */
    private DelegatesHolder<CoreLibraryManagerDelegate> mDelegates;
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * The fixed US locale keeps parsing independent of the device locale; this single instance is
     * shared by every call to _parseDate.
     */
    private static SimpleDateFormat mDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);
    /**
     * Replaced on each scheduling, and the previous instance's pending callbacks are removed
     * first, so at most one expiration check waits at a time.
     */
    private Handler mExpirationHandler;
    /**
     * Busy flag for requestTheBook; it is cleared on a missing card, an age rejection, a library
     * error callback and a library result callback.
     */
    private boolean mBookInProcess;
    /**
     * Resolved at once through Koin, unlike the fields below, which are lazy and resolved on their
     * first getValue call.
     */
    private final Logger logger = get(Logger.class);
    private final Lazy<GetDetailedCardBookInfoFoundationScenario> getDetailedCardBookInfoFoundationScenario =
            inject(GetDetailedCardBookInfoFoundationScenario.class);
    private final Lazy<CommonDependencyProvider> commonDependencyProvider =
            inject(CommonDependencyProvider.class);
    private final Lazy<SnackbarDependencyProvider> snackbarDependencyProvider =
            inject(SnackbarDependencyProvider.class);
    private final Lazy<LibraryDependencyProvider> sharedLibraryDependencyProvider =
            inject(LibraryDependencyProvider.class);
    private final Lazy<CurrentActivityProvider> currentActivityProvider =
            inject(CurrentActivityProvider.class);
    private final Lazy<AddToMyBooksLibrarianBookUseCase> addToMyBooksLibrarianBookUseCaseLazy =
            inject(AddToMyBooksLibrarianBookUseCase.class);
    private final Lazy<CancelRequestBookScenario> cancelRequestBookScenarioLazy =
            inject(CancelRequestBookScenario.class);
    private final Lazy<GetBookFromLibraryScenario> getBookFromLibraryScenarioLazy =
            inject(GetBookFromLibraryScenario.class);
    private final Lazy<DownloadBookScenario> downloadBookScenarioLazy =
            inject(DownloadBookScenario.class);
    private final Lazy<UpdateBookLibraryRequestStatusScenario> updateBookLibraryRequestStatusScenarioLazy =
            inject(UpdateBookLibraryRequestStatusScenario.class);
    private final Lazy<UpdateBookFieldsUseCase> updateBookFieldsUseCaseLazy =
            inject(UpdateBookFieldsUseCase.class);

    /**
     * Returns the one instance, created when InstanceHolder is first loaded on first access.
     */
    public static LibraryManager getInstance() {
        return LibraryManager.InstanceHolder.instance;
    }

    /**
     * Private, so the only instance is the one InstanceHolder creates; the expiration handler is
     * bound to the main looper from the start.
     */
    private LibraryManager() {
        moduleDelegate = new LibraryObserverDelegate();
        mDelegates = new DelegatesHolder<>();
        mExpirationHandler = new Handler(Looper.getMainLooper());
        mBookInProcess = false;
        mDelegates.add(moduleDelegate);
    }

    public void addDelegate(@NonNull final CoreLibraryManagerDelegate d) {
        mDelegates.add(d);
    }

    public void removeDelegate(@NonNull final CoreLibraryManagerDelegate d) {
        mDelegates.remove(d);
    }

    /**
     * Starts the borrow flow for a book and is ignored entirely while another request is in
     * progress; the card is read from cache or network and handed to onBookCardLoaded.
     */
    public void requestTheBook(final long hubId) {
        if (mBookInProcess) {
            return;
        }
        mBookInProcess = true;
        getDetailedCardBookInfoFoundationScenario.getValue().invokeJava(
                hubId,
                RequestDataStrategy.CACHE_OR_NETWORK,
                book -> onBookCardLoaded(hubId, book)
        );
    }

    /**
     * Three outcomes. A missing card sends one fixed error code and clears the busy flag, and an
     * age rejection sends another fixed code and clears it. Otherwise a progress dialog is shown
     * and the library is asked for the book.
     */
    private Unit onBookCardLoaded(long hubId, DetailedBookDomain book) {
        // When book is null the short-circuit skips the age check, so checkUserAge never receives
        // null; a false result from it falls through to the outer else branch.
        if (book == null || checkUserAge(book)) {
            if (book == null) {
                _notifyStatusDidChangeError(hubId, 200004, "");
                mBookInProcess = false;
            } else {
                commonDependencyProvider.getValue().provideExtendedUi().showProgressDialog(ru.calvovel.android.strings.R.string.book_card_loading_text);
                // The busy flag stays set until the library request finishes, so a second
                // requestTheBook is ignored while this one is still running.
                mBookInProcess = true;
                getBookFromLibraryScenarioLazy.getValue().invokeFromJava(
                        hubId, book1 ->
                                onRequestTheBookResult(book, book1),
                        (errorCode, errorMessage, errorName) -> {
                            _notifyStatusDidChangeError(hubId, errorCode, errorMessage);
                            if (Objects.equals(errorName, "LibraryUserReachedRequestLimitResponse")) {
                                sharedLibraryDependencyProvider.getValue().showLibraryLimitBooksDialog();
                            } else if (errorMessage != null) {
                                snackbarDependencyProvider.getValue().showMessage(errorMessage);
                            }
                            refreshBook(hubId);
                            mBookInProcess = false;
                            return Unit.INSTANCE;
                        });
            }
        } else {
            _notifyStatusDidChangeError(hubId, 199997, "");
            mBookInProcess = false;
        }
        return Unit.INSTANCE;
    }

    /**
     * Order: add to my books, notify delegates, which also closes the progress dialog, then start
     * the download.
     */
    private void handleSuccessGetLibrarianBook(DetailedBookDomain book) {
        addToMyBooksLibrarianBookUseCaseLazy.getValue().invokeJava(book);
        _notifyStatusDidChange(book.getHubId());

        downloadBookScenarioLazy.getValue().invokeJava(book);
    }

    /**
     * A non-null book means the library issued it at once; null means the request was queued
     * instead, so the card loaded earlier is used to record that. The busy flag is cleared in both
     * cases.
     */
    private Unit onRequestTheBookResult(DetailedBookDomain currentItem, DetailedBookDomain book) {
        if (book != null) {
            handleSuccessGetLibrarianBook(book);
        } else {
            handleNotInstantRequestResult(currentItem);
        }
        mBookInProcess = false;
        return Unit.INSTANCE;
    }

    /**
     * Records the pending request with status 1 and a queue size one more than the card's; for
     * example, a card queue size of 3 gives 3 + 2 - 1 = 4. Delegates are notified only once the
     * update callback runs.
     */
    private void handleNotInstantRequestResult(DetailedBookDomain book) {
        final int ORDER = 2;
        int status = 1;
        final int queueSize = book.getLibraryQueueSize() + ORDER - 1;
        updateBookLibraryRequestStatusScenarioLazy.getValue().invokeFromJava(
                book.getHubId(), status, queueSize, () -> onNotInstantRequestDone(book));
    }

    private Unit onNotInstantRequestDone(DetailedBookDomain book) {
        _notifyStatusDidChange(book.getHubId());
        return Unit.INSTANCE;
    }

    /**
     * Cancels a pending library request while a progress dialog is shown; unlike requestTheBook it
     * neither checks nor sets the busy flag. Success notifies delegates; failure sends them the
     * error, shows any message and reloads the card from network.
     */
    public void cancelRequestBook(final long hubId) {
        commonDependencyProvider.getValue().provideExtendedUi().showProgressDialog(ru.calvovel.android.strings.R.string.book_card_loading_text);
        logger.d("cancelRequestBook " + hubId);
        cancelRequestBookScenarioLazy.getValue().invokeFromJava(
                hubId, () -> notifyCancelRequestBook(hubId),
                (errorCode, errorMessage) -> {
                    logger.d("notify status change error: " + hubId + " errorCode " + errorCode + " errorMessage " + errorMessage);
                    _notifyStatusDidChangeError(hubId, errorCode, errorMessage);
                    if (errorMessage != null) {
                        snackbarDependencyProvider.getValue().showMessage(errorMessage);
                    }
                    logger.d("try refresh book");
                    refreshBook(hubId);
                    return Unit.INSTANCE;
                });
    }

    private Unit notifyCancelRequestBook(long hubId) {
        logger.d("notify status changed: " + hubId);
        _notifyStatusDidChange(hubId);
        return Unit.INSTANCE;
    }

    /**
     * Closes the progress dialog before notifying, so each success path of requestTheBook,
     * cancelRequestBook and refreshBook dismisses it.
     */
    private void _notifyStatusDidChange(final long hubId) {
        commonDependencyProvider.getValue().provideExtendedUi().closeProgressDialog();
        mDelegates.removeNulled();
        mDelegates.forEach(delegate -> {
            delegate.requestStatusDidChange(hubId);
            return Unit.INSTANCE;
        });
    }

    /**
     * Error counterpart of _notifyStatusDidChange: it also closes the progress dialog, then passes
     * the code and the message, which may be empty or null, to each delegate.
     */
    private void _notifyStatusDidChangeError(final long hubId, final int errorCode, final String errorMessage) {
        commonDependencyProvider.getValue().provideExtendedUi().closeProgressDialog();
        mDelegates.removeNulled();
        mDelegates.forEach(delegate -> {
            delegate.errorRequestStatusDidChange(hubId, errorCode, errorMessage);
            return Unit.INSTANCE;
        });
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it serves as the button listener
     * by method reference.
     */
    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Returns false, after showing a minimum-age alert, only when the birth year and minimum age
     * are both known, the current year minus the birth year is below the minimum age, and an
     * activity can host the dialog. Every other case returns true, including missing data or no
     * activity, and lets the request go on. Example: a difference of 15 against a minimum age of
     * 16 is rejected.
     */
    private boolean checkUserAge(DetailedBookDomain eBookDomain) {
        User user = AccountManager.getInstance().getUser();
        // Holds the current calendar year, not an age; the age comes from subtracting the birth
        // year below, so month and day are ignored.
        int age = new GregorianCalendar(Locale.getDefault()).get(Calendar.YEAR);
        AppCompatActivity activity = currentActivityProvider.getValue().provide();
        if (user != null && user.getBirthYear() != null && eBookDomain.getMinAge() != null) {
            if ((age - user.getBirthYear()) < eBookDomain.getMinAge() && activity != null) {
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, R.style.DialogStyle);
                dialogBuilder.setMessage(ru.calvovel.android.strings.R.string.dialog_min_age_alert)
                        .setCancelable(true)
                        .setPositiveButton(ru.calvovel.android.strings.R.string.coupon_ok, LibraryManager::dismissDialog);
                final Dialog alert = dialogBuilder.create();
                DialogEinkKt.applyEinkBackground(alert);
                alert.show();
                return false;
            }
        }
        return true;
    }

    /**
     * For a library user, a book whose info has no valid-till but whose my-books entry still has
     * one is treated as no longer issued. The entry goes through removeBookFromUserLibrary, and
     * its files are deleted again with the flag set to true. Non-library users and books that
     * still have a valid-till are left untouched.
     */
    public void removeBookFromLibraryIfNecessary(@NonNull BookInfoDomain bookInfo) {
        User user = AccountManager.getInstance().getUser();
        if (AccountManager.isLibraryUser(user) && bookInfo.getValidTill() == null) {
            List<MyBookInfo> myBooks = LTBookListManager.getInstance().getMyBookList().getBooks().getValue();
            MyBookInfo foundedBook = UtilsKotlinKt.find(myBooks,
                    book -> book.getHubId() == bookInfo.getHubId() && book.getValidTill() != null);
            if (foundedBook != null) {
                removeBookFromUserLibrary(Collections.singletonList(foundedBook));
                logger.i("deleteBookFiles: LibraryManager: removeIfNecessary");
                logger.i("logs4support::", "delete book files " + bookInfo.getHubId() + " because it is not library book anymore");
                LTBookDownloadManager.INSTANCE.deleteBookFiles(bookInfo.getHubId(), true);
            }
        }
    }

    /**
     * Does nothing on an empty list. Otherwise the reader is closed first if it shows one of these
     * books. Each book then leaves my books, the valid_till and library_requested fields of all
     * ids are cleared in one async update, and each book's files are deleted.
     */
    private void removeBookFromUserLibrary(List<MyBookInfo> expiredLibBooks) {
        if (!expiredLibBooks.isEmpty()) {
            sharedLibraryDependencyProvider.getValue().closeReaderViewIfNeeded(
                    expiredLibBooks,
                    currentActivityProvider.getValue().provide());
            for (int i = 0; i < expiredLibBooks.size(); i++) {
                logger.d(String.format("delete library book %d from my books", expiredLibBooks.get(i).getHubId()));
                LTBookListManager.getInstance().getMyBookList().removeBook(expiredLibBooks.get(i).getHubId());
            }
            List<Long> bookHubIds = expiredLibBooks.stream()
                    .map(BookInfoDomain::getHubId).collect(Collectors.toList());
            HashMap<String, Object> values = new HashMap<>();
            // HashMap accepts the null value that clears valid_till.
            values.put("valid_till", null);
            values.put("library_requested", 0);
            updateBookFieldsUseCaseLazy.getValue().invokeAsyncFromJava(bookHubIds, values);

            for (BookInfoDomain book : expiredLibBooks) {
                logger.i("logs4support::", String.format("Library book %d valid time expired. Delete files.", book.getHubId()));
                logger.i("deleteBookFiles: LibraryManager: removeFromLibrary");
                LTBookDownloadManager.INSTANCE.deleteBookFiles(book.getHubId(), false);
            }
        }
    }

    /**
     * Public entry to the forced network reload.
     */
    public void forceRefreshBook(long bookId) {
        refreshBook(bookId);
    }

    /**
     * Reloads the card from network, bypassing cache. Delegates hear of it only when a card comes
     * back, and a null result is dropped without an error event.
     */
    private void refreshBook(final long hubId) {
        getDetailedCardBookInfoFoundationScenario.getValue().invokeJava(
                hubId,
                RequestDataStrategy.FORCE_NETWORK,
                book -> {
                    if (book != null) {
                        _notifyStatusDidChange(hubId);
                    }
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Schedules one check at the earliest valid-till among the given books. An empty list, or one
     * with no valid-till, leaves any earlier scheduled check in place. Scheduling is moved to the
     * main thread through Rx, and an error there is only logged.
     */
    public void startExpirationChecking(List<BookInfoDomain> bookInfoList) {
        logger.d("startExpirationChecking, booksSize = " + bookInfoList.size());
        if (bookInfoList.isEmpty()) {
            return;
        }

        Long nextExpirationTime = _getNextExpirationTime(bookInfoList);
        logger.d("NextExpirationTime " + nextExpirationTime);

        if (nextExpirationTime != null) {
            Observable.just(nextExpirationTime)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::scheduleExpirationCheck, this::logExpirationError);
        }
    }

    /**
     * The delay is clamped to zero, so a time already passed runs the check on the next
     * main-looper pass. For example, an expiry 5000 ms ahead gives a 5000 ms delay, and one 2000
     * ms ago gives 0. This now value is also the cut-off passed to the check.
     */
    private void scheduleExpirationCheck(Long nextExpirationTime) {
        long now = LTTimeUtils.getCurrentTime();
        long diff = nextExpirationTime - now;
        long delay = Math.max(0, diff);
        _checkForExpirationAfterDelay(delay, now);
    }

    private void logExpirationError(Throwable error) {
        logger.e(error, "Error updating expiration");
    }

    /**
     * Minimum of the parsed valid-till values, skipping null books and null dates, or null when
     * none remain. An unparsable date counts as the current time through _parseDate, so it is
     * treated as due now.
     */
    private Long _getNextExpirationTime(List<BookInfoDomain> bookInfoList) {
        Long nextExpirationTime = null;
        for (int i = 0; i < bookInfoList.size(); i++) {
            BookInfoDomain bookInfo = bookInfoList.get(i);
            if (bookInfo == null) continue;

            String validTill = bookInfo.getValidTill();
            if (validTill == null) continue;

            long expirationTime = _parseDate(validTill);
            if (nextExpirationTime == null) {
                nextExpirationTime = expirationTime;
            } else if (nextExpirationTime > expirationTime) {
                nextExpirationTime = expirationTime;
            }
        }
        return nextExpirationTime;
    }

    /**
     * At most one check is pending: the old handler's callbacks are removed before a new
     * main-looper handler posts this one. When it runs, issued-from-library books in my books are
     * collected if their valid-till is at or before currentTime, the time captured at scheduling
     * rather than when the callback fires. They are passed to removeBookFromUserLibrary, and a
     * null book list skips the check.
     */
    private void _checkForExpirationAfterDelay(long delay, long currentTime) {
        logger.d("checkForExpirationAfterDelay, delay  " + delay + " currentTime " + currentTime);
        if (mExpirationHandler != null) {
            mExpirationHandler.removeCallbacksAndMessages(null);
        }
        mExpirationHandler = new Handler(Looper.getMainLooper());
        mExpirationHandler.postDelayed(() -> {
            ArrayList<MyBookInfo> expiredLibBooks = new ArrayList<>();
            List<MyBookInfo> myBookList = LTBookListManager.getInstance().getMyBookList().getBooks().getValue();
            if (myBookList == null) {
                return;
            }
            for (int i = 0; i < myBookList.size(); i++) {
                MyBookInfo foundedBook = myBookList.get(i);
                if (!foundedBook.isIssuedFromLibrary()) {
                    continue;
                }

                long foundedBookExpirationTime = _parseDate(foundedBook.getValidTill());
                if (foundedBookExpirationTime <= currentTime) {
                    expiredLibBooks.add(foundedBook);
                    logger.d("Should delete lib book " + foundedBook.getHubId());
                }
            }
            removeBookFromUserLibrary(expiredLibBooks);
        }, delay);
    }

    // Falls back to the current time when the date can't be parsed.
    public static long _parseDate(String dateString) {
        // The fallback time is read before parsing. The catch covers a null string as well as a
        // malformed one, logs a warning and reports a non-fatal with the string and the pattern.
        long currentTime = LTTimeUtils.getCurrentTime();
        try {
            Date reconstructedDate = mDateFormat.parse(dateString);

            return reconstructedDate.getTime();
        } catch (Exception e) {
            ((Logger) get(Logger.class)).w("Can't parse date " + dateString);
            ((SendNonFatalUseCase) get(SendNonFatalUseCase.class)).invoke(new NonFatal.ParseDateFailed(dateString, mDateFormat.toPattern()));
            return currentTime;
        }
    }

    /**
     * Holder-class idiom: the JVM creates the instance once, when this class is first initialized,
     * which getInstance triggers.
     */
    public static final class InstanceHolder {
        public static final LibraryManager instance = new LibraryManager();
    }

    /**
     * Default delegate that passes each callback unchanged to LibraryObserver.INSTANCE, captured
     * at construction.
     */
    public static final class LibraryObserverDelegate implements AudioDelegate {

        public LibraryObserver observer;

        public LibraryObserverDelegate() {
            observer = LibraryObserver.INSTANCE;
        }

        @Override
        public final void requestStatusDidChange(long hubId) {
            observer.notifyRequestStatusDidChange(hubId);
        }

        @Override
        public final void errorRequestStatusDidChange(final long hubId, final int code, final String message) {
            observer.notifyErrorRequestStatusDidChange(hubId, code, message);
        }

        @Override
        public final void bookTimeExpired(final long hubId) {
            observer.notifyBookTimeExpired(hubId);
        }
    }

    /**
     * Extends the core delegate with an expiry callback, which the built-in delegate forwards to
     * the observer.
     */
    public interface AudioDelegate extends CoreLibraryManagerDelegate {
        void bookTimeExpired(final long hubId);
    }
}
