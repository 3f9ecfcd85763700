/*
 * Reports a library visit by calling the repository with no arguments and returning its Unit
 * result or network failure as it is.
 */
package ru.calvovel.android.shared.library.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.library.domain.LibraryRepository

class SendLibraryVisitUseCase(
    private val repository: LibraryRepository,
) {
    suspend operator fun invoke(): Either<NetworkFailure, Unit> {
        return repository.sendLibraryVisit()
    }
}
