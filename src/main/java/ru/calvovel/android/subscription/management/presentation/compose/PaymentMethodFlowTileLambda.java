/*
 * Calls PaymentMethodTile again inside a FlowRowScope with the selection, enabled and recommended
 * flags, the payment method and the click callback, all captured at construction. The call goes
 * through a Function2 that takes a composer and a changed mask.
 */
package ru.calvovel.android.subscription.management.presentation.compose;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel;

public final class PaymentMethodFlowTileLambda implements Function2 {
    public final FlowRowScope scope;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final PaymentMethodUiModel paymentMethod;
    public final Function0 onClick;
    public final boolean isRecommended;
    /**
     * The changed mask captured with the arguments; invoke uses it instead of the value it
     * receives.
     */
    public final int changed;

    /**
     * The three boolean flags sit in different positions here (isSelected, isEnabled, then
     * isRecommended last), so swapping two of them would still compile and change what the tile
     * shows.
     */
    public PaymentMethodFlowTileLambda(FlowRowScope scope, boolean isSelected, boolean isEnabled, PaymentMethodUiModel paymentMethod, Function0 onClick, boolean isRecommended, int changed) {
        this.scope = scope;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.paymentMethod = paymentMethod;
        this.onClick = onClick;
        this.isRecommended = isRecommended;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Arguments keep the constructor order. Bit 0 is set on the captured mask so Compose runs
        // the tile rather than skipping it.
        LitresSubscriptionManagementTilesKt.PaymentMethodTile(this.scope, this.isSelected, this.isEnabled, this.paymentMethod, this.onClick, this.isRecommended, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
