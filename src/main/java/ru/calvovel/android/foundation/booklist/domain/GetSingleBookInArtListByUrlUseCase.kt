/*
 * Fetches one book through an ArtsList URL with the default save policy and the caller's cache
 * policy, keeping only the first book of the repository's result. A Left passes through unchanged,
 * and an empty Right list is turned into Left(NoConnectionError), so a success always carries
 * exactly one book.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.models.NoConnectionError
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.extensions.requiredFirst

class GetSingleBookInArtListByUrlUseCase(
    private val artListFoundationRepository: ArtListFoundationRepository
) {
    suspend operator fun invoke(
        url: String,
        cachePolicy: CachePolicy
    ): Either<State, MiniBookDomain> {
        // The only difference from the single-book use case is this ArtsList wrapper instead of
        // SingleArt, and the empty-list and first-book handling below is identical.
        val result = artListFoundationRepository.loadBooks(
            url = ArtListRepositoryUrl.ArtsList(url),
            saveBookPolicy = SaveBookPolicy.Default,
            cachePolicy = cachePolicy,
        )
        return when (result) {
            is Either.Left -> result
            is Either.Right -> {
                val books = result.value
                if (books.isEmpty()) Either.Left(NoConnectionError) else Either.Right(books.requiredFirst())
            }
        }
    }
}
