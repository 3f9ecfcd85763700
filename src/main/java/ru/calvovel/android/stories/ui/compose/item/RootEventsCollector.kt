/*
 * Maps each collected root event onto the story item view model, writing visibility, drag and
 * animation flags into its state values and forwarding progress reinit requests.
 */
package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.stories.ui.compose.StoriesRootEvent

internal class RootEventsCollector<T>(private val model: StoryItemViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        run {
            // Values that are not StoriesRootEvent fail this cast.
            when (val event = value as StoriesRootEvent) {
                StoriesRootEvent.OnFullyVisible -> model.isFullyVisible.value = true
                StoriesRootEvent.OnPartlyHidden -> model.isFullyVisible.value = false
                is StoriesRootEvent.OnViewDragStateChanged -> model.isViewDragged.value = event.isViewDragged
                is StoriesRootEvent.OnAnimationStateChanged -> model.isAnimationDone.value = !event.isInProgress
                StoriesRootEvent.ReinitProgress -> {
                    // Reinit is skipped unless the current image converts to a ready state.
                    if (model.currentImage.value.asReadyOrNull() != null) {
                        model.reinitProgress()
                    }
                }
            }
        }
    }
}
