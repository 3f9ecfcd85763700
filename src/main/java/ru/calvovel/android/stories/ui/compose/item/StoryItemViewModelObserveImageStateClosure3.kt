/*
 * Restarts the view model's progress each time a ready image reaches it.
 */
package ru.calvovel.android.stories.ui.compose.item

internal class StoryItemViewModelObserveImageStateClosure3(
    private val viewModel: StoryItemViewModel
) : suspend (StoryImage.Ready) -> Unit {
    override suspend fun invoke(ready: StoryImage.Ready) {
        viewModel.reinitProgress()
    }
}
