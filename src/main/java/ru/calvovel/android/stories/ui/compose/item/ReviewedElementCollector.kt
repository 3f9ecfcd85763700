/*
 * Marks each incoming story element as reviewed, swaps the reviewed copy into the view model's UI
 * state, and then reports it through the viewed-story use case.
 */
package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.calvovel.android.core.models.StoryElement
import ru.calvovel.android.core.utils.extensions.replace
import ru.calvovel.android.stories.domain.copyReviewed

class ReviewedElementCollector(private val viewModel: StoryItemViewModel) : FlowCollector<StoryElement> {
    override suspend fun emit(value: StoryElement) {
        val reviewed = value.copyReviewed(true)

        // The new list is built from the latest state inside update, so concurrent changes to the
        // state are not lost.
        viewModel._uiState.update { state ->
            state.copy(
                story = state.story.copy(
                    storyElements = state.storiesList.replace(
                        value,
                        reviewed
                    )
                )
            )
        }

        viewModel.sendViewedStoryUseCase(reviewed)
    }
}
