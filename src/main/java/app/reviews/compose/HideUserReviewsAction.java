/*
 * Zero-argument action that reports a hide-user-reviews request through the item callbacks, using
 * the header's user id and the captured review type, and then runs a completion function.
 */
package app.reviews.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reviews.ui.compose.ReviewType;
import ru.calvovel.android.reviews.ui.compose.item.ReviewHeaderUiState;
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks;

public final class HideUserReviewsAction implements Function0 {

    public final ReviewItemCallbacks callbacks;

    public final ReviewHeaderUiState uiState;

    public final ReviewType reviewType;

    public final Function0 onComplete;

    public HideUserReviewsAction(ReviewItemCallbacks callbacks, ReviewHeaderUiState uiState, ReviewType reviewType, Function0 onComplete) {
        this.callbacks = callbacks;
        this.uiState = uiState;
        this.reviewType = reviewType;
        this.onComplete = onComplete;
    }

    @Override 
    public final Object invoke() {
        // The user id is read from uiState on each invoke, not at construction.
        this.callbacks.getOnHideUserReviews().invoke(this.uiState.getUserId(), this.reviewType);
        // Runs only after the hide callback returns, so if that callback throws, onComplete is
        // skipped.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
