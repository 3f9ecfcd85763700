/*
 * Exposes the view model's text-expandability handling as a three-argument function that forwards
 * the review id, flag and type.
 */
package ru.calvovel.android.solnovio.ui

import ru.calvovel.android.reviews.ui.compose.ReviewType

internal class SolnoVioScreenCollectSolnoVioCallbacksClosure11(
    private val viewModel: SolnoVioViewModel
) : (Long, Boolean, ReviewType) -> Unit {
    /**
     * The Boolean goes through as given.
     */
    override fun invoke(reviewId: Long, canTextExpand: Boolean, reviewType: ReviewType) {
        viewModel.handleCanTextExpandInReview(reviewId, canTextExpand, reviewType)
    }
}
