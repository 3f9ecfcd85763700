/*
 * Forwards only the values that asReadyOrNull turns into a ready image, so any other image state
 * is dropped.
 */
package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.flow.FlowCollector

class ReadyImageMapCollector(
    val collector: FlowCollector<StoryImage.Ready>
) : FlowCollector<StoryImage> {
    override suspend fun emit(value: StoryImage) {
        value.asReadyOrNull()?.let { collector.emit(value = it) }
    }
}
