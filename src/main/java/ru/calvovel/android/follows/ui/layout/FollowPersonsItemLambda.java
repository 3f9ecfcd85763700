/*
 * Captures one MenuBlock call's person data, selection, callbacks, subscription state and
 * notification state, and replays that call with whichever Composer invoke receives, returning
 * Unit.
 */
package ru.calvovel.android.follows.ui.layout;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FollowPersonsItemLambda implements Function2 {
    public final ru.calvovel.android.follows.ui.model.FollowPersonItem.PersonData person;
    public final boolean selected;
    public final ru.calvovel.android.follows.ui.screens.FollowPersonsCallbacks callbacks;
    public final boolean isSubscribed;
    public final boolean isNotificationOn;
    /**
     * Kept raw here; invoke ORs in bit 0 and maps the result through updateChangedFlags before
     * MenuBlock sees it.
     */
    public final int changedFlags;

    public FollowPersonsItemLambda(ru.calvovel.android.follows.ui.model.FollowPersonItem.PersonData person, 
                                   boolean selected, 
                                   ru.calvovel.android.follows.ui.screens.FollowPersonsCallbacks callbacks, 
                                   boolean isSubscribed, 
                                   boolean isNotificationOn, 
                                   int changedFlags) {
        this.person = person;
        this.selected = selected;
        this.callbacks = callbacks;
        this.isSubscribed = isSubscribed;
        this.isNotificationOn = isNotificationOn;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        ((Integer) arg1).intValue();
        int flags = changedFlags | 1;
        // Arguments go in constructor order, with the composer and updated flags last; for
        // changedFlags 4, MenuBlock receives updateChangedFlags(5).
        FollowPersonsLayoutKt.MenuBlock(person, selected, callbacks, isSubscribed, 
                isNotificationOn, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
