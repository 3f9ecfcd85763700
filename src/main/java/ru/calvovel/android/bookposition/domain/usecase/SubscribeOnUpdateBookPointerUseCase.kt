/*
 * Exposes the repository's pointer StateFlow, so each subscriber gets the current pointer, which
 * may be null, at once and then every later update.
 */
package ru.calvovel.android.bookposition.domain.usecase

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.bookposition.domain.model.PositionPointer
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository

class SubscribeOnUpdateBookPointerUseCase(
    private val repository: BookPositionRepository
) {

    operator fun invoke(): StateFlow<PositionPointer?> {
        return repository.getBookPointer()
    }
}
