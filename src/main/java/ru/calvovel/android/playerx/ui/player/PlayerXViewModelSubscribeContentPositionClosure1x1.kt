/*
 * Rebuilds the overall book position each time the content position changes.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.domain.models.TotalContentPosition

internal class PlayerXViewModelSubscribeContentPositionClosure1x1(
    private val viewModel: PlayerXViewModel
) : FlowCollector<ContentPosition> {

    override suspend fun emit(value: ContentPosition) {
        // The emitted position only acts as a trigger: the chapter, progress and duration are read
        // from player data on the IO dispatcher.
        withContext(viewModel.coroutineDispatcherProvider.io()) {
            val data = viewModel.getPlayerXDataUseCase()
                ?: return@withContext

            val current = data.currentChapter
            val duration = data.totalDurationInSec
            val progress = data.totalProgressInSec
            // The constructor order is chapter, progress, then duration, which differs from the
            // order the values are read above.
            val totalContentPosition = TotalContentPosition(current, progress, duration)

            viewModel._contentPositionFlow.emit(totalContentPosition)
            // Bookmark handling runs after the new position has been emitted, using the current
            // chapter's index.
            viewModel.handleBookmarks(totalContentPosition.currentChapterPosition.index)

        }
    }

}
