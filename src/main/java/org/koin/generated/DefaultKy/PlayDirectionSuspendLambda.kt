package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class PlayDirectionSuspendLambda(
    val shouldPlay: Boolean,
    val onPlayed: Function1<ELKOfferMedium, Unit>?,
    val baseParams: ELKOfferMedium,
    val hasPlayed: MutableState<Boolean>,
    val directionState: MutableState<PlayDirection>,
) {

    suspend operator fun invoke() {
        // Plays once: skipped when disabled or already played.
        if (!shouldPlay || hasPlayed.value) return

        // Exhaustive over PlayDirection, so a new constant stops compilation until it is mapped
        // here.
        val initialScale = when (directionState.value) {
            PlayDirection.FRONT -> "front"
            PlayDirection.REVERSE -> "reverse"
            PlayDirection.HIDDEN -> "hide"
        }

        // Fire callback
        onPlayed?.invoke(baseParams.copy(initialState = initialScale))
        // Set after the callback, so a throwing callback leaves it false and a later run fires
        // again.
        hasPlayed.value = true
        return
    }
}
