/*
 * Suspends while a TitleRetrieveCollector, bound to the same view model, consumes that view
 * model's chapter-metadata-retrieved stream.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

class TitleRetrieveSubscription(
    private val viewModel: ChaptersTabViewModel
) {
    suspend operator fun invoke() {
        viewModel.chapterMetadataRetrieved.collect(TitleRetrieveCollector(viewModel))
    }
}
