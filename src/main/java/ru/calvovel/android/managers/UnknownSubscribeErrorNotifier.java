/*
 * Reports a failed follow request for one user to the listeners of an LTPublicUserSubscriber. It
 * pairs the user id with the subscribe_on_user_error_unknown string resource id.
 * toggleSubscription passes it as the follow use case's last callback.
 */
package ru.calvovel.android.managers;

import androidx.work.impl.model.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.commons.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.PublicUser;

public final class UnknownSubscribeErrorNotifier implements Function0 {
    public final LTPublicUserSubscriber subscriber;
    public final PublicUser user;

    public UnknownSubscribeErrorNotifier(LTPublicUserSubscriber subscriber, PublicUser user) {
        this.subscriber = subscriber;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        String userId = user.getUserId();
        // Only the int resource id is read here, and no text is loaded.
        int subscribe_on_user_error_unknown = ru.calvovel.android.managers.R.string.subscribe_on_user_error_unknown;
        DelegatesHolder<LTPublicUserSubscriber.SubscriptionListener> delegatesHolder = subscriber.listeners;
        // As in SubscriptionResultNotifier, removeNulled runs before forAllDo.
        delegatesHolder.removeNulled();
        delegatesHolder.forAllDo(new j_2(userId, subscribe_on_user_error_unknown, 1));
        return Unit.INSTANCE;
    }
}
