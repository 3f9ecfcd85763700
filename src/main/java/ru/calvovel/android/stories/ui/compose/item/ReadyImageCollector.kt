package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.flow.FlowCollector

/** Maps each image to its ready state, or null while it is not ready. */
class ReadyImageCollector(
    val collector: FlowCollector<StoryImage.Ready?>
) : FlowCollector<StoryImage> {
    /**
     * Not-ready images become null rather than being skipped, so every upstream image yields one
     * emission.
     */
    override suspend fun emit(value: StoryImage) {
        collector.emit(value.asReadyOrNull())
    }
}
