/*
 * Removes a user from a library through the repository and turns any network failure into a domain
 * failure, so that callers can tell an unknown id from lost connectivity. Success passes through
 * unchanged.
 */
package ru.calvovel.android.shared.library.domain.usecase

import java.net.HttpURLConnection
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.library.domain.LibraryRepository

internal class DeleteUserFromLibraryUseCase(
    private val repository: LibraryRepository
) {
    suspend operator fun invoke(puid: Int): Either<DeleteUserFromLibraryFailure, Unit> {
        return when (val result = repository.deleteUserFromLibrary(puid = puid)) {
            is Either.Left -> {
                // This when has no else branch, so any new NetworkFailure kind must be handled
                // here before this compiles.
                val failure = when (result.value) {
                    is NetworkFailure.HttpFailure ->
                        when ((result.value as NetworkFailure.HttpFailure).code) {
                            // HTTP 404 is read as a wrong puid, and every other HTTP code falls to
                            // Unknown.
                            HttpURLConnection.HTTP_NOT_FOUND -> DeleteUserFromLibraryFailure.WrongPuid
                            else -> DeleteUserFromLibraryFailure.Unknown
                        }

                    is NetworkFailure.NoConnection -> DeleteUserFromLibraryFailure.NoConnection
                }
                Either.Left(failure)
            }

            is Either.Right -> result
        }
    }
}
