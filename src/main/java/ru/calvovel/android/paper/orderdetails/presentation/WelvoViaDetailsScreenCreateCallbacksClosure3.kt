/*
 * Function object that forwards each invocation to the view model's retry handler.
 */
package ru.calvovel.android.paper.orderdetails.presentation

class WelvoViaDetailsScreenCreateCallbacksClosure3(
    private val viewModel: WelvoViaDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onRetryClicked()
    }
}
