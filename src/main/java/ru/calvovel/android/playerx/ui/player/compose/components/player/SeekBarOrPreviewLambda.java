/*
 * Dispatches on kind in three ways. Kind 0 recomposes the seek bar with the stored value and the
 * caller's unboxed mask, kind 1 renders the indeterminate download button preview, and any other
 * kind renders the offline subscription benefit block preview. Both preview branches build their
 * flags from the stored value rather than from the invocation argument, and return Unit.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.readerbutton.ui.BuyButtonKt;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionBenefitBlockKt;

public final class SeekBarOrPreviewLambda implements Function2 {
    public final int kind;
    public final int value;

    /**
     * Arguments are (value, kind), so new SeekBarOrPreviewLambda(0, 2) selects the benefit-block
     * preview with flags derived from 0.
     */
    public SeekBarOrPreviewLambda(int value, int kind) {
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
                return PlayerSeekBarViewKt.seekBarRecompose(this.value, composer, intValue);
            case 1:
                // With a stored value of 4, setting bit 0 gives 5, which is then passed through
                // updateChangedFlags.
                int buttonFlags = this.value | 1;
                changed.intValue();
                BuyButtonKt.ButtonDownloadIndeterminatePreview(composer, RecomposeScopeImplKt.updateChangedFlags(buttonFlags));
                return Unit.INSTANCE;
            default:
                // Uses the same derivation as the button branch, so a stored 0 becomes 1 here.
                int benefitFlags = this.value | 1;
                changed.intValue();
                LitresSubscriptionBenefitBlockKt.LitresSubscriptionBenefitBlockOfflinePreview(composer, RecomposeScopeImplKt.updateChangedFlags(benefitFlags));
                return Unit.INSTANCE;
        }
    }
}
