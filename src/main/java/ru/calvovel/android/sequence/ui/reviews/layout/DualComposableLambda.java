/*
 * Stores three arguments and the changed mask of a composable call, so that Compose can invoke
 * this object to restart that call on recomposition. invoke receives the Composer plus an Integer
 * and casts the stored objects for the target selected by $variant. It then recomputes the changed
 * flags, calls the composable again and returns Unit. Variant 0 rebuilds SequenceReviewsDataLayout
 * from review data, review callbacks and an action handler. Every other value rebuilds
 * CumulativeDiscountBlock from a discount model, subscription callbacks and subscription screen
 * data.
 */
package ru.calvovel.android.sequence.ui.reviews.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsCallbacks;
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsUiState;
import ru.calvovel.android.subscription.common.presentation.model.CumulativeDiscountUiModel;
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionBonusBlocksKt;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks;

// Restart lambda shared by two composables; $variant selects which one is re-run.
public final class DualComposableLambda
        implements Function2 {

     public final int $variant;

     public final Object $firstArg;

     public final Object $secondArg;

     /**
      * Holds a Function1 action handler for variant 0, or subscription screen data for every other
      * variant.
      */
     public final Object $thirdArg;

     public final int $$changed;

    /**
     * The arguments are stored without any type check. A mismatch with variant shows up only as a
     * ClassCastException inside invoke.
     */
    public DualComposableLambda(Object firstArg, Object secondArg, Object thirdArg, int changed, int variant) {
        $variant = variant;
        $firstArg = firstArg;
        $secondArg = secondArg;
        $thirdArg = thirdArg;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch ($variant) {
            case 0:
                {
                    SequenceReviewsUiState.SequenceReviewsData sequenceReviewsData = (SequenceReviewsUiState.SequenceReviewsData) this.$firstArg;
                    SequenceReviewsCallbacks callbacks = (SequenceReviewsCallbacks) this.$secondArg;
                    Function1 onAction = (Function1) this.$thirdArg;
                    androidx.compose.runtime.Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    // ORing with 1 sets the lowest bit of the saved mask, so a saved 6 becomes 7,
                    // before updateChangedFlags prepares it for the restarted call. The Integer
                    // passed to invoke is ignored.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    SequenceReviewsDataLayoutKt.SequenceReviewsDataLayout(sequenceReviewsData, callbacks, onAction, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Covers every variant except 0, so a value of 1, 2 or any other number all lead to
            // CumulativeDiscountBlock.
            default:
                {
                    CumulativeDiscountUiModel discount = (CumulativeDiscountUiModel) this.$firstArg;
                    LitresSubscriptionManagementCallbacks callbacks = (LitresSubscriptionManagementCallbacks) this.$secondArg;
                    LitresSubscriptionManagementUiState.Data data = (LitresSubscriptionManagementUiState.Data) this.$thirdArg;
                    androidx.compose.runtime.Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    LitresSubscriptionBonusBlocksKt.CumulativeDiscountBlock(discount, callbacks, data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
