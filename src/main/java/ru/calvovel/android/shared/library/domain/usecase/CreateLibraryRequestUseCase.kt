/*
 * Creates a library request for a book id through the repository and passes back either a network
 * failure or the repository's Boolean result untouched.
 */
package ru.calvovel.android.shared.library.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.library.domain.LibraryRepository

class CreateLibraryRequestUseCase(
    private val repository: LibraryRepository,
) {
    suspend operator fun invoke(bookId: Long): Either<NetworkFailure, Boolean> {
        return repository.createLibraryRequest(bookId)
    }
}
