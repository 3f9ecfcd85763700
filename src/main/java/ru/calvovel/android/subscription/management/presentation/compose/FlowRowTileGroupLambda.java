/*
 * Calls ChangePlanOfferTile again inside its FlowRowScope with the selection state and click
 * callback captured at construction, through a Function2 of composer and changed mask.
 */
package ru.calvovel.android.subscription.management.presentation.compose;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlowRowTileGroupLambda implements Function2 {
    public final FlowRowScope scope;
    public final boolean isSelected;
    public final Function0 onClick;
    /**
     * The changed mask captured at construction; invoke uses it instead of the one it is given.
     */
    public final int changed;

    public FlowRowTileGroupLambda(FlowRowScope scope, boolean isSelected, Function0 onClick, int changed) {
        this.scope = scope;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 sets Compose's force bit, so the tile runs rather than skips;
        // updateChangedFlags then adjusts the mask for this repeated call.
        LitresSubscriptionManagementTilesKt.ChangePlanOfferTile(this.scope, this.isSelected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
