/*
 * Exposes the sorting bottom-sheet visibility change as a one-argument function, forwarding the
 * Boolean.
 */
package ru.calvovel.android.solnovio.ui

internal class SolnoVioScreenCollectSolnoVioCallbacksClosure4(
    private val viewModel: SolnoVioViewModel
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        viewModel.changeSortingTypeBottomSheetVisibility(isVisible)
    }
}
