/*
 * Fetches the root genres through the repository on the IO dispatcher. The result is returned
 * unchanged: either a NetworkFailure or the genre list.
 */
package ru.calvovel.android.genres.domain

import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RequestRootGenresUseCase(
    private val genreRepository: GenreRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    suspend operator fun invoke(
    ): Either<NetworkFailure, List<GenreDomain>> = withContext(coroutineDispatcherProvider.io()) {
        // withContext means the request never runs on the caller's dispatcher, even when it is
        // called from the main one.
        genreRepository.requestRootGenres()
    }
}
