/*
 * Each collect call collects the upstream again through a new visibility and animation gate, so
 * the caller sees only images that pass it.
 */
package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoryItemViewModelObserveImageStateInlinedFilterClosure(
    private val upstream: Flow<StoryImage.Ready>,
    private val viewModel: StoryItemViewModel
) : Flow<StoryImage.Ready> {
    override suspend fun collect(collector: FlowCollector<StoryImage.Ready>) {
        upstream.collect(ReadyImageFilterCollector(collector, viewModel))
    }
}
