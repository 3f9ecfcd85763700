/*
 * Calls ChangePlanScheduled again inside its FlowRowScope with the selection flag, click callback
 * and enabled flag captured at construction, exposed as a Function2 of composer and changed mask.
 */
package ru.calvovel.android.subscription.management.presentation.compose;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlowRowTileLambda implements Function2 {
    public final FlowRowScope scope;
    public final boolean isSelected;
    public final Function0 onClick;
    public final boolean isEnabled;
    /**
     * The changed mask from construction; invoke passes it on in place of its own argument.
     */
    public final int changed;

    public FlowRowTileLambda(FlowRowScope scope, boolean isSelected, Function0 onClick, boolean isEnabled, int changed) {
        this.scope = scope;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.isEnabled = isEnabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The arguments go in the order ChangePlanScheduled takes them, with isEnabled after
        // onClick. Setting bit 0 forces the call to run instead of being skipped.
        LitresSubscriptionManagementTilesKt.ChangePlanScheduled(this.scope, this.isSelected, this.onClick, this.isEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
