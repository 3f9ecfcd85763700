/*
 * Fetches one book by URL, wrapped as SingleArt, using the default save policy and the caller's
 * cache policy, and reduces the repository's list result to a single book. A Left result is
 * returned unchanged, while a Right holding an empty list becomes Left(NoConnectionError), so
 * callers never get an empty success.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.models.NoConnectionError
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.extensions.requiredFirst

class GetSingleBookByUrlUseCase(
    private val artListFoundationRepository: ArtListFoundationRepository
) {
    suspend operator fun invoke(
        url: String,
        cachePolicy: CachePolicy
    ): Either<State, MiniBookDomain> {
        val result = artListFoundationRepository.loadBooks(
            url = ArtListRepositoryUrl.SingleArt(url),
            saveBookPolicy = SaveBookPolicy.Default,
            cachePolicy = cachePolicy,
        )
        return when (result) {
            is Either.Left -> result
            is Either.Right -> {
                val books = result.value
                // requiredFirst is reached only after the emptiness check. If the list holds
                // several books, only the first is returned and the rest are dropped.
                if (books.isEmpty()) Either.Left(NoConnectionError) else Either.Right(books.requiredFirst())
            }
        }
    }
}
