/*
 * Reloads the book card's reviews after a fragment result, but only when the bundle flags a like
 * or dislike and not otherwise. The request key is ignored.
 */
package ru.calvovel.android.bookcard.presentation.ui

import android.os.Bundle

internal class ReviewsResultListener(
    private val fragment: BookCardFragment,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("ReviewsListsFragment.LIKE_DISLIKE_REVIEW_RESULT", false)) {
            fragment.viewModel.loadReviews()
        }
    }
}
