/*
 * Replaces the locally stored book position with the given domain model through the repository's
 * override call, suspending until that call returns.
 */
package ru.calvovel.android.bookposition.domain.usecase

import ru.calvovel.android.bookposition.domain.model.BookPositionDomain
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository

class UpdateBookPositionInLocalStorageUseCase(
    private val repository: BookPositionRepository,
) {

    suspend operator fun invoke(bookPositionDomain: BookPositionDomain) {
        repository.overrideBookPositionInLocalStorage(bookPositionDomain)
    }
}
