/*
 * Click handler for a review's dislike action. It forwards the review id, whether the current
 * reaction is already DISLIKED, and the review type to the onDislikeClick callback held in the
 * captured callbacks. Clicks on the user's own review, where state.isMine() is true, do nothing.
 * Id and flag are boxed to fit the callback's generic signature.
 */
package app.reviews.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.core.models.review.UserReviewReaction;
import ru.calvovel.android.reviews.ui.compose.ReviewType;
import ru.calvovel.android.reviews.ui.compose.item.ReviewActionBlockUiState;
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks;

public final class ReviewDislikeClick implements Function0<Unit> {
    public final ReviewItemCallbacks callbacks;
    public final long reviewId;
    public final ReviewActionBlockUiState state;
    public final ReviewType type;

    public ReviewDislikeClick(ReviewActionBlockUiState reviewActionBlockUiState, ReviewItemCallbacks reviewItemCallbacks, long reviewId, ReviewType reviewType) {
        this.state = reviewActionBlockUiState;
        this.callbacks = reviewItemCallbacks;
        this.reviewId = reviewId;
        this.type = reviewType;
    }

    @Override
    public final Unit invoke() {
        if (!this.state.isMine()) {
            ReviewItemCallbacks reviewItemCallbacks = this.callbacks;
            long reviewId = this.reviewId;
            // The flag describes the reaction before the click. For example, an already disliked
            // review sends true, while a liked or unreacted one sends false.
            boolean disliked = this.state.getReaction() == UserReviewReaction.DISLIKED;
            ReviewType reviewType = this.type;
            reviewItemCallbacks.getOnDislikeClick().invoke(Long.valueOf(reviewId), Boolean.valueOf(disliked), reviewType);
        }
        return Unit.INSTANCE;
    }
}
