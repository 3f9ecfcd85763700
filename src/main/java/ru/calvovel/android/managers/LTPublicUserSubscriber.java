/*
 * Follows or unfollows a PublicUser for the current account and passes the results to registered
 * SubscriptionListener objects. tryToSubscribeOnUser either shows a confirmation dialog or goes
 * straight to toggleSubscription. toggleSubscription picks the follow or unfollow use case from
 * the user's current follow flag and records an analytics event. applyFollowCountChange computes
 * the account's new follow count and hands a FollowCountUpdater and a SubscriptionResultNotifier
 * to the update use case.
 */
package ru.calvovel.android.managers;

import androidx.compose.animation.core.r0_2;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase;
import ru.calvovel.android.account.domain.user.java.UpdateUserPropJavaUseCase;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.PublicUser;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.managers.di.ManagersDependencyStorage;
import ru.calvovel.android.notificationsubscription.domain.usecase.FollowUserUseCase;
import ru.calvovel.android.notificationsubscription.domain.usecase.UnfollowUserUseCase;

public class LTPublicUserSubscriber {

    public static LTPublicUserSubscriber ourInstance;
    /**
     * Each use case is resolved from Koin on its first getValue call, not when this object is
     * built.
     */
    public final Lazy<UpdateUserPropJavaUseCase> updateUserPropUseCase = KoinJavaComponent.inject(UpdateUserPropJavaUseCase.class);
    /**
     * The notifier classes read this holder directly through the subscriber field and call
     * removeNulled before forAllDo.
     */
    public final DelegatesHolder<SubscriptionListener> listeners = new DelegatesHolder<>();
    public final Lazy<FollowUserUseCase> followUserUseCase = KoinJavaComponent.inject(FollowUserUseCase.class);
    public final Lazy<UnfollowUserUseCase> unfollowUserUseCase = KoinJavaComponent.inject(UnfollowUserUseCase.class);
    public final Lazy<RequiredGetUserUseCase> getUserUseCase = KoinJavaComponent.inject(RequiredGetUserUseCase.class);

    /**
     * Creates the instance on the first call and returns that same one on later calls.
     */
    public static LTPublicUserSubscriber getInstance() {
        if (ourInstance == null) {
            ourInstance = new LTPublicUserSubscriber();
        }
        return ourInstance;
    }

    public final void applyFollowCountChange(PublicUser user) {
        final User currentUser = getUserUseCase.getValue().invoke();
        final boolean subscribed = user.isFollowedByCurrentUser();
        // The flag is read before any change, so a followed user lowers the count and an
        // unfollowed one raises it. With a current count of 10, the result is 9 if the user is
        // already followed and 11 if not.
        final int followCount = currentUser.getUserFollow() + (subscribed ? -1 : 1);
        updateUserPropUseCase.getValue().invoke(
            new FollowCountUpdater(followCount, currentUser),
            new SubscriptionResultNotifier(LTPublicUserSubscriber.this, subscribed, user));
    }

    public void addDelegate(SubscriptionListener subscriber) {
        listeners.add(subscriber);
    }

    public final void toggleSubscription(final PublicUser user) {
        // The branch depends on the follow flag at call time. The event name, Unfollow or Follow,
        // matches the branch taken and is recorded after invokeJava returns.
        if (user.isFollowedByCurrentUser()) {
            unfollowUserUseCase.getValue().invokeJava(
                user.getUserId(),
                new androidx.compose.material3.internal.a_2(1, LTPublicUserSubscriber.this, user),
                new ru.calvovel.android.dravazo.presentation.compose.UnfollowErrorCallback(1, LTPublicUserSubscriber.this, user)
            );
            Analytics.INSTANCE.getAppAnalytics().trackUserSubscription("Unfollow");
        } else {
            followUserUseCase.getValue().invokeJava(
                user.getUserId(),
                new ru.calvovel.android.attachmail.presentation.edit.FollowSuccessCallback(1, LTPublicUserSubscriber.this, user),
                new UnknownSubscribeErrorNotifier(LTPublicUserSubscriber.this, user)
            );
            Analytics.INSTANCE.getAppAnalytics().trackUserSubscription("Follow");
        }
    }

    public void removeDelegate(SubscriptionListener subscriber) {
        listeners.remove(subscriber);
    }

    /**
     * Any other permission string skips the dialog and toggles at once. The comparison is
     * case-sensitive, so "Default" does not match and goes straight to toggleSubscription.
     */
    public void tryToSubscribeOnUser(String followPermission, PublicUser user) {
        // Missing, "default" or "closed" permission asks the user for confirmation first
        if (followPermission == null || followPermission.equals("default")
            || followPermission.equals("closed")) {

            Analytics.INSTANCE.getAppAnalytics().trackFollowAlertDialog();
            ManagersDependencyStorage.INSTANCE.getDependency().showSubscribeOnUserDialog(
                    user,
                    new r0_2(LTPublicUserSubscriber.this, 5),
                    new androidx.compose.foundation.draganddrop.c(LTPublicUserSubscriber.this, 1));

        } else {
            toggleSubscription(user);
        }
    }

    /**
     * Has no methods; it is the element type of the listeners holder, and
     * PublicUserSubscriptionDelegate adds the callbacks.
     */
    public interface SubscriptionListener {
    }

    public interface PublicUserSubscriptionDelegate extends SubscriptionListener {
        void subscribeOnUser(String userId);
        void unSubscribeOnUser(String userId);
        void subscribeFail(String userId, int errorCode);
    }
}
