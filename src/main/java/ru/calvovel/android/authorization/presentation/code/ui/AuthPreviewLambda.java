/*
 * Replays one of two preview composables with a stored change mask. The variant decides which
 * preview runs: variant 0 draws the phone variant of the code input preview, and any other value
 * draws the subscription bonus benefit preview.
 */
package ru.calvovel.android.authorization.presentation.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionBenefitBlockKt;

public final class AuthPreviewLambda implements Function2 {
    // Selects which preview this lambda calls
    public final int variant;
    public final int changed;

    /**
     * The first constructor parameter is the change mask and the second is the selector, the
     * reverse of the order the fields are declared in.
     */
    public AuthPreviewLambda(int i, int i2) {
        this.variant = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The mask is read once, and in both branches it gets its low bit set and goes through
        // updateChangedFlags.
        int i = this.changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                InputAuthCodeLayoutKt.InputAuthCodeLayoutPhonePreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            default:
                LitresSubscriptionBenefitBlockKt.LitresSubscriptionBenefitBlockBonusPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
