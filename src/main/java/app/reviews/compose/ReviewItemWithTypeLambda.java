/*
 * Repeats a ReviewItemContent composable call with the captured review state, callbacks, review
 * type and a boolean. It differs from the plain review item lambda only by the extra ReviewType
 * argument.
 */
package app.reviews.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reviews.ui.compose.ReviewType;
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks;
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemKt;
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState;

public final class ReviewItemWithTypeLambda implements Function2 {

    public final ReviewUiState uiState;

    public final ReviewItemCallbacks callbacks;

    public final ReviewType reviewType;

    /**
     * Forwarded as ReviewItemContent's fourth argument, right after the review type.
     */
    public final boolean flag;

    public ReviewItemWithTypeLambda(ReviewUiState uiState, ReviewItemCallbacks callbacks, ReviewType reviewType, boolean flag, int changedFlags) {
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.reviewType = reviewType;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    /**
     * Assigned in the constructor even though it is declared below it, and read only by invoke.
     */
    public final int changedFlags;

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 turns a captured 8 into 9 before updateChangedFlags rewrites the mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ReviewItemKt.ReviewItemContent(this.uiState, this.callbacks, this.reviewType, this.flag, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
