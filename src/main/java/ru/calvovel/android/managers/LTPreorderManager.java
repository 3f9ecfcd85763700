/*
 * Subscribes the user to release notifications for a preordered book and reports the outcome to
 * PreorderSubscriptionDelegate listeners. subscribeOnBookRelease rejects the request when push
 * messages are turned off in preferences. In that case it shows the notification-enable dialog and
 * notifies every delegate of failure with the snackbar_subscription_fail message. Otherwise it
 * loads the book on the io scheduler, maps it with PreorderBookLoadMapper and delivers success or
 * error on the main thread to actions that hold this manager and the preorder id.
 */
package ru.calvovel.android.managers;

import callbacks.app.android.managers.PreorderBookLoadMapper;
import callbacks.app.android.managers.PreorderSubscribeErrorAction;
import callbacks.app.android.managers.PreorderSubscribeSuccessAction;
import callbacks.app.android.managers.PreorderSubscriptionFailNotifier;

import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.managers.di.ManagersDependencyStorage;
import ru.calvovel.android.managers.utils.ManagersUtilsKt;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LTPreorderManager {
    //region Static fields
    public static LTPreorderManager instance;
    //endregion

    //region Fields
    public DelegatesHolder<PreorderSubscriptionDelegate> delegates = new DelegatesHolder<>();
    //endregion

    //region Constants
    public static final Integer SUCCESS_CODE = -1;
    public static final int ERROR_UNAVAILABLE = 101070;
    //endregion

    //region Interfaces
    public interface PreorderSubscriptionDelegate {
        void subscriptionOnPreorderSuccess(long preorderId);

        void subscriptionOnPreorderFail(long preorderId, int messageId);
    }

    //endregion

    //region Static methods
    public static LTPreorderManager getInstance() {
        if (instance == null) {
            instance = new LTPreorderManager();
        }
        return instance;
    }
    //endregion

    //region Public methods
    public void addDelegate(PreorderSubscriptionDelegate delegate) {
        delegates.add(delegate);
    }

    public void removeDelegate(PreorderSubscriptionDelegate delegate) {
        delegates.remove(delegate);
    }

    public void subscribeOnBookRelease(long preorderId) {
        Timber.d("LTPreorderManager: start book subscription "+preorderId);
        // The preference defaults to true, so a missing key counts as push enabled.
        if (!LTPreferences.getInstance().getBoolean("RegistrationIntentService.PUSH_ENABLED", true)) {
            Timber.d("LTPreorderManager: book subscription rejected - push messages enabled");
            ManagersDependencyStorage.INSTANCE.getDependency().showNotificationEnabledDialog();
            int notificationEnableMessage = R.string.snackbar_subscription_fail;

            // Entries that have become null are pruned before the failure is broadcast.
            delegates.removeNulled();
            delegates.forAllDo(new PreorderSubscriptionFailNotifier(preorderId, notificationEnableMessage));
            return;
        }


        // The book load runs on the io scheduler, and results reach PreorderSubscribeSuccessAction
        // or PreorderSubscribeErrorAction on the main thread.
        ManagersUtilsKt.loadBook(preorderId)
                .flatMap(new PreorderBookLoadMapper(preorderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PreorderSubscribeSuccessAction(this, preorderId),
                        new PreorderSubscribeErrorAction(this, preorderId));
    }
    //endregion

}
