/*
 * Function object that forwards each invocation to the view model's UI-action-consumed handler.
 */
package ru.calvovel.android.paper.orderdetails.presentation

class WelvoViaDetailsScreenCreateCallbacksClosure5(
    private val viewModel: WelvoViaDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onUiActionConsumed()
    }
}
