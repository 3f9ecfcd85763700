/*
 * Replays one of three parameterless previews, chosen by a stored integer. The only other captured
 * value is the changed flags, and each branch forces bit 0 on them before calling its preview.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.SubscribeButtonKt;
import ru.calvovel.android.year.review.ui.YearReviewSmallViewHolderLayoutKt;

public final class OfferPreviewContent implements Function2 {
    public final int changed;
    /**
     * Only 0 and 1 are matched explicitly. Every other value falls through to the year-review
     * preview.
     */
    public final int variant;

    public OfferPreviewContent(int changed, int variant) {
        this.changed = changed;
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // variant picks which preview is recomposed
        switch (this.variant) {
            // Variant 0 selects the one-time price block preview.
            case 0:
                DravaZoItemCommonsKt.DravaZoOneTimePriceBlockPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variant 1 selects the unsubscribed primary subscribe-button preview.
            case 1:
                SubscribeButtonKt.SubsButtonPreviewPrimaryUnSubscribed(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Reached for any variant other than 0 or 1, for example 2 or -1.
            default:
                YearReviewSmallViewHolderLayoutKt.YearReviewSmallViewHolderLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
