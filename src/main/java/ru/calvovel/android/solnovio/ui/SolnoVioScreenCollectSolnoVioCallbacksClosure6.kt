/*
 * Exposes the view model's add-comment click handler as a no-argument function.
 */
package ru.calvovel.android.solnovio.ui

internal class SolnoVioScreenCollectSolnoVioCallbacksClosure6(
    private val viewModel: SolnoVioViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onAddCommentClick()
    }
}
