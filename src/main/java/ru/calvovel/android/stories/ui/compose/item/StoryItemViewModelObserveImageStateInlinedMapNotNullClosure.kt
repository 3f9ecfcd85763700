package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a `Flow<StoryImage>` to a `Flow<StoryImage.Ready>`, passing only loaded images downstream.
 */
class StoryItemViewModelObserveImageStateInlinedMapNotNullClosure(
    private val upstream: Flow<StoryImage>
) : Flow<StoryImage.Ready> {
    /**
     * Each collect starts a new upstream collection wrapped in a fresh mapping collector.
     */
    override suspend fun collect(collector: FlowCollector<StoryImage.Ready>) {
        upstream.collect(ReadyImageMapCollector(collector))
    }
}
