/*
 * Forwards a URL to the pagination repository, together with a cache policy (CACHE by default) and
 * a save policy (Default by default). It returns Unit, so whatever load produces is not passed
 * back to the caller.
 */
package ru.calvovel.android.foundation.booklist.domain.model

import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy

class LoadArtListByUrlUseCase(
    private val artListPaginationHomepageRepository: ArtListPaginationFoundationRepository,
) {
    suspend operator fun invoke(
        url: String,
        cachePolicy: CachePolicy = CachePolicy.CACHE,
        saveBookPolicy: SaveBookPolicy = SaveBookPolicy.Default,
    ) {
        artListPaginationHomepageRepository.load(url, cachePolicy, saveBookPolicy)
    }
}
