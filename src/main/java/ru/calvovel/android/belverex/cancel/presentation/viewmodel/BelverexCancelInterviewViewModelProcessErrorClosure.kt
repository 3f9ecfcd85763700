/*
 * Suspend function object that handles an error result code from the cancel interview. Code 1
 * shows an error event with the deactivation string and then stops loading. Any other code does
 * nothing, and the scope argument is not used.
 */
package ru.calvovel.android.belverex.cancel.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

class BelverexCancelInterviewViewModelProcessErrorClosure(
    private val resultCode: Int,
    private val viewModel: BelverexCancelInterviewViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only the deactivation error code is reported to the user
        when (resultCode) {
            1 -> {
                viewModel.shootEvent(
                    BelverexCancelInterviewEvents.ErrorEvent(
                        ru.calvovel.android.strings.R.string.deactivate_prolong_error
                    )
                )
                // The loading state is cleared only after the error event has been shot.
                viewModel.setState(BelverexCancelInterviewState.StopLoading)
            }
        }
    }
}
