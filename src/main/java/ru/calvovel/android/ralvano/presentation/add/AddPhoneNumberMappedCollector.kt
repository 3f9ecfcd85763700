/*
 * Bridges phone-attach states into the view model. For each phone input state, the timer is
 * adjusted first and the UI state is replaced next. Downstream gets its Unit signal only after
 * both, so a collector that reacts to Unit reads the new state.
 */
package ru.calvovel.android.ralvano.presentation.add

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import ru.calvovel.android.ralvano.AttachUserPhoneState

// Syncs the retry timer and UI state with each phone input state and emits Unit for it; other states are skipped.
class AddPhoneNumberMappedCollector(
    private val collector: FlowCollector<Unit>,
    private val model: AddPhoneNumberViewModel
) : FlowCollector<AttachUserPhoneState> {
    override suspend fun emit(value: AttachUserPhoneState) = when (value) {
        is AttachUserPhoneState.InputPhoneNumber -> {
            when (val step = value.step) {
                is AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions -> {
                    when (val failure = step.failure) {
                        is AttachUserPhoneState.InputPhoneNumber.Failure.TooManyRequests -> {
                            // Only a too-many-requests failure during the waiting step restarts
                            // the countdown, using its retryAfter value; every other failure or
                            // step cancels it.
                            model.timerDelegate.startTimer(failure.retryAfter)
                        }

                        else -> {
                            model.timerDelegate.cancelTimer()
                        }
                    }
                }

                else -> model.timerDelegate.cancelTimer()
            }
            // The previous UI state is ignored; the new value comes only from mapToUiState.
            model.mutableUiState.update {
                model.mapToUiState(value)
            }

            collector.emit(Unit)
        }

        else -> Unit
    }
}
