/*
 * Exposes the view model's review-writing-rules action as a no-argument function.
 */
package ru.calvovel.android.solnovio.ui

internal class SolnoVioScreenCollectSolnoVioCallbacksClosure16(
    private val viewModel: SolnoVioViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.openReviewWritingRules()
    }
}
