/*
 * Exposes the view model's expand handling as a two-argument function, passing the review id and
 * review type through unchanged.
 */
package ru.calvovel.android.solnovio.ui

import ru.calvovel.android.reviews.ui.compose.ReviewType

internal class SolnoVioScreenCollectSolnoVioCallbacksClosure10(
    private val viewModel: SolnoVioViewModel
) : (Long, ReviewType) -> Unit {
    override fun invoke(reviewId: Long, reviewType: ReviewType) {
        viewModel.handleOnExpandClick(reviewId, reviewType)
    }
}
