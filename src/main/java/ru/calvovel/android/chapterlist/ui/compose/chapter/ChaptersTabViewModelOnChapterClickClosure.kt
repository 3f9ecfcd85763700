package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlinx.coroutines.CoroutineScope

/**
 * Обрабатывает клик по главе — запускает её воспроизведение, если она ещё не играет, и закрывает список
 */
internal class ChaptersTabViewModelOnChapterClickClosure(
    private val chapter: ChapterUiModel,
    private val viewModel: ChaptersTabViewModel,
    private val closeChaptersScreen: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Playback is started only when the chapter isn't playing, but analytics and closing the
        // list always run.
        if (!chapter.isPlaying) {
            viewModel.playChapterUseCase(viewModel.bookId, chapter.index)
        }
        viewModel.appAnalytic.trackEvent("Player", "Change chapter from list", "")
        viewModel.trackEvent("player_contents_click_chapter")
        // The list is closed last, after playback starts and both events are tracked.
        closeChaptersScreen()
    }
}
