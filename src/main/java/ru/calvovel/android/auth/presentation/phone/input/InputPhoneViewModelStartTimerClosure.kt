/*
 * Runs a retry countdown as a suspend function of a CoroutineScope, writing the remaining seconds
 * into the view model's UI state and then clearing it.
 */
package ru.calvovel.android.auth.presentation.phone.input

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class InputPhoneViewModelStartTimerClosure(
    private val timeInSec: Int,
    private val model: InputPhoneViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Counts the remaining seconds down once per second, then clears the timer.
        for (current in 0..<timeInSec) {
            // With timeInSec 3 the state shows 3, 2, then 1, each for a second; zero is never
            // shown, and zero or negative timeInSec goes straight to null.
            model.mutableUiState.update { it.copy(retryAfter = timeInSec - current) }
            delay(1000)
        }
        model.mutableUiState.update {
            it.copy(retryAfter = null)
        }
        // Drops the model's reference to the timer job once the countdown has finished.
        model.timerJob = null
    }
}
