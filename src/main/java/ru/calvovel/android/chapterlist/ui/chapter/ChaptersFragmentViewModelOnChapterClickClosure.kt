/*
 * Handles a tap on a chapter: it calls the play use case only for a chapter not already playing,
 * then always opens the player and logs an analytics event.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.chapterlist.domain.models.Chapter

internal class ChaptersFragmentViewModelOnChapterClickClosure(
    private val chapter: Chapter,
    private val viewModel: ChaptersFragmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!chapter.isPlaying) {
            viewModel.playChapterUseCase.invoke(viewModel.bookId, chapter.index)
        }
        // Because the play call suspends, navigation and tracking wait until it returns.
        viewModel.appNavigator.openPlayer()
        viewModel.appAnalytics.trackEvent("Player", "Change chapter from list", "")
    }
}
