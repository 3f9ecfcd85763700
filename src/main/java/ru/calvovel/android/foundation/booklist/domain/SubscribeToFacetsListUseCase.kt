/*
 * Hands out the paged art list repository's facets StateFlow unchanged; collectors must handle a
 * null value as well as any FacetsList.
 */
package ru.calvovel.android.foundation.booklist.domain

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.filters.domain.FacetsList

class SubscribeToFacetsListUseCase(private val artListPaginationHomepageRepository: ArtListPaginationFoundationRepository) {
    operator fun invoke(): StateFlow<FacetsList?> = artListPaginationHomepageRepository.facets
}
