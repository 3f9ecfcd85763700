/*
 * Turns each emitted content position into a player event on the holder; only the position's book
 * id is passed on, and the rest is dropped.
 */
package ru.calvovel.android.tiles.delegate

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.player.shared.domain.models.ContentPosition

class ChapterChangeCollector(
    private val impl: GlobalListenersHolderImpl
) : FlowCollector<ContentPosition> {

    override suspend fun emit(value: ContentPosition) {
        impl.sendAudioPlayerEvent(
            AudioPlayerEvent.OnBookInPlayerStateChanged(
                bookId = value.bookId
            )
        )
    }
}
