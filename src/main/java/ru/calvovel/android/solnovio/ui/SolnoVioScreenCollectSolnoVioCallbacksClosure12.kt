/*
 * Exposes the view model's like action as a three-argument function, forwarding review id, like
 * flag and type.
 */
package ru.calvovel.android.solnovio.ui

import ru.calvovel.android.reviews.ui.compose.ReviewType

internal class SolnoVioScreenCollectSolnoVioCallbacksClosure12(
    private val viewModel: SolnoVioViewModel
) : (Long, Boolean, ReviewType) -> Unit {
    /**
     * The Boolean goes straight to likeReview.
     */
    override fun invoke(reviewId: Long, isLiked: Boolean, reviewType: ReviewType) {
        viewModel.likeReview(reviewId, isLiked, reviewType)
    }
}
