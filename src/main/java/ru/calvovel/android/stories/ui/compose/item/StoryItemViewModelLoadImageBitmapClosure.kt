/*
 * Turns image loader callbacks into a story image state flow: start and clear set loading, failure
 * sets failed, and a delivered bitmap becomes a ready image tagged with the requested url.
 */
package ru.calvovel.android.stories.ui.compose.item

import android.graphics.Bitmap
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.commons.image.ImageLoaderListener

class StoryItemViewModelLoadImageBitmapClosure(
    private val stateFlow: MutableStateFlow<StoryImage>,
    private val url: String
) : ImageLoaderListener {
    override fun onLoadCleared() {
        stateFlow.value = StoryImage.Loading
    }

    override fun onLoadFailed() {
        stateFlow.value = StoryImage.Failed
    }

    override fun onLoadStarted() {
        stateFlow.value = StoryImage.Loading
    }

    override fun onResourceReady(resource: Bitmap?) {
        // A null bitmap counts as a failure.
        stateFlow.value = resource
            ?.let { StoryImage.Ready(url, it) }
            ?: StoryImage.Failed
    }
}
