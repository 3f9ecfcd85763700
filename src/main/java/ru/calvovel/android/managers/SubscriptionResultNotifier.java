/*
 * Notifies the listeners of an LTPublicUserSubscriber about one user's id. The visitor passed to
 * forAllDo is chosen by the follow flag that applyFollowCountChange captured before the change.
 */
package ru.calvovel.android.managers;

import androidx.compose.foundation.draganddrop.b_2;
import androidx.compose.foundation.lazy.layout.ScrollToIndexAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.commons.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.PublicUser;

public final class SubscriptionResultNotifier implements Function0 {
    public final LTPublicUserSubscriber subscriber;
    public final boolean subscribed;
    public final PublicUser user;

    public SubscriptionResultNotifier(LTPublicUserSubscriber subscriber, boolean subscribed, PublicUser user) {
        this.subscriber = subscriber;
        this.subscribed = subscribed;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        DelegatesHolder<LTPublicUserSubscriber.SubscriptionListener> delegatesHolder = subscriber.listeners;
        boolean subscribed = this.subscribed;
        PublicUser user = this.user;
        // The true branch matches the case where applyFollowCountChange lowered the stored count
        // by one. Each branch takes the user id and calls removeNulled before forAllDo, and only
        // the visitor object differs.
        if (subscribed) {
            String userId = user.getUserId();
            delegatesHolder.removeNulled();
            delegatesHolder.forAllDo(new b_2(userId, 2));
        } else {
            String userId = user.getUserId();
            delegatesHolder.removeNulled();
            delegatesHolder.forAllDo(new ScrollToIndexAction(userId, 4));
        }
        return Unit.INSTANCE;
    }
}
