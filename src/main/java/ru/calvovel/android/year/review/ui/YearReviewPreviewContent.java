/*
 * Repeats one of two preview composables, chosen by kind. Kind 0 calls
 * YearReviewLargeViewHolderLayoutPreview, and every other value calls
 * LitresSubscriptionLandingTopBlockPreview. Both receive the Composer given to invoke and the
 * stored changed value with bit 0 set, passed through updateChangedFlags; the int argument to
 * invoke is only unboxed.
 */
package ru.calvovel.android.year.review.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTariffListTopBlockKt;

public final class YearReviewPreviewContent implements Function2 {
    public final int kind;
    public final int changed;

    /**
     * Parameters come as changed then kind, the reverse of the order in which the fields are
     * declared.
     */
    public YearReviewPreviewContent(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                TextStyle textStyle = YearReviewLargeViewHolderLayoutKt.textStyle;
                YearReviewLargeViewHolderLayoutKt.YearReviewLargeViewHolderLayoutPreview(composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default:
                LitresSubscriptionLandingTariffListTopBlockKt.LitresSubscriptionLandingTopBlockPreview(composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }

    }
}
