/*
 * Plays a book's chapter, chosen by its index, through the control repository, starting from
 * second zero unless startAtInSec is given.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

class PlayChapterUseCase(
    private val controlPlayerRepository: ControlPlayerRepository
) {

    suspend operator fun invoke(bookId: Long, chapterIndex: Int, startAtInSec: Long = 0) =
        controlPlayerRepository.playChapter(bookId, chapterIndex, startAtInSec)
}
