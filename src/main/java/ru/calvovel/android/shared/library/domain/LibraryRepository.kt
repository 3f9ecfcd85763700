/*
 * Declares the library operations as suspend calls that return Either, with NetworkFailure on the
 * left. Only createLibraryRequest carries a meaningful success value, a Boolean.
 */
package ru.calvovel.android.shared.library.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface LibraryRepository {
    suspend fun createLibraryRequest(bookId: Long): Either<NetworkFailure, Boolean>
    suspend fun cancelRequestFromLibrary(bookId: Long): Either<NetworkFailure, Unit>
    suspend fun sendLibraryVisit(): Either<NetworkFailure, Unit>
    suspend fun deleteUserFromLibrary(puid: Int): Either<NetworkFailure, Unit>
}
