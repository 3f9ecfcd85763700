/*
 * Suspends while chapter changes that the player reports for this book update the playing flags in
 * the chapter list.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

class NewPlayingChapterSubscription(
    private val viewModel: ChaptersTabViewModel
) {
    suspend operator fun invoke() {
        viewModel.subscribeOnChapterChangeInPlayerUseCase(viewModel.bookId)
            .collect(ChapterPositionCollector(viewModel))
    }
}
