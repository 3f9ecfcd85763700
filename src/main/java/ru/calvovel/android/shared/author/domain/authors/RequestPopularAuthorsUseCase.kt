/*
 * Loads popular authors by calling the repository inside withContext on the dispatcher from io(),
 * and returns its Either result unchanged, failures included.
 */
package ru.calvovel.android.shared.author.domain.authors

import kotlinx.coroutines.withContext

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.AuthorShortDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RequestPopularAuthorsUseCase(
    private val popularAuthorsRepository: PopularAuthorsRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    suspend operator fun invoke(): Either<NetworkFailure, List<AuthorShortDomain>> =
        withContext(coroutineDispatcherProvider.io()) {
            popularAuthorsRepository.requestPopularAuthors()
        }
}
