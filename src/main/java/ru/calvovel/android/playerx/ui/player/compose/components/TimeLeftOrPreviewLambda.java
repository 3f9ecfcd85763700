/*
 * Chooses between two composable calls by kind. Kind 0 recomposes the time-left view with the
 * stored value and the caller's unboxed mask. Any other kind renders the subscription tariff-list
 * top-block preview with flags derived from the stored value, and returns Unit.
 */
package ru.calvovel.android.playerx.ui.player.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTariffListTopBlockKt;

public final class TimeLeftOrPreviewLambda implements Function2 {
    public final int kind;
    public final int value;

    /**
     * Arguments are (value, kind), the reverse of field order.
     */
    public TimeLeftOrPreviewLambda(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                int intValue = changed.intValue();
                return PlayerTimeLeftViewKt.timeLeftRecompose(this.value, composer, intValue);
            default:
                // Setting bit 0 turns a stored 0 into 1 and a stored 6 into 7, and the result
                // passes through updateChangedFlags before it reaches the preview.
                int flags = this.value | 1;
                changed.intValue();
                LitresSubscriptionLandingTariffListTopBlockKt.LitresSubscriptionLandingTariffListTopBlockPreview(composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
        }
    }
}
