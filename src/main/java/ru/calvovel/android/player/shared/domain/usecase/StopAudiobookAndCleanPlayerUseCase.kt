/*
 * Stops and cleans the player for the current book, always passing ReasonToStop.PUT_TO_ARCHIVE as
 * the reason.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.startplayingtracking.startfailtracker.models.ReasonToStop

class StopAudiobookAndCleanPlayerUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
    private val bookPlayerXRepository: BookPlayerXRepository
) {
    suspend operator fun invoke(
        bookId: Long? = null
    ) {
        val bookPlayerX = bookPlayerXRepository.bookPlayerXFlow.value ?: return

        // Nothing happens when no book is loaded or a given bookId differs from the current hubId;
        // a null bookId cleans any current book.
        if (bookId != null && bookPlayerX.book.hubId != bookId) {
            return
        }

        controlPlayerRepository.stopAndClean(ReasonToStop.PUT_TO_ARCHIVE)
    }
}
