/*
 * Holds two untyped payloads and uses caseIndex to pick which composable to call with them when
 * invoked with a Composer. Case 0 treats them as a wide navigation rail override and its scope.
 * Every other index treats them as an annual price and its promocode data. Both paths ignore the
 * Integer argument and build the mask from changedFlags with bit 0 set.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedDravaZoItemPricesKt;
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice;
import ru.calvovel.android.dravazo.presentation.model.SubscriptionPlanPromocodeData;

public final class SwitchableComposableLambda implements Function2 {
    public final int caseIndex;
    /**
     * Typed as Object so one class can serve both cases. The casts in invoke throw
     * ClassCastException if the payloads do not match caseIndex, and they do so only when invoked,
     * not at construction.
     */
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * The parameter order (changedFlags, first, caseIndex, second) differs from the field order.
     */
    public SwitchableComposableLambda(int changedFlags, Object first, int caseIndex, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                DefaultWideNavigationRailOverride defaultWideNavigationRailOverride = (DefaultWideNavigationRailOverride) this.first;
                WideNavigationRailOverrideScope wideNavigationRailOverrideScope = (WideNavigationRailOverrideScope) this.second;
                // Read only. WideNavigationRail is called on the captured first payload, not on
                // this INSTANCE.
                DefaultWideNavigationRailOverride defaultWideNavigationRailOverride2 = DefaultWideNavigationRailOverride.INSTANCE;
                defaultWideNavigationRailOverride.WideNavigationRail(wideNavigationRailOverrideScope, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) arg1;
                ((Integer) arg2).intValue();
                ShortennedDravaZoItemPricesKt.AnnuallyPriceWithPromocodeBlock((DravaZoItemPrice.RenewablePrice.AnnuallyPrice) this.first, (SubscriptionPlanPromocodeData) this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
