/*
 * Click listener that asks a review item to open comment writing for its bound review. It sends a
 * WriteComment action carrying the review id through the holder's onAction, and does nothing when
 * no review is bound.
 */
package app.ui.clicks3;

import android.view.View;

import ru.calvovel.android.bookcard.domain.generator.review.IdReviewItem;
import ru.calvovel.android.bookcard.presentation.reviews.items.review.ReviewItemViewHolder;
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction;

public final class ReviewWriteCommentClickListener implements View.OnClickListener {
    public final ReviewItemViewHolder holder;

    public ReviewWriteCommentClickListener(ReviewItemViewHolder reviewItemViewHolder) {
        this.holder = reviewItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ReviewItemViewHolder reviewItemViewHolder = this.holder;
        IdReviewItem reviewItem = reviewItemViewHolder.review;
        // The review is read at click time, so the id is that of the review bound when the tap
        // happens, not when the listener was made.
        if (reviewItem != null) {
            reviewItemViewHolder.onAction.invoke(new ReviewAction.ReviewActionWithId.WriteComment(reviewItem.getId()));
        }
    }
}
