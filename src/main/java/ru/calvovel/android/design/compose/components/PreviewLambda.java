/*
 * Re-runs one of two previews picked by a stored index: index 0 shows the no-network error state,
 * and every other index shows the dark-theme coupon redeem block.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.features.coupons.ui.layouts.InputCouponToRedeemBlockKt;

public final class PreviewLambda implements Function2 {
    public final int previewIndex;
    public final int flags;

    public PreviewLambda(int flags, int previewIndex) {
        this.previewIndex = previewIndex;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int previewIndex = this.previewIndex;
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        int flags = this.flags;
        // Selects which preview composable gets recomposed.
        switch (previewIndex) {
            case 0:
                // Both branches pass the stored flags with bit 0 set, forcing the preview body to
                // run. The incoming changed value is unboxed but unused, and it must be a non-null
                // Integer.
                CommonErrorStateKt.CommonErrorStateNoNetworkPreview(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                InputCouponToRedeemBlockKt.RedeemCouponBlockDarkThemePreview(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
