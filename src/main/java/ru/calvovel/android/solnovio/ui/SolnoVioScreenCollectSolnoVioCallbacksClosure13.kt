/*
 * Exposes the view model's dislike action as a three-argument function, forwarding review id,
 * dislike flag and type.
 */
package ru.calvovel.android.solnovio.ui

import ru.calvovel.android.reviews.ui.compose.ReviewType

internal class SolnoVioScreenCollectSolnoVioCallbacksClosure13(
    private val viewModel: SolnoVioViewModel
) : (Long, Boolean, ReviewType) -> Unit {
    /**
     * The Boolean goes straight to dislikeReview.
     */
    override fun invoke(reviewId: Long, isDisliked: Boolean, reviewType: ReviewType) {
        viewModel.dislikeReview(reviewId, isDisliked, reviewType)
    }
}
