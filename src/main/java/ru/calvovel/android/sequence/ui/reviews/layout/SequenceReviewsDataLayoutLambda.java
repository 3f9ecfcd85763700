/*
 * Captures the arguments of one ReviewsLazyColumn call and its changed mask. The arguments are the
 * list scroll state, a nested scroll connection, the review data and the review callbacks. When
 * Compose invokes this object with a Composer, it calls ReviewsLazyColumn again with the same
 * objects. The same LazyListState instance is handed back on every restart, so the rebuilt column
 * keeps reading the scroll position held in it.
 */
package ru.calvovel.android.sequence.ui.reviews.layout;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsCallbacks;
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsUiState;

// Re-runs ReviewsLazyColumn when its recompose scope is invalidated.
public final class SequenceReviewsDataLayoutLambda
        implements Function2 {

     public final LazyListState $lazyListState;

     public final NestedScrollConnection $nestedScrollConnection;

     public final SequenceReviewsUiState.SequenceReviewsData $reviewsData;

     public final SequenceReviewsCallbacks $callbacks;

     /**
      * Changed bitmask from the original call. It is reused for each restart instead of the
      * Integer passed to invoke.
      */
     public final int $$changed;

    /**
     * All fields are final, so every restart sees the objects from the call that created this
     * lambda. Newer data arrives only through a new instance.
     */
    public SequenceReviewsDataLayoutLambda(LazyListState lazyListState, NestedScrollConnection nestedScrollConnection, SequenceReviewsUiState.SequenceReviewsData sequenceReviewsData, SequenceReviewsCallbacks sequenceReviewsCallbacks, int changed) {
        this.$lazyListState = lazyListState;
        this.$nestedScrollConnection = nestedScrollConnection;
        this.$reviewsData = sequenceReviewsData;
        this.$callbacks = sequenceReviewsCallbacks;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Composer is taken from the caller at restart time and never stored in a field. The
        // unboxed Integer that follows is discarded.
        androidx.compose.runtime.Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 0 turns a saved mask of 0 into 1 before updateChangedFlags adjusts it for
        // the restarted ReviewsLazyColumn.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LazyListState lazyListState = this.$lazyListState;
        NestedScrollConnection nestedScrollConnection = this.$nestedScrollConnection;
        SequenceReviewsUiState.SequenceReviewsData sequenceReviewsData = this.$reviewsData;
        SequenceReviewsDataLayoutKt.ReviewsLazyColumn(lazyListState, nestedScrollConnection, sequenceReviewsData, this.$callbacks, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
