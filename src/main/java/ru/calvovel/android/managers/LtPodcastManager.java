/*
 * Subscribes the user to a podcast and reports the outcome to PodcastSubscriptionDelegate
 * listeners. subscribeOnPodcast refuses when push messages are disabled in preferences: it shows
 * the notification-enable dialog and calls notifySubscriptionFail. Otherwise it loads the book on
 * the io scheduler, maps it with PodcastBookLoadMapper and delivers success or error on the main
 * thread to actions that hold this manager and the podcast id. Unlike the draft and preorder
 * paths, the failure notification here also shows a snackbar, and delegates receive only the id.
 */
package ru.calvovel.android.managers;

import callbacks.app.android.managers.PodcastBookLoadMapper;
import callbacks.app.android.managers.PodcastSubscribeErrorAction;
import callbacks.app.android.managers.PodcastSubscribeSuccessAction;
import callbacks.app.android.managers.PodcastSubscriptionFailNotifier;

import ru.calvovel.android.commons.di.CommonDependencyStorage;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.managers.di.ManagersDependencyStorage;
import ru.calvovel.android.managers.utils.ManagersUtilsKt;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LtPodcastManager {
    //region Static fields and constants
    public static LtPodcastManager instance;
    //endregion

    //region Fields
    public DelegatesHolder<Delegate> delegates = new DelegatesHolder<>();
    //endregion

    //region Interfaces
    public interface Delegate {

    }

    /**
     * The success callback carries a status flag next to the id, and the failure callback carries
     * no message id.
     */
    public interface PodcastSubscriptionDelegate extends Delegate {
        void subscriptionOnPodcastSuccess(long bookId, boolean status);

        void subscriptionOnPodcastFail(long bookId);
    }
    //endregion

    //region Static methods
    public static LtPodcastManager getInstance() {
        if (instance == null) {
            instance = new LtPodcastManager();
        }
        return instance;
    }
    //endregion

    //region Notification methods
    public final void notifySubscriptionFail(long podcastId, int notificationEnableMessage) {
        CommonDependencyStorage.INSTANCE.getCommonDependencyProvider().provideExtendedUi().showSnackbarMessage(notificationEnableMessage);
        delegates.removeNulled();
        delegates.forAllDo(new PodcastSubscriptionFailNotifier(podcastId));
    }
    //endregion

    //region Public methods
    public void addDelegate(Delegate delegate) {
        delegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        delegates.remove(delegate);
    }

    public void subscribeOnPodcast(final long podcastId) {
        // The preference defaults to true, so a missing key counts as push enabled.
        if (!LTPreferences.getInstance().getBoolean("RegistrationIntentService.PUSH_ENABLED", true)) {
            ManagersDependencyStorage.INSTANCE.getDependency().showNotificationEnabledDialog();
            notifySubscriptionFail(podcastId, R.string.snackbar_subscription_fail);
            return;
        }

        // The book load runs on the io scheduler, and both outcome actions are delivered on the
        // main thread.
        ManagersUtilsKt.loadBook(podcastId)
                .flatMap(new PodcastBookLoadMapper(podcastId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PodcastSubscribeSuccessAction(this, podcastId),
                        new PodcastSubscribeErrorAction(this, podcastId));
    }
    //endregion
}
