/*
 * Wraps a flow of mail attach states so that collecting it runs the view model's side effects.
 * Each input-mail state restarts or cancels the retry timer and rewrites the UI state, then a Unit
 * goes downstream. Nothing runs until a collector subscribes, and other state kinds pass through
 * without any emission.
 */
package ru.calvovel.android.attachmail.presentation.add

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.calvovel.android.attachmail.AttachUserMailState

// Applies every mail input state to the timer and the UI state, emitting only for input states.
internal class AddMailViewModelSpecialInlinedMapNotNullClosure(
    val flow: Flow<AttachUserMailState>,
    val model: AddMailViewModel,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect { value ->
            val needNotify = when (value) {
                is AttachUserMailState.InputMail -> {
                    // Only the waiting-actions step can carry a failure here; any other step gives
                    // null, which falls through to cancelling the timer.
                    val failure = (value.step as? AttachUserMailState.InputMail.Step.WaitingActions)?.failure

                    if (failure is AttachUserMailState.InputMail.Failure.TooManyRequests) {
                        model.timerDelegate.startTimer(failure.retryAfter)
                    } else model.timerDelegate.cancelTimer()
                    model.uiState.update { model.mapToUiState(value) }
                    true
                }
                else -> false
            }
            if (needNotify) {
                collector.emit(Unit)
            }
        }
    }
}
