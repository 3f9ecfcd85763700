/*
 * Calls PaymentMethodTileContent again inside a ColumnScope with the captured selection, enabled
 * and recommended flags, payment method and click callback. This is the column counterpart of the
 * flow-row payment tile and is exposed as a Function2 of composer and changed mask.
 */
package ru.calvovel.android.subscription.management.presentation.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel;

public final class PaymentMethodTileLambda implements Function2 {
    public final ColumnScope columnScope;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final PaymentMethodUiModel paymentMethod;
    public final Function0 onClick;
    public final boolean isRecommended;
    /**
     * The changed mask from construction; invoke passes it on in place of the mask it receives.
     */
    public final int changed;

    /**
     * All three flags are booleans, so the compiler cannot catch a swap among isSelected,
     * isEnabled and isRecommended; keep them in this order.
     */
    public PaymentMethodTileLambda(ColumnScope columnScope, boolean isSelected, boolean isEnabled, PaymentMethodUiModel paymentMethod, Function0 onClick, boolean isRecommended, int changed) {
        this.columnScope = columnScope;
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
        // Bit 0 set on the captured mask forces the content to be composed. The incoming changed
        // argument is ignored.
        LitresSubscriptionManagementTilesKt.PaymentMethodTileContent(this.columnScope, this.isSelected, this.isEnabled, this.paymentMethod, this.onClick, this.isRecommended, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
