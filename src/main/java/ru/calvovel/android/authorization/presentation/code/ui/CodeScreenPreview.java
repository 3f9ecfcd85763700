/*
 * Replays one of five preview or layout composables, chosen by the stored variant, and hands each
 * the same adjusted change mask. Cases 0 to 3 each map to one preview. Any other value, including
 * negatives and numbers above 3, falls to the divider of the info-for-login layout.
 */
package ru.calvovel.android.authorization.presentation.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.BonusesGainLabelKt;
import ru.calvovel.android.design.compose.components.LitresTopAppBarKt;
import ru.calvovel.android.features.coupons.ui.layouts.CouponRedeemedLayoutKt;
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginLayoutKt;

public final class CodeScreenPreview implements Function2 {
    // Selects which preview this lambda calls
    public final int variant;
    public final int changed;

    /**
     * As in the other preview lambdas, the mask comes first and the selector second, so new
     * CodeScreenPreview(0, 2) replays PreviewTopAppBar with a mask of 0.
     */
    public CodeScreenPreview(int i, int i2) {
        this.variant = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch applies the same transformation to this mask: for a stored 0, the value
        // passed to updateChangedFlags is 1.
        int i = this.changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                InputAuthCodeLayoutKt.InputAuthCodeLayoutMailPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            case 1:
                BonusesGainLabelKt.BonusGainLabelDarkThemePreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            case 2:
                LitresTopAppBarKt.PreviewTopAppBar(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            case 3:
                CouponRedeemedLayoutKt.CouponRedeemedWithEmptyCouponLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            // Any unlisted variant lands here. A value of 4, or of 7, draws InfoForLoginDivider.
            default:
                InfoForLoginLayoutKt.InfoForLoginDivider(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
