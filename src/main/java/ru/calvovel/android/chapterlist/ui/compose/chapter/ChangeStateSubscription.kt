/*
 * Suspends while a ChangeStateCollector, bound to the same view model, consumes that view model's
 * download state data.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

class ChangeStateSubscription(
    private val viewModel: ChaptersTabViewModel
) {
    suspend operator fun invoke() {
        viewModel.downloadStateData.collect(ChangeStateCollector(viewModel))
    }
}
