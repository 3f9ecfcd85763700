/*
 * Click handler for a review's like action. Unless the review belongs to the user
 * (state.isMine()), it calls the captured callbacks' onLikeClick with the review id, whether the
 * current reaction is LIKED, and the review type. Id and flag are boxed to Long and Boolean to fit
 * the callback's generic signature.
 */
package app.reviews.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.core.models.review.UserReviewReaction;
import ru.calvovel.android.reviews.ui.compose.ReviewType;
import ru.calvovel.android.reviews.ui.compose.item.ReviewActionBlockUiState;
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks;

public final class ReviewLikeClick implements Function0<Unit> {
    public final ReviewItemCallbacks callbacks;
    public final long reviewId;
    public final ReviewActionBlockUiState state;
    public final ReviewType type;

    public ReviewLikeClick(ReviewActionBlockUiState reviewActionBlockUiState, ReviewItemCallbacks reviewItemCallbacks, long reviewId, ReviewType reviewType) {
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
            // For example, a review the user already liked sends true, while DISLIKED or no
            // reaction sends false.
            boolean liked = this.state.getReaction() == UserReviewReaction.LIKED;
            ReviewType reviewType = this.type;
            reviewItemCallbacks.getOnLikeClick().invoke(Long.valueOf(reviewId), Boolean.valueOf(liked), reviewType);
        }
        return Unit.INSTANCE;
    }
}
