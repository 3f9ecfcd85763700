package ru.calvovel.android.stories.ui.compose.item

/** Adapts a plain callback to a suspend function. */
internal class StoryItemViewModelOnlyWhenImageLoadedClosure2(
    private val receiver: (Boolean) -> Unit
) : suspend (Boolean) -> Unit {
    /**
     * Lets a plain callback serve where a suspend action is required.
     */
    override suspend fun invoke(visible: Boolean) {
        return receiver(visible)
    }
}
