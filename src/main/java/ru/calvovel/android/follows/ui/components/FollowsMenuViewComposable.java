/*
 * Captures a FollowsMenuView call, with its modifier, UpdateEvent, four menu callbacks,
 * updatesTabEnabled flag and two int masks. On invoke it calls FollowsMenuViewKt.FollowsMenuView
 * again in constructor order on the Composer it receives. The boxed second argument is unboxed and
 * ignored.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.follows.ui.model.UpdateEvent;

public final class FollowsMenuViewComposable implements Function2 {
    public final int $$changed;
    /**
     * Holds the constructor's defaults argument and is passed unchanged as the last argument.
     */
    public final int $composer;
    public final UpdateEvent $event;
    public final Function0 $onFollowsNotificationsOff;
    public final Function0 $onFollowsNotificationsOn;
    public final Modifier $modifier;
    public final Function0 $onDelete;
    public final Function0 $onEdit;
    public final boolean $updatesTabEnabled;

    public FollowsMenuViewComposable(Modifier modifier, UpdateEvent event, Function0 onFollowsNotificationsOn, Function0 onFollowsNotificationsOff, Function0 onEdit, Function0 onDelete, boolean updatesTabEnabled, int changed, int defaults) {
        this.$modifier = modifier;
        this.$event = event;
        this.$onFollowsNotificationsOn = onFollowsNotificationsOn;
        this.$onFollowsNotificationsOff = onFollowsNotificationsOff;
        this.$onEdit = onEdit;
        this.$onDelete = onDelete;
        this.$updatesTabEnabled = updatesTabEnabled;
        this.$$changed = changed;
        this.$composer = defaults;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Notifications-on comes before notifications-off in both the constructor and this call,
        // and only the changed mask is altered: ORed with 1, so 6 becomes 7, then passed through
        // updateChangedFlags.
        FollowsMenuViewKt.FollowsMenuView(this.$modifier, this.$event, this.$onFollowsNotificationsOn, this.$onFollowsNotificationsOff, this.$onEdit, this.$onDelete, this.$updatesTabEnabled, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$composer);
        return Unit.INSTANCE;
    }
}
