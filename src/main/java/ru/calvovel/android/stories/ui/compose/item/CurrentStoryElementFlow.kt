/*
 * Narrows a flow of UI states to a flow of story elements, emitting the current element of each
 * state in order.
 */
package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.StoryElement

class CurrentStoryElementFlow(
    val flow: Flow<StoryItemViewModel.UiState>
) : Flow<StoryElement> {
    override suspend fun collect(collector: FlowCollector<StoryElement>) {
        // Each collect call wraps its own collector, so the upstream state flow is collected once
        // per caller.
        flow.collect(CurrentStoryElementCollector(collector))
    }
}
