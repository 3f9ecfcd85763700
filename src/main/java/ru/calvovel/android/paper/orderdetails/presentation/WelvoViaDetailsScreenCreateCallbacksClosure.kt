/*
 * Function object that forwards each invocation to the view model's back-button handler.
 */
package ru.calvovel.android.paper.orderdetails.presentation

class WelvoViaDetailsScreenCreateCallbacksClosure(
    private val viewModel: WelvoViaDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onBackButtonClicked()
    }
}
