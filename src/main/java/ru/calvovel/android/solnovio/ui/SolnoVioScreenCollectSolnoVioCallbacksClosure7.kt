/*
 * Exposes the view model's load-more-reviews action as a no-argument function.
 */
package ru.calvovel.android.solnovio.ui

internal class SolnoVioScreenCollectSolnoVioCallbacksClosure7(
    private val viewModel: SolnoVioViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadMoreReviews()
    }
}
