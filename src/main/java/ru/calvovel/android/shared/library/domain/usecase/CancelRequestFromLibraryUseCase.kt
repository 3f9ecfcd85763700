/*
 * Cancels a library request for a book by passing the book id straight to the repository and
 * returning its Unit success or network failure unchanged.
 */
package ru.calvovel.android.shared.library.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.library.domain.LibraryRepository

class CancelRequestFromLibraryUseCase(
    private val repository: LibraryRepository,
) {
    suspend operator fun invoke(bookId: Long): Either<NetworkFailure, Unit> {
        return repository.cancelRequestFromLibrary(bookId)
    }
}
