/*
 * Subscribes to notifications for either a person or content, depending on a stored flag, and then
 * runs a completion callback.
 */
package ru.calvovel.android.follows.ui.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.follows.ui.screens.FollowCallbacks;

public final class SubscribeNotificationAction implements Function0 {
    public final FollowCallbacks $callbacks;
    public final boolean $isPerson;
    public final Function0 $onComplete;

    public SubscribeNotificationAction(boolean z, FollowCallbacks followCallbacks, Function0 function0) {
        this.$isPerson = z;
        this.$callbacks = followCallbacks;
        this.$onComplete = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // true selects the person callback and false selects the content callback; exactly one is
        // called.
        if (this.$isPerson) {
            this.$callbacks.getOnSubscribeToPersonNotification().invoke();
        } else {
            this.$callbacks.getOnSubscribeToContentNotification().invoke();
        }
        // This always runs after the subscribe callback. It is skipped only if that callback
        // throws.
        this.$onComplete.invoke();
        return Unit.INSTANCE;
    }
}
