/*
 * Wraps a pointer string and spine position, either of which may be null, into a PositionPointer
 * and passes it to the repository's pointer update.
 */
package ru.calvovel.android.bookposition.domain.usecase

import ru.calvovel.android.bookposition.domain.model.PositionPointer
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository

class UpdateBookPointerUseCase (
    private val repository: BookPositionRepository
) {
    operator fun invoke(pointer: String?, spinePosition: Int?) {
        val position = PositionPointer(pointer, spinePosition)
        repository.updatePointer(position)
    }
}
