/*
 * Suspend block with no arguments that passes the captured player item to the model's internal
 * audio-to-text switch.
 */
package ru.calvovel.android.sync.viewmodel

import ru.calvovel.android.book.sync.position.domain.entity.SyncCurrentPlayerObject

internal class PlayerViewModelOpenTextVersionBookClosure1x1x1(
    private val model: PlayerViewModel,
    private val item: SyncCurrentPlayerObject
) : suspend () -> Unit {

    override suspend fun invoke() {
        model.switchAudioToTextInternal(item)
    }
}
