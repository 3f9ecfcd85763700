/*
 * Returns false only in one case: a non-free book with library availability and no validTill,
 * requested for full playback by a user who does not own it; every other case returns true.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.logger.Logger

class IsAvailableByLibraryAudioBookUseCase(private val logger: Logger) {

    operator fun invoke(book: DetailedBookDomain, forFragment: Boolean): Boolean {
        return if (book.libraryAvailability != null && book.validTill == null && !book.isFree && !forFragment) {
            if (!book.isMine) {
                logger.i("Book is not available by library to play bookID :" + book.hubId)
                return false
            }
            true
        } else {
            true
        }
    }
}
