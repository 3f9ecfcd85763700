package ru.calvovel.android.stories.ui.compose.item

internal class StoryItemViewModelObserveCurrentElementClosure2(
    private val viewModel: StoryItemViewModel
) : suspend (StoryItemViewModel.UiState) -> Unit {
    /**
     * Observes the current story element and loads its background image if needed.
     *
     * An already loaded, non-recycled image with the element's background URL is reused;
     * otherwise the image is reset to loading and a new load is started.
     *
     * @param state The current UI state containing the active story element.
     */
    override suspend fun invoke(state: StoryItemViewModel.UiState) {
        val imageFlow = viewModel.imageFlow
        val existingImage = imageFlow.value
        val currentStoryElement = state.currentStoryElement
        val backgroundImageFlow = viewModel.backgroundImageFlow
        val background = backgroundImageFlow.value
        val pendingImageFlow = viewModel.pendingImageFlow
        val pending = pendingImageFlow.value
        val backgroundImageUrl = currentStoryElement.imageBackgroundUrl
        // Reuse order is current image, then pending, then background; only a Ready image whose
        // url matches the element's background url qualifies.
        val currentImage = existingImage.asReadyOrNull()?.takeIf { it.url == backgroundImageUrl }
            ?: pending.asReadyOrNull()?.takeIf { it.url == backgroundImageUrl }
            ?: background.asReadyOrNull()?.takeIf { it.url == backgroundImageUrl }
        val currentBitmap = currentImage?.bitmap

        // A recycled bitmap cannot be drawn, so it is treated like a missing image and reloaded.
        if (
            currentImage == null ||
            currentBitmap == null ||
            currentBitmap.isRecycled
        ) {
            // Reset to Loading before starting the load so observers never see a stale image for
            // the new element.
            imageFlow.value = StoryImage.Loading
            viewModel.loadImageBitmap(
                backgroundImageUrl,
                imageFlow
            )
        } else {
            // The bitmap is guaranteed to be valid at this point.
            imageFlow.value = currentImage
        }
    }
}
