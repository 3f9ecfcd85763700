/*
 * Captures a tariff list state and a modifier with both bitmasks. It calls
 * LitresSubscriptionLandingTariffListTopBlock with them again whenever the runtime reaches the
 * typed invoke through the Function2 bridge.
 */
package app.subscription.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTariffListTopBlockKt;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState;

/* Restart lambda: recomposes LitresSubscriptionLandingTariffListTopBlock with the captured arguments. */
public final class TariffListTopBlockContent implements Function2 {
    /**
     * Final reference, so every re-run of this instance receives this same tariff list object.
     */
    public final LitresSubscriptionLandingTopItemUiState.TariffList $tariffList;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public TariffListTopBlockContent(LitresSubscriptionLandingTopItemUiState.TariffList tariffList, Modifier modifier, int changed, int defaultMask) {
        this.$tariffList = tariffList;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Casts and unboxes the raw runtime arguments. Unit.INSTANCE is returned because Function2
        // must return an Object.
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The stored flags are passed with bit 0 set and normalised, followed by the unchanged
        // default mask.
        LitresSubscriptionLandingTariffListTopBlockKt.LitresSubscriptionLandingTariffListTopBlock(this.$tariffList, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
