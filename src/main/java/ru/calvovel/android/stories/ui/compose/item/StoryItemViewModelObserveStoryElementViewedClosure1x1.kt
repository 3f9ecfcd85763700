package ru.calvovel.android.stories.ui.compose.item

/**
 * Passes the UI state through only while the story element is visible.
 */
internal class StoryItemViewModelObserveStoryElementViewedClosure1x1 :
    suspend (StoryItemViewModel.UiState, Boolean) -> StoryItemViewModel.UiState? {
    /**
     * Returns the given state when visible, otherwise null.
     */
    override suspend fun invoke(
        state: StoryItemViewModel.UiState,
        visible: Boolean
    ): StoryItemViewModel.UiState? {
        // A null result marks the state as not viewed, so downstream can skip it.
        return if(visible) state else null
    }
}
