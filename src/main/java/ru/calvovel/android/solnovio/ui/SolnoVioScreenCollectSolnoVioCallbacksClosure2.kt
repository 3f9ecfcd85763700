/*
 * Exposes the view model's reload of SolnoVio info as a no-argument function.
 */
package ru.calvovel.android.solnovio.ui

internal class SolnoVioScreenCollectSolnoVioCallbacksClosure2(
    private val viewModel: SolnoVioViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadSolnoVioInfo()
    }
}
