/*
 * Pause-or-dispose result for the screen's lifecycle resume effect: when the lifecycle pauses or
 * the effect is disposed, it calls the view model's onPause.
 */
package ru.calvovel.android.stories.ui.compose.item

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class StoryItemScreenStopTimerOnDisposeLambdaInlinedOnPauseOrDisposeClosure0x0x1(
    scope: LifecycleResumePauseEffectScope,
    private val model: StoryItemViewModel,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        model.onPause()
    }
}
