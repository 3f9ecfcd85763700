/*
 * Combines each chapter position from the flow with the holder's current player data into a
 * whole-book position and sends it, with the position's book id, as a progress change event.
 */
package ru.calvovel.android.tiles.delegate

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.domain.models.TotalContentPosition

class PositionProgressCollector(
    private val impl: GlobalListenersHolderImpl
) : FlowCollector<ContentPosition> {

    override suspend fun emit(value: ContentPosition) {
        onPositionProgress(value)
    }

    suspend fun onPositionProgress(position: ContentPosition) {
        // Without player data the position is dropped silently and no event is sent.
        val playerData = impl.getPlayerXDataUseCase() ?: return
        // Total duration comes from the book and total progress from the player data; the chapter
        // position is kept as given.
        val totalContentPosition = TotalContentPosition(
            currentChapterPosition = position,
            totalDurationInSec = playerData.bookPlayerX.totalDurationInSec,
            totalProgressInSec = playerData.totalProgressInSec,
        )

        impl.sendAudioPlayerEvent(
            AudioPlayerEvent.OnProgressChange(
                contentPosition = totalContentPosition,
                bookId = position.bookId
            )
        )
    }
}
