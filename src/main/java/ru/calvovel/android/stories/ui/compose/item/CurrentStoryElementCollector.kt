package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.StoryElement

/** Maps each UI state to its current story element. */
class CurrentStoryElementCollector(
    val collector: FlowCollector<StoryElement>
) : FlowCollector<StoryItemViewModel.UiState> {
    /**
     * Emits on every state, even when the current element did not change; no deduplication here.
     */
    override suspend fun emit(value: StoryItemViewModel.UiState) {
        collector.emit(value.currentStoryElement)
    }
}
