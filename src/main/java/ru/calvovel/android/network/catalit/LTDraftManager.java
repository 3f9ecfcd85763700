/*
 * Subscribes the user to a release notice for a draft book and reports the outcome to delegates.
 * subscribeOnDraftBookRelease first checks the push-enabled preference; when push is on it calls
 * the catalit client, and on a positive status marks the book as subscribed in the database on an
 * IO thread. Then, on the main thread, it postpones the book if needed and notifies success.
 * Refused, failed or disabled requests report a string resource id to DraftSubscriptionDelegate
 * listeners.
 */
package ru.calvovel.android.network.catalit;

import java.sql.SQLException;

import ru.calvovel.android.R;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.BookLists.LTBookListManager;
import ru.calvovel.android.ui.dialogs.NotificationEnableDialog;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.DelegatesHolder;
import ru.calvovel.android.core.preferences.LTPreferences;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LTDraftManager {
    private static LTDraftManager sInstance;
    private DelegatesHolder<Delegate> mDelegates = new DelegatesHolder<Delegate>();

    public static LTDraftManager getInstance() {
        if (sInstance == null) {
            sInstance = new LTDraftManager();
        }
        return sInstance;
    }

    public void subscribeOnDraftBookRelease(final long bookId) {
        Timber.d("LTDraftManager: start draft book subscription " + bookId);
        // The push preference defaults to true, so a missing value allows the request.
        if (LTPreferences.getInstance()
                         .getBoolean("RegistrationIntentService.PUSH_ENABLED", true)) {
            LTCatalitClient.getInstance().requestSubscriptionOnDraftBookRelease(bookId, bookIdStatus -> {
                // A false status means the server refused without an error code; it gets the
                // generic failure message.
                if (bookIdStatus) {
                    Observable.create(subscriber -> {
                        Timber.d("LTDraftManager: requestSubscriptionOnDraftBookRelease success. bookId - " + bookId);
                        try {
                            Book book = BookHelper.getBook(bookId);
                            // If the book is not in the local database, the observable neither
                            // completes nor errors, so no postponing or success notification
                            // follows.
                            if (book != null) {
                                book.setDraftSubscr(1);
                                DatabaseHelper.getInstance().getBooksDao().createOrUpdateBook(book);
                                Timber.d("LTDraftManager: book updated. bookId - " + bookId);
                                subscriber.onCompleted();
                            }
                        } catch (SQLException e) {
                            // A database error is only logged by the subscriber below; delegates
                            // get no callback.
                            subscriber.onError(e);
                        }
                    }).subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(o -> {
                      }, throwable -> {
                          Timber.d(throwable.getMessage());
                      }, () -> {
                          // Adds the book to the postponed list unless it is already there or
                          // already owned.
                          if (!BookHelper.isPostponed(bookId) && !BookHelper.isMine(bookId)) {
                              LTBookListManager.getInstance().getPostponedBookList().postponeBook(bookId);
                          }
                          notifyDraftSubscriptionSuccess(bookId);
                      });
                } else {
                    Timber.d("LTDraftManager: requestSubscriptionOnBookRelease fail. bookId - " + bookId);
                    notifyDraftSubscriptionFail(bookId, R.string.snackbar_subscription_fail);
                }
            }, (errorCode, errorMessage) -> {
                Timber.d("LTDraftManager: requestSubscriptionOnBookRelease fail. bookId - " + bookId + " Error code - " + errorCode + " . Error message - " + errorMessage);
                // INVALID_DRAFT_ID selects the unavailable message; any other error code gets the
                // generic failure message.
                notifyDraftSubscriptionFail(bookId, errorCode == INVALID_DRAFT_ID ? R.string.snackbar_subscription_unavailable : R.string.snackbar_subscription_fail);
            });
        } else {
            Timber.d("LTDraftManager: book subscription rejected - push messages enabled");
            // With push disabled no request is sent: the user is asked to enable notifications and
            // the subscription is reported as failed.
            LTDialogManager.getInstance().showDialog(NotificationEnableDialog.newBuilder().build());
            notifyDraftSubscriptionFail(bookId, R.string.snackbar_subscription_fail);
        }
    }

    public void addDelegate(Delegate delegate) {
        mDelegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        mDelegates.remove(delegate);
    }

    public interface Delegate {

    }

    public interface DraftSubscriptionDelegate extends Delegate {
        void subscriptionOnDraftSuccess(long bookId);
        /**
         * The second argument passed by notifyDraftSubscriptionFail is a string resource id, not a
         * server error code.
         */
        void subscriptionOnDraftFail(long bookId, int errorCode);
    }

    private static final int INVALID_DRAFT_ID = 101262;

    /**
     * Prunes nulled entries, then calls only DraftSubscriptionDelegate instances on the current
     * thread; success arrives on the main thread because of observeOn.
     */
    private void notifyDraftSubscriptionSuccess(final long bookId) {
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> {
            if (delegate instanceof DraftSubscriptionDelegate) {
                ((DraftSubscriptionDelegate)delegate).subscriptionOnDraftSuccess(bookId);
            }
        });
    }

    private void notifyDraftSubscriptionFail(final long bookId, int stringId) {
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> {
            if (delegate instanceof DraftSubscriptionDelegate) {
                ((DraftSubscriptionDelegate)delegate).subscriptionOnDraftFail(bookId, stringId);
            }
        });
    }
}
