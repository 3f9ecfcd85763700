/*
 * Counts down what is left of one slide from the stored position, reporting progress on each tick
 * and moving to the next slide when time runs out.
 */
package ru.calvovel.android.stories.ui.compose.item

import android.os.CountDownTimer
import kotlinx.coroutines.flow.MutableStateFlow

class SwitchableStoryElementsCountTimer(
    val storyItemViewModel: StoryItemViewModel,
    val storyTimePosition: MutableStateFlow<Long>
) : CountDownTimer(
    storyAnimationTime.toLong() - storyTimePosition.value,
    UPDATE_PROGRESS_UI_STEP.toLong()
) {
    override fun onTick(millisUntilFinished: Long) {
        // Stores elapsed time: for example, 1200 ms left gives 3800 stored and progress 0.76.
        storyTimePosition.value = storyAnimationTime.toLong() - millisUntilFinished
        storyItemViewModel.updateProgress(storyTimePosition.value / storyAnimationTime)
    }

    override fun onFinish() {
        val value = storyItemViewModel.uiStateFlow.value
        // Advances only while the position is below the list size.
        if (value.currentStoryElementPosition < value.storiesList.size) {
            storyItemViewModel.showNextSlide()
        }
    }
}
