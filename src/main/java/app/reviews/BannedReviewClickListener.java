/*
 * Sends the ShowBannedInfo review action through the holder's action callback whenever the bound
 * view is clicked.
 */
package app.reviews;

import android.view.View;

import ru.calvovel.android.bookcard.presentation.reviews.items.bannedreview.BannedReviewViewHolder;
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction;

public final class BannedReviewClickListener implements View.OnClickListener {
    public final BannedReviewViewHolder holder;

    public BannedReviewClickListener(BannedReviewViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; the same singleton action is sent on every click.
        this.holder.actionCallback.invoke(ReviewAction.ShowBannedInfo.INSTANCE);
    }
}
