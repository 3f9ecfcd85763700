/*
 * Forwards an art id and position pointer to the repository's sync; it is not suspending, so it
 * can be called outside a coroutine.
 */
package ru.calvovel.android.bookposition.domain.usecase

import ru.calvovel.android.bookposition.domain.model.PositionPointer
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository

class SyncBookPositionUseCase(
    private val repository: BookPositionRepository
) {
    operator fun invoke(artId: Long, positionPointer: PositionPointer) {
        repository.syncBookPosition(artId, positionPointer)
    }
}
