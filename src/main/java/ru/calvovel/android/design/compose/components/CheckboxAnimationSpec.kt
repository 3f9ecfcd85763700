/*
 * Picks the float animation spec for each segment of a checkbox state transition. Leaving Off
 * eases over 100 ms with a tween, entering Off snaps after a 100 ms delay, and any other change
 * uses a default spring.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.ui.state.ToggleableState

private class CheckboxAnimationSpec : @Composable (Transition.Segment<ToggleableState>) -> FiniteAnimationSpec<Float> {
    @Composable
    override fun invoke(segment: Transition.Segment<ToggleableState>): FiniteAnimationSpec<Float> {
        // The checks run in order, so a segment that both starts and ends at Off matches the first
        // branch and gets the tween.
        return when {
            segment.initialState == ToggleableState.Off -> tween(durationMillis = 100)
            // Switching off jumps to the end after a delay
            segment.targetState == ToggleableState.Off -> snap(delayMillis = 100)
            else -> spring()
        }
    }
}
