/*
 * Calls SubscriptionManagementTile again with its FlowRowScope, selection flag, modifier and the
 * title and content slots captured at construction, as a Function2 of composer and changed mask.
 */
package ru.calvovel.android.subscription.management.presentation.compose;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowRowTileModifierLambda implements Function2 {
    public final FlowRowScope scope;
    public final boolean isSelected;
    public final Modifier modifier;
    /**
     * Title and content are three-argument composable slots that are handed unchanged to the tile.
     */
    public final Function3 title;
    public final Function3 content;
    public final int changed;

    public FlowRowTileModifierLambda(FlowRowScope scope, boolean isSelected, Modifier modifier, Function3 title, Function3 content, int changed) {
        this.scope = scope;
        this.isSelected = isSelected;
        this.modifier = modifier;
        this.title = title;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The composer is cast inline. The captured mask, with bit 0 set as the force flag and
        // passed through updateChangedFlags, replaces the changed argument, which is ignored.
        LitresSubscriptionManagementTilesKt.SubscriptionManagementTile(this.scope, this.isSelected, this.modifier, this.title, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
