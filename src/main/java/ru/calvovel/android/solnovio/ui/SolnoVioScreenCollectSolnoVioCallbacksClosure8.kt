/*
 * Exposes the view model's report action as a one-argument function taking a review id.
 */
package ru.calvovel.android.solnovio.ui

internal class SolnoVioScreenCollectSolnoVioCallbacksClosure8(
    private val viewModel: SolnoVioViewModel
) : (Long) -> Unit {
    override fun invoke(reviewId: Long) {
        viewModel.reportReview(reviewId)
    }
}
