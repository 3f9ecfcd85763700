/*
 * Asks the paged art list repository to refresh its current page from cache; this returns nothing,
 * so changes show only through the repository's flows.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository

class RefreshCurrentPageArtListFromCacheUseCase(private val artListPaginationHomepageRepository: ArtListPaginationFoundationRepository) {
    suspend operator fun invoke() {
        artListPaginationHomepageRepository.refreshCurrentPageFromCache()
    }
}
