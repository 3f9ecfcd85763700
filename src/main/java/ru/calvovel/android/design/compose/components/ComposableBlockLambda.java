/*
 * Wraps one of two composable calls as a two-argument function so Compose can invoke it again with
 * a fresh Composer. The kind value picks which composable runs, and the modifier, content object
 * and both captured flag words are passed straight through on every call.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.models.MarketingLabelUiModel;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOptimalPlanBlockKt;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState;

public final class ComposableBlockLambda implements Function2 {
    public final Object content;
    public final int changedFlags;
    public final Modifier modifier;
    public final int extraFlags;
    public final int kind;

    /**
     * Parameter order does not match the field order: index is stored as extraFlags and is
     * forwarded as each composable's last argument.
     */
    public ComposableBlockLambda(int changed, int index, int kind, Modifier modifier, Object obj) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = obj;
        this.changedFlags = changed;
        this.extraFlags = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // Kind 0 renders the marketing label, and every other value falls to the subscription
        // block. content must match the type that the chosen branch casts to, or a
        // ClassCastException is thrown.
        switch (kind) {
            case 0:
                ((Integer) flags).intValue();
                // Setting the lowest bit marks this as a forced re-run. updateChangedFlags then
                // adjusts the captured flags before the composable sees them.
                MarketingLabelRectangularKt.MarketingLabelRectangular(this.modifier, (MarketingLabelUiModel) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) flags).intValue();
                LitresSubscriptionLandingOptimalPlanBlockKt.LitresSubscriptionLandingOptimalPlanBlock(this.modifier, (LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
