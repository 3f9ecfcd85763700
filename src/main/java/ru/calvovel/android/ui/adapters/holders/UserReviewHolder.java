/*
 * Shows the reviewer's own rating on the inherited ratingBar, hiding the bar when the review has
 * no user rating.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.view.View;

public class UserReviewHolder extends ReviewHolder {

    public UserReviewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setUpRating() {
        // With no review bound, the bar keeps whatever state it already had.
        if (review != null) {
            if (review.getUserRating() != null) {
                ratingBar.setVisibility(View.VISIBLE);
                // The rating is turned into an int before it reaches the bar.
                ratingBar.setRating(review.getUserRating().intValue());
            } else {
                ratingBar.setVisibility(View.GONE);
            }
        }
    }
}
