/*
 * Subscribes the user to a notice about a preordered book's release and reports the outcome to
 * registered delegates. A request is refused locally, with a dialog asking to enable
 * notifications, when the push preference is off (it defaults to on). Otherwise the server is
 * asked; on success the stored book is flagged on an io thread, and back on the main thread the
 * book goes to the postponed list unless it is already postponed or owned, before delegates hear
 * of the success. A false answer and a request error both end in a failure notice carrying a
 * string resource id.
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

public class LTPreorderManager {
    private static LTPreorderManager sInstance;

    private DelegatesHolder<Delegate> mDelegates = new DelegatesHolder<>();

    /**
     * Creates the single instance lazily on the first call.
     */
    public static LTPreorderManager getInstance() {
        if (sInstance == null) {
            sInstance = new LTPreorderManager();
        }
        return sInstance;
    }

    public void subscribeOnBookRelease(final long bookId) {
        Timber.d("LTPreorderManager: start book subscription " + bookId);
        if (!LTPreferences.getInstance().getBoolean("RegistrationIntentService.PUSH_ENABLED", true)) {
            Timber.d("LTPreorderManager: book subscription rejected - push messages enabled");

            NotificationEnableDialog dialog = NotificationEnableDialog.newBuilder().build();
            LTDialogManager.getInstance().showDialog(dialog);
            notifyPreorderSubscriptionFail(bookId, R.string.snackbar_subscription_fail);
            return;
        }
        LTCatalitClient.getInstance().requestSubscriptionOnBookRelease(bookId, success -> {
            if (success) {
                // The completion handler below, which postpones and notifies success, runs only if
                // the book is found in storage and saved; for a missing book nothing completes, so
                // neither success nor failure is sent.
                Observable.create(subscriber -> {
                    Timber.d("LTPreorderManager: requestSubscriptionOnBookRelease success. bookId - " + bookId);
                    try {
                        Book book = BookHelper.getBook(bookId);
                        if (book != null) {
                            book.setPreorderSubscr(1);
                            DatabaseHelper.getInstance().getBooksDao().createOrUpdateBook(book);
                            Timber.d("LTPreorderManager: book updated. bookId - " + bookId);
                            subscriber.onCompleted();
                        }
                    } catch (SQLException e) {
                        // A database error is only logged; delegates get no failure notice for it.
                        subscriber.onError(e);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                        }, throwable -> {
                            Timber.d(throwable.getMessage());
                        }, () -> {
                            // Owned or already postponed books stay where they are.
                            if (!BookHelper.isPostponed(bookId)
                                    && !BookHelper.isMine(bookId)) {
                                LTBookListManager.getInstance().getPostponedBookList().postponeBook(bookId);
                            }
                            notifyPreorderSubscriptionSuccess(bookId);
                        });
            } else {
                Timber.d("LTPreorderManager: requestSubscriptionOnBookRelease fail. bookId - " + bookId);
                notifyPreorderSubscriptionFail(bookId, R.string.snackbar_subscription_fail);
            }
        }, (errorCode, errorMessage) -> {
            Timber.d("LTPreorderManager: requestSubscriptionOnBookRelease fail. bookId - " + bookId
                    + " Error code - " + errorCode + " . Error message - " + errorMessage);
            // Server error code 101070 selects the subscription-unavailable message; every other
            // code gets the generic failure message.
            int messageId = errorCode == 101070
                    ? R.string.snackbar_subscription_unavailable
                    : R.string.snackbar_subscription_fail;
            notifyPreorderSubscriptionFail(bookId, messageId);
        });
    }


    public void addDelegate(Delegate delegate) {
        mDelegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        mDelegates.remove(delegate);
    }

    private void notifyPreorderSubscriptionSuccess(final long bookId) {
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> {
            if (delegate instanceof PreorderSubscriptionDelegate) {
                ((PreorderSubscriptionDelegate) delegate).subscriptionOnPreorderSuccess(bookId);
            }
        });
    }

    /**
     * message is a string resource id, passed to delegates unchanged.
     */
    private void notifyPreorderSubscriptionFail(final long bookId, final int message) {
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> {
            if (delegate instanceof PreorderSubscriptionDelegate) {
                ((PreorderSubscriptionDelegate) delegate).subscriptionOnPreorderFail(bookId, message);
            }
        });
    }

    /**
     * Marker type for registration; only PreorderSubscriptionDelegate implementers receive events.
     */
    public interface Delegate {}

    public interface PreorderSubscriptionDelegate extends Delegate {
        void subscriptionOnPreorderSuccess(long bookId);

        void subscriptionOnPreorderFail(long bookId, int message);
    }
}
