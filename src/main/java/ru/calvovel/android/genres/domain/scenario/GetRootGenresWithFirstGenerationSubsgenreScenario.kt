/*
 * Combines the network request for root genres with subgenres read from local storage, all on the
 * IO dispatcher. On success, each root genre is copied with its children replaced by its direct
 * subgenres. A failure is passed through unchanged.
 */
package ru.calvovel.android.genres.domain.scenario

import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.genres.domain.GetFirstGenerationSubgenresUseCase
import ru.calvovel.android.genres.domain.RequestRootGenresUseCase
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetRootGenresWithFirstGenerationSubsgenreScenario(
    private val requestRootGenresUseCase: RequestRootGenresUseCase,
    private val getFirstGenerationSubgenresUseCase: GetFirstGenerationSubgenresUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    suspend operator fun invoke(): Either<NetworkFailure, List<GenreDomain>> = withContext(coroutineDispatcherProvider.io()) {
        // Left is returned as is, so no local lookups happen when the request fails.
        when (val genreList = requestRootGenresUseCase()) {
            is Either.Left -> genreList
            is Either.Right -> Either.Right(genreList.value.map {
                // Lookups run one after another in list order, and a genre with no local children
                // gets an empty list.
                it.copy(children = getFirstGenerationSubgenresUseCase(it.id.toInt()))
            })
        }
    }
}
