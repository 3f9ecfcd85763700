/*
 * Requests the next page from the injected paginated MiniBookDomain repository. It takes no URL,
 * only the page size and the cache and save policies.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

class LoadMoreArtListByUrlUseCase(
    private val artListPaginationHomepageRepository: BookFlowFoundationRepository<MiniBookDomain>
) {

    /**
     * The defaults are the same as in LoadArtListByUrlDataScenario, CACHE and
     * SaveBookPolicy.Default. A null limit is passed to loadMore as it is.
     */
    suspend operator fun invoke(
        limit: Int? = null,
        cachePolicy: CachePolicy = CachePolicy.CACHE,
        saveBookPolicy: SaveBookPolicy = SaveBookPolicy.Default
    ) {
        artListPaginationHomepageRepository.loadMore(limit, cachePolicy, saveBookPolicy)
    }
}
