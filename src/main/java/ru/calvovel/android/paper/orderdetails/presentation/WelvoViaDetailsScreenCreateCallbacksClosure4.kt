/*
 * Function object that forwards each invocation to the view model's first-visible-content handler.
 */
package ru.calvovel.android.paper.orderdetails.presentation

class WelvoViaDetailsScreenCreateCallbacksClosure4(
    private val viewModel: WelvoViaDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onContentFirstVisible()
    }
}
