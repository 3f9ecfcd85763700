/*
 * Coroutine body that follows which chapter the player is on for this book and passes each
 * reported position to PlayingChapterCollector.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.CoroutineScope

internal class ChaptersTabViewModelSubscribeOnNewPlayingChapterClosure(
    private val viewModel: ChaptersTabViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The book id is read once, when the subscription starts.
        viewModel.subscribeOnChapterChangeInPlayerUseCase(viewModel.bookId).collect(PlayingChapterCollector(viewModel))
    }
}
