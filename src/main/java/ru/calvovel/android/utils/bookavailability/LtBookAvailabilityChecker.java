/*
 * Tracks books whose availability is being checked, keeping their ids in a set that is saved to
 * preferences so pending checks resume when the singleton is first built. checkBook records the
 * id, tells the delegates that the check started and asks the catalog client for the book, passing
 * the outcome to request handlers built with this checker. subscribeToAvailability runs a
 * background availability request and observes its result on the main thread. Outcomes come back
 * through showCheckSuccess, showCheckFailure, handleRequestError and removeFromWaiting, which
 * update the set, show a snackbar or dialog and pass the event to the registered delegates. One
 * built-in delegate forwards each callback to the shared availability observer.
 */
package ru.calvovel.android.utils.bookavailability;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Set;

import callbacks.app.android.utils.availability.BookAvailabilityRequest;
import callbacks.app.android.utils.availability.CheckErrorSubscriber;
import callbacks.app.android.utils.availability.CheckFailedNotifier;
import callbacks.app.android.utils.availability.CheckResultSubscriber;
import callbacks.app.android.utils.availability.CheckStartedNotifier;
import callbacks.app.android.utils.availability.CheckSuccessNotifier;
import callbacks.app.android.utils.availability.DialogOkListener;
import callbacks.app.android.utils.availability.RequestErrorHandler;
import callbacks.app.android.utils.availability.RequestSuccessHandler;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.core.classifier.BookClassifier;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.player.FileChapterSource;
import ru.calvovel.android.core.observers.book.BookAvailablityObserver;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.wrappers.BookInfoWrapper;
import ru.calvovel.android.currency.LTCurrencyManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.player.additional.AsyncUtils;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.SubscriptionHelper;
import ru.calvovel.android.utils.Utils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public final class LtBookAvailabilityChecker {

    /**
     * Ids with a check in progress. Membership is what isBookAvailabilityCheckingInProgress
     * reports, and every change writes the whole set back under the key
     * waiting_for_availability_books so it survives a restart.
     */
    public Set<Long> waitingBookIds;
    public Handler mainHandler;
    /**
     * Listeners for check start, success and failure. Every broadcast in this class calls
     * removeNulled on the holder before forAllDo.
     */
    public DelegatesHolder<Delegate> delegates = new DelegatesHolder<>();
    /**
     * Built-in delegate that relays each of the three callbacks to the shared
     * BookAvailablityObserver instance. The constructor registers it only after resuming the
     * stored checks.
     */
    public final Delegate observerDelegate = new Delegate() {
        public BookAvailablityObserver observer = BookAvailablityObserver.INSTANCE;

        @Override
        public void onCheckFailure(long bookId) {
            observer.notifyCheckFailed(bookId);
        }

        @Override
        public void onCheckStarted(long bookId) {
            observer.notifyCheckStarted(bookId);
        }

        @Override
        public void onCheckSuccess(long bookId) {
            observer.notifyCheckSuccess(bookId);
        }
    };

    /**
     * Restores the saved set and, for each stored id, sends a start notice and subscribes to its
     * availability again. observerDelegate is added after the loop, so it does not receive these
     * start notices.
     */
    public LtBookAvailabilityChecker() {
        mainHandler = new Handler(Looper.getMainLooper());
        waitingBookIds = LTPreferences.getInstance().getLongSet("waiting_for_availability_books");
        Timber.d("AlienBook initWaitingForAvailabilityBooks ");
        for (Long bookId : waitingBookIds) {
            delegates.removeNulled();
            delegates.forAllDo(new CheckStartedNotifier(bookId));
            subscribeToAvailability(bookId);
            Timber.d("AlienBook initWaitingForAvailabilityBooks %s", bookId);
        }
        delegates.add(observerDelegate);
    }

    /**
     * The singleton is created lazily. The holder class, and with it the checker and its
     * preference load, is initialized on the first call, and JVM class initialization runs that
     * only once, even across threads.
     */
    public static LtBookAvailabilityChecker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Handles a failed catalog request. It frees the id so checkBook can run again, drops the book
     * from the user's list, and shows a non-cancelable dialog with the book title only when an
     * activity is current. It always ends with the failure snackbar and delegate notices.
     */
    public final void handleRequestError(long bookId) {
        Timber.d("AlienBook request book error %s", bookId);
        removeFromWaiting(bookId);
        LTBookListManager.getInstance().getMyBookList().removeBook(bookId);
        Activity activity = LitresApp.getInstance().getCurrentActivity();
        if (activity != null) {
            Timber.d("AlienBook show error dialog");
            AlertDialog.Builder deleteDialogBuilder = new AlertDialog.Builder(activity);
            String bookTitle = BookHelper.getBookTitile(bookId);
            deleteDialogBuilder.setTitle(activity.getString(R.string.book_card_delete_attention_title))
                    .setMessage(activity.getString(R.string.azimyt_book_error, bookTitle))
                    .setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.ok_button), DialogOkListener.INSTANCE);
            deleteDialogBuilder.create().show();
        }
        showCheckFailure(bookId);
    }

    public void addDelegate(Delegate delegate) {
        delegates.add(delegate);
    }

    /**
     * True when the classifier marks the book as any of the three kinds. Only such books go
     * through the readiness rules in isBookReadyForDownload.
     */
    public final boolean isSpecialBook(Book book) {
        BookClassifier classifier = BookInfoWrapper.createWrapper(book).getClassifier();
        return classifier.isGardnersBook() || classifier.isAzimytBook() || classifier.isPdwBook();
    }

    /**
     * Formats the book title into the failure string resource for a snackbar, then notifies the
     * delegates. It does not change the waiting set itself.
     */
    public final void showCheckFailure(long bookId) {
        Timber.d("AlienBook checkBook failure %s", bookId);
        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), String.format(LitresApp.getInstance().getString(R.string.error_check_availability_of_book), BookHelper.getBookTitile(bookId)));
        delegates.removeNulled();
        delegates.forAllDo(new CheckFailedNotifier(bookId));
    }

    /**
     * Starts a check unless the id is already waiting, so a repeated call while pending does
     * nothing. The id is stored and saved before the request goes out, so
     * isBookAvailabilityCheckingInProgress is true at once and a restart would resume it.
     */
    public void checkBook(final long bookId) {
        Timber.d("AlienBook checkBook %s", bookId);
        if (isBookAvailabilityCheckingInProgress(bookId)) return;
        Timber.d("AlienBook addBookToWaitingBooks %s", bookId);
        waitingBookIds.add(bookId);
        LTPreferences.getInstance().putLongSet("waiting_for_availability_books", waitingBookIds);
        delegates.removeNulled();
        delegates.forAllDo(new CheckStartedNotifier(bookId));
        // The id is sent as a decimal string together with the current currency. The success and
        // error handlers each receive this checker and the id.
        LTCatalitClient.getInstance().requestBook(String.valueOf(bookId), LTCurrencyManager.getInstance().getCurrency(),
                new RequestSuccessHandler(this, bookId),
                new RequestErrorHandler(this, bookId));
    }

    /**
     * Works like showCheckFailure but with the ready-for-download message. It also leaves the
     * waiting set unchanged.
     */
    public final void showCheckSuccess(long bookId) {
        Timber.d("AlienBook checkBook success %s", bookId);
        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), String.format(LitresApp.getInstance().getString(R.string.gardners_book_ready_for_download), BookHelper.getBookTitile(bookId)));
        delegates.removeNulled();
        delegates.forAllDo(new CheckSuccessNotifier(bookId));
    }

    /**
     * Removing an id that is not present still rewrites the preference with the unchanged set.
     */
    public final void removeFromWaiting(long bookId) {
        Timber.d("AlienBook removeBookFromWaitingBooks %s", bookId);
        waitingBookIds.remove(bookId);
        LTPreferences.getInstance().putLongSet("waiting_for_availability_books", waitingBookIds);
    }

    /**
     * The request is wrapped by AsyncUtils.runIo and subscribed on the io scheduler. Results and
     * errors are observed on the Android main thread, and the result subscriber receives this
     * checker and the id.
     */
    public final void subscribeToAvailability(final long bookId) {
        AsyncUtils.runIo(new BookAvailabilityRequest(bookId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckResultSubscriber(this, bookId),
                        new CheckErrorSubscriber(bookId));
    }

    public boolean isBookAvailabilityCheckingInProgress(final long bookId) {
        return waitingBookIds.contains(bookId);
    }

    /**
     * Non-special books, and special books the user neither owns nor gets by subscription, count
     * as ready. An owned or subscribed special book is ready if downloaded, or if it is audio and
     * its first local chapter source has a chapter other than -1; otherwise it is ready only when
     * no file is pending. Example: an owned audio book, not downloaded, first chapter -1, file
     * pending gives false.
     */
    public boolean isBookReadyForDownload(@NonNull Book book) {
        if (!isSpecialBook(book)) return true;
        BookMainInfo bookWrapper = BookInfoWrapper.createWrapper(book);
        if (bookWrapper.isMine() || SubscriptionHelper.isBookAvailableBySubscription(bookWrapper)) {
            if (bookWrapper.isDownloaded()) return true;
            // Because the condition short-circuits, the chapter list is indexed only when it holds
            // at least one source.
            if (book.isAudio() && book.getLocalBookSources().getNumChapters() > 0 && ((FileChapterSource) book.getLocalBookSources().getChapterSources().get(0)).getChapter() != -1)
                return true;
            return !book.isFilePending();
        }
        return true;
    }

    public void removeDelegate(Delegate delegate) {
        delegates.remove(delegate);
    }

    /**
     * Callbacks keyed by book id, fired on the start, success and failure of a check.
     */
    public interface Delegate {

        void onCheckFailure(long bookId);

        void onCheckStarted(long bookId);

        void onCheckSuccess(long bookId);
    }

    public static class InstanceHolder {
        public static final LtBookAvailabilityChecker INSTANCE = new LtBookAvailabilityChecker();
    }
}
