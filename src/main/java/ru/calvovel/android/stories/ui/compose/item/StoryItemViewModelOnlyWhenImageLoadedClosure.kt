package ru.calvovel.android.stories.ui.compose.item

/** Yields the visibility only once the image is ready, otherwise null. */
internal class StoryItemViewModelOnlyWhenImageLoadedClosure : suspend (Boolean, StoryImage.Ready?) -> Boolean? {
    /**
     * A null ready image yields null, so the visibility is withheld.
     */
    override suspend fun invoke(visible: Boolean, ready: StoryImage.Ready?) = ready?.let { visible }
}
