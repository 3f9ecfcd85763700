/*
 * Asks the repository to request a book's position from the server, passing the isEpub flag
 * through; the result may be null.
 */
package ru.calvovel.android.bookposition.domain.usecase

import ru.calvovel.android.bookposition.domain.model.BookPositionDomain
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository

class RequestBookPositionFromServerUseCase(
    private val repository: BookPositionRepository
) {
    suspend operator fun invoke(artId: Long, isEpub: Boolean): BookPositionDomain? {
        return repository.requestBookPosition(artId, isEpub)
    }
}
