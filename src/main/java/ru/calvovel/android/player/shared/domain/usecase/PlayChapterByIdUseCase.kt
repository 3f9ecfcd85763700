/*
 * Plays a book's chapter, chosen by its chapter id, through the control repository, starting from
 * second zero unless startAtInSec is given.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

class PlayChapterByIdUseCase(
    private val controlPlayerRepository: ControlPlayerRepository
) {

    suspend operator fun invoke(bookId: Long, chapterId: Long, startAtInSec: Long = 0) =
        controlPlayerRepository.playChapterById(bookId, chapterId, startAtInSec)
}
