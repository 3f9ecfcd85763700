/*
 * Function object that forwards each invocation to the view model's onGreatButtonClicked handler.
 */
package ru.calvovel.android.paper.orderdetails.presentation

class WelvoViaDetailsScreenCreateCallbacksClosure2(
    private val viewModel: WelvoViaDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onGreatButtonClicked()
    }
}
