/*
 * Exposes the repository's server fetch of popular search strings as a suspend call and returns
 * its Either of NetworkFailure or list unchanged.
 */
package ru.calvovel.search.popularsearches.domain.usecase

import kotlinx.coroutines.withContext
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.search.popularsearches.domain.repository.PopularSearchesRepository
import kotlin.coroutines.CoroutineContext

class GetPopularSearchListFromServerUseCase(
    private val popularSearchesRepository: PopularSearchesRepository,
    private val ioDispatcher: CoroutineContext
) {
    suspend operator fun invoke(): Either<NetworkFailure, List<String>> {
        // The repository call runs on the injected context, and the caller resumes in its own
        // context afterwards.
        return withContext(ioDispatcher) {
            popularSearchesRepository.getFromServer()
        }
    }
}
