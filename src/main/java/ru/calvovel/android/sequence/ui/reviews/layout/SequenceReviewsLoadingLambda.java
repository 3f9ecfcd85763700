/*
 * Keeps the height and changed mask from a LoadingBox call. When Compose invokes this object with
 * a Composer, it calls LoadingBox again with that same height and a refreshed flags value.
 */
package ru.calvovel.android.sequence.ui.reviews.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-runs LoadingBox when its recompose scope is invalidated.
public final class SequenceReviewsLoadingLambda
        implements Function2 {

     /**
      * The float is fixed at construction, so a new height reaches LoadingBox only through a fresh
      * call from its parent.
      */
     public final float $learnToReadsHeight;

     public final int $$changed;

    public SequenceReviewsLoadingLambda(float height, int changed) {
        $learnToReadsHeight = height;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The Integer argument is ignored. The saved mask with bit 0 set goes through
        // updateChangedFlags instead.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SequenceReviewsLoadingLayoutKt.LoadingBox(this.$learnToReadsHeight, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
