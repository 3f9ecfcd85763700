/*
 * Restart block that re-runs the redeeming-error preview; besides the Compose changed flags, it
 * captures nothing.
 */
package ru.calvovel.android.features.coupons.ui.layouts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RedeemingErrorLayoutPreviewLambda implements Function2 {
    public final int changed;

    public RedeemingErrorLayoutPreviewLambda(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming int is ignored; the stored flags, with the lowest bit set, go through
        // updateChangedFlags.
        RedeemingErrorLayoutKt.RedeemingErrorLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
