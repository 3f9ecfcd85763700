/*
 * Lets callers invoke the use case like a function and returns the repository's result unchanged,
 * including any failure.
 */
package ru.calvovel.android.genres.domain.authors

import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.AuthorShortDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RequestPopularAuthorsUseCase(
    private val authorsRepository: AuthorsRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    suspend operator fun invoke(): Either<NetworkFailure, List<AuthorShortDomain>> =
        withContext(coroutineDispatcherProvider.io()) {
            authorsRepository.requestPopularAuthors()
        }
}
