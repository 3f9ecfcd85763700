/*
 * Exposes the view model's chapter-choosing click handler as a no-argument function.
 */
package ru.calvovel.android.solnovio.ui

internal class SolnoVioScreenCollectSolnoVioCallbacksClosure3(
    private val viewModel: SolnoVioViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onChooseChapterClick()
    }
}
