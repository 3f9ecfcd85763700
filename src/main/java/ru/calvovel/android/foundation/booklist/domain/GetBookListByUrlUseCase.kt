/*
 * Forwards a book-list request for a URL straight to the art-list repository with the caller's
 * save policy and a cache policy that defaults to CACHE, returning its Either of failure state or
 * mini books unchanged.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.utils.Either

class GetBookListByUrlUseCase(
    private val artListFoundationRepository: ArtListFoundationRepository,
) {
    suspend operator fun invoke(
        url: ArtListRepositoryUrl,
        saveBookPolicy: SaveBookPolicy,
        cachePolicy: CachePolicy = CachePolicy.CACHE,
    ): Either<State, List<MiniBookDomain>> {
        return artListFoundationRepository.loadBooks(url, saveBookPolicy, cachePolicy)
    }
}
