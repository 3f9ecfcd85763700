/*
 * Watches the review vote status and shows a snackbar saying the vote was not sent when the status
 * is a ReviewLikeError; every other status is ignored.
 */
package ru.calvovel.android.ui.fragments;

import androidx.lifecycle.Observer;

import ru.calvovel.android.R;
import ru.calvovel.android.ui.fragments.viewmodels.ReviewLikeError;
import ru.calvovel.android.ui.fragments.viewmodels.ReviewLikeStatus;

public final class ReviewLikeObserver implements Observer<ReviewLikeStatus> {
    public final ReviewsListFragment reviewsFragment;

    public ReviewLikeObserver(ReviewsListFragment reviewsFragment) {
        this.reviewsFragment = reviewsFragment;
    }

    @Override
    public void onChanged(ReviewLikeStatus reviewLikeStatus) {
        // instanceof is false for null, so a null status shows no message.
        if (reviewLikeStatus instanceof ReviewLikeError) {
            reviewsFragment.showSnack(R.string.book_card_review_error_vote_not_sent);
        }
    }
}
