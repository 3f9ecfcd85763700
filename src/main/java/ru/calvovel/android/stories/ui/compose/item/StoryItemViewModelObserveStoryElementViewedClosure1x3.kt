package ru.calvovel.android.stories.ui.compose.item

/**
 * Handles the event when a story item is viewed by the user.
 *
 * @param viewModel The `StoryItemViewModel` that sends the story view event.
 */
internal class StoryItemViewModelObserveStoryElementViewedClosure1x3(
    private val viewModel: StoryItemViewModel
) : suspend (StoryItemViewModel.UiState) -> Unit {
    /**
     * Sends a story view event for the given state.
     *
     * @param state The current UI state of the viewed story.
     */
    override suspend fun invoke(state: StoryItemViewModel.UiState) {
        // Invoked once per state that passes the visibility check, so each emission sends one view
        // event.
        viewModel.sendStoryItemViewEvent(state)
    }
}
