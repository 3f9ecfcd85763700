/*
 * Preloads the neighbouring slides' backgrounds: the next slide into the pending image flow, the
 * previous into the background image flow.
 */
package ru.calvovel.android.stories.ui.compose.item

internal class StoryItemViewModelPrepareNeighbourSlidesClosure2(
    private val viewModel: StoryItemViewModel
) : suspend (StoryItemViewModel.UiState) -> Unit {
    override suspend fun invoke(state: StoryItemViewModel.UiState) {
        // getOrNull yields null past either list end, so at position 0 the previous url is null.
        viewModel.loadImageBitmap(
            url = state.storiesList
                .getOrNull(state.currentStoryElementPosition + 1)
                ?.imageBackgroundUrl,
            targetFlow = viewModel.pendingImageFlow
        )

        viewModel.loadImageBitmap(
            url = state.storiesList
                .getOrNull(state.currentStoryElementPosition - 1)
                ?.imageBackgroundUrl,
            targetFlow = viewModel.backgroundImageFlow
        )
    }
}
