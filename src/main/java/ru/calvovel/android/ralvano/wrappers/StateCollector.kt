/*
 * Receives each state emitted by the wrapped handler and passes states that have a step to
 * processState for failure logging. A terminal state cancels the wrapper's job, which ends this
 * collection.
 */
package ru.calvovel.android.ralvano.wrappers

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.logger.Logger

internal class StateCollector(
    private val logger: Logger,
    private val handler: GrayLogWrapperStateHandler,
) : FlowCollector<AttachUserPhoneState> {

    override suspend fun emit(value: AttachUserPhoneState) {
        // SelectionCountry is passed on too, but processState logs only for the three
        // WaitingActions step types. None is skipped.
        when (value) {
            is AttachUserPhoneState.ConfirmNumber -> {
                processState(value, value.step, logger)
            }
            is AttachUserPhoneState.SelectionCountry -> {
                processState(value, value.step, logger)
            }
            is AttachUserPhoneState.InputPhoneNumber -> {
                processState(value, value.step, logger)
            }

            is AttachUserPhoneState.Terminal -> handler.job.cancel()
            is AttachUserPhoneState.VerifyOtp -> {
                processState(value, value.step, logger)
            }
            is AttachUserPhoneState.None -> Unit
        }
    }
}
