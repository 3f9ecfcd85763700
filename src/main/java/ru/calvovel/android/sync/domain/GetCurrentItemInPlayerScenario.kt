/*
 * Maps the player's current data to a sync object made of the book's hub id, the current chapter
 * index and the chapter position converted to Int.
 */
package ru.calvovel.android.sync.domain

import ru.calvovel.android.book.sync.position.domain.entity.SyncCurrentPlayerObject
import ru.calvovel.android.player.shared.domain.usecase.GetPlayerXDataUseCase

class GetCurrentItemInPlayerScenario(
    private val getPlayerXDataUseCase: GetPlayerXDataUseCase
) {
    suspend operator fun invoke(): SyncCurrentPlayerObject? =
        getPlayerXDataUseCase.invoke()?.let {
            SyncCurrentPlayerObject(
                it.bookPlayerX.book.hubId,
                it.currentChapter.index,
                it.currentChapter.positionInSec.toInt(),
            )
        }

}
