/*
 * Watches the item's UI state together with its full-visibility flag and hands each newly current,
 * not yet reviewed story element to a collector built from the view model.
 */
package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

internal class StoryItemViewModelObserveStoryElementViewedClosure(
    private val viewModel: StoryItemViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nulls from the combiner are dropped first, and values that keep the same element id pass
        // only once, so onEach runs once per element change.
        combine(viewModel.uiStateFlow, viewModel.isFullyVisible, StoryItemViewModelObserveStoryElementViewedClosure1x1())
            .filterNotNull()
            .distinctUntilChangedBy { it.currentStoryElement.id }
            .onEach(StoryItemViewModelObserveStoryElementViewedClosure1x3(viewModel))
            .let(::CurrentStoryElementFlow)
            .let(::ReviewedElementFilterFlow)
            .collect(ReviewedElementCollector(viewModel))
    }
}
