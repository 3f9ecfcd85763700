/*
 * Suspend function object that sends a cancel-flow result code to the view model's router and
 * analytics. Code 2 opens store subscriptions, and codes 0 and 3 lead to the success result. Any
 * other code is ignored, and the scope argument is not used.
 */
package ru.calvovel.android.belverex.cancel.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

class BelverexCancelInterviewViewModelProcessResultClosure(
    private val resultCode: Int,
    private val viewModel: BelverexCancelInterviewViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Result codes of the cancel flow: 2 opens store subscriptions, 0 and 3 finish successfully
        when (resultCode) {
            2 -> {
                viewModel.belverexCancelFlowRouter.showGooglePlaySubscriptions()
            }
            0,
            3 -> {
                // Analytics is logged before the success result is shown, and that result receives
                // the original code, 0 or 3.
                viewModel.logAnalyticEvent(
                    viewModel.belverexCancelFlowAnalytics::onBelverexProlongationDisabled
                )
                viewModel.belverexCancelFlowRouter.showSuccessResult(resultCode)
            }
        }
    }
}
