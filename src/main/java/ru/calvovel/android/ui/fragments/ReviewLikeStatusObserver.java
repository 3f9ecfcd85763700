/*
 * Shows a snackbar when the updated review value is a ReviewLikeError, meaning the vote was not
 * sent; any other value is ignored.
 */
package ru.calvovel.android.ui.fragments;

import androidx.lifecycle.Observer;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.ui.fragments.viewmodels.ReviewLikeError;

public final class ReviewLikeStatusObserver implements Observer {
    private final ReviewsListFragment reviewsListFragment;

    public ReviewLikeStatusObserver(ReviewsListFragment reviewsListFragment) {
        this.reviewsListFragment = reviewsListFragment;
    }

    @Override
    public final void onChanged(final Object value) {
        boolean z = value instanceof ReviewLikeError;
        if (z) {
            reviewsListFragment.showSnack(R.string.book_card_review_error_vote_not_sent);
        }
    }
}
