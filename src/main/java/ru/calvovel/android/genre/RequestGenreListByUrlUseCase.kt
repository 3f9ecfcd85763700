/*
 * Passes a URL straight to the repository without switching context, so the repository's own
 * threading applies. A null result is returned to the caller as is.
 */
package ru.calvovel.android.genre

import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RequestGenreListByUrlUseCase(
    private val repository: GenreRepository
) {

    suspend operator fun invoke(
        url: String
    ): Either<NetworkFailure, List<GenreDomain>>? {
        return repository.requestGenreByUrl(url)
    }
}
