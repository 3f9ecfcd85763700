/*
 * Subscribes the user to release notifications for a draft book and reports the outcome to
 * registered delegates. subscribeOnDraftBookRelease first checks the push preference. When push is
 * off, it shows the notification-enable dialog and tells every delegate the subscription failed.
 * Otherwise it loads the book on the io scheduler, passes it through DraftBookLoadMapper and hands
 * the result to the success or error action on the main thread; both actions receive this manager
 * and the draft id.
 */
package ru.calvovel.android.managers;

import callbacks.app.android.managers.DraftBookLoadMapper;
import callbacks.app.android.managers.DraftBookSubscribeErrorAction;
import callbacks.app.android.managers.DraftBookSubscribeSuccessAction;
import callbacks.app.android.managers.DraftSubscriptionFailNotifier;

import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.managers.di.ManagersDependencyStorage;
import ru.calvovel.android.managers.utils.ManagersUtilsKt;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LTDraftManager {

    //region Interfaces
    public interface Delegate {
    }

    /**
     * Delegates that implement this sub-interface are the ones that can receive subscription
     * results; the holder itself stores the plain Delegate type.
     */
    public interface DraftSubscriptionDelegate extends Delegate {
        void subscriptionOnDraftSuccess(long draftId);

        void subscriptionOnDraftFail(long draftId, int messageId);
    }
    //endregion

    public DelegatesHolder<Delegate> delegates = new DelegatesHolder<>();
    public static LTDraftManager instance;

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static LTDraftManager getInstance() {
        if (instance == null) {
            instance = new LTDraftManager();
        }
        return instance;
    }

    public void addDelegate(Delegate delegate) {
        delegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        delegates.remove(delegate);
    }

    public void subscribeOnDraftBookRelease(final long draftId) {
        Timber.d("LTDraftManager: start draft book subscription "+draftId);
        // The preference defaults to true, so a missing key counts as push enabled.
        if (!LTPreferences.getInstance().getBoolean("RegistrationIntentService.PUSH_ENABLED", true)) {
            Timber.d("LTDraftManager: book subscription rejected - push messages enabled");
            ManagersDependencyStorage.INSTANCE.getDependency().showNotificationEnabledDialog();
            int notificationEnableMessage = R.string.snackbar_subscription_fail;

            // Entries that have become null are pruned before the failure is broadcast with the
            // draft id and the snackbar_subscription_fail message.
            delegates.removeNulled();
            delegates.forAllDo(new DraftSubscriptionFailNotifier(draftId, notificationEnableMessage));
            return;
        }


        // The network load and mapping run on the io scheduler, and both callbacks are delivered
        // on the main thread.
        ManagersUtilsKt.loadBook(draftId)
                .flatMap(new DraftBookLoadMapper(draftId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DraftBookSubscribeSuccessAction(this, draftId),
                        new DraftBookSubscribeErrorAction(this, draftId));
    }
}
