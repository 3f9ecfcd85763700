/*
 * Passes each ready image to the wrapped collector only while the view model is fully visible and
 * done animating; any other image is dropped.
 */
package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.flow.FlowCollector

class ReadyImageFilterCollector(
    private val collector: FlowCollector<StoryImage.Ready>,
    private val model: StoryItemViewModel
) : FlowCollector<StoryImage.Ready> {
    override suspend fun emit(value: StoryImage.Ready) {
        if (model.isFullyVisible.value && model.isAnimationDone.value) collector.emit(value)
    }
}
