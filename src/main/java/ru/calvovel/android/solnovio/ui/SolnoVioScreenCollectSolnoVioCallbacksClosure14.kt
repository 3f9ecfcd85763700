/*
 * Exposes the view model's reply action as a function taking a review id and text.
 */
package ru.calvovel.android.solnovio.ui

internal class SolnoVioScreenCollectSolnoVioCallbacksClosure14(
    private val viewModel: SolnoVioViewModel
) : (Long, String) -> Unit {
    override fun invoke(reviewId: Long, text: String) {
        viewModel.replyReview(reviewId, text)
    }
}
