/*
 * Runs one genre lookup by id inside withContext on the injected context, then resumes in the
 * caller's context. The repository's Either is returned unchanged, failures included.
 */
package ru.calvovel.android.genre

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RequestGenreByIdUseCase(
    private val genreRepository: GenreRepository,
    private val ioDispatcher: CoroutineContext
) {

    suspend operator fun invoke(genreId: Long): Either<NetworkFailure, GenreDomain> {
        return withContext(ioDispatcher) {
            genreRepository.requestGenreById(genreId)
        }
    }
}
