/*
 * Calls ChangePlanInGooglePlay again in its FlowRowScope with only the captured selection flag,
 * exposed as a Function2 of composer and changed mask.
 */
package ru.calvovel.android.subscription.management.presentation.compose;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowRowTilesLambda implements Function2 {
    public final FlowRowScope scope;
    public final boolean isSelected;
    public final int changed;

    public FlowRowTilesLambda(FlowRowScope scope, boolean isSelected, int changed) {
        this.scope = scope;
        this.isSelected = isSelected;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The captured mask with bit 0 set forces the call to run. The changed argument invoke
        // receives is unboxed and then ignored.
        LitresSubscriptionManagementTilesKt.ChangePlanInGooglePlay(this.scope, this.isSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
