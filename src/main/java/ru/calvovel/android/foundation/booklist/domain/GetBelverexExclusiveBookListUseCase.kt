/*
 * Loads the exclusives facet with a caller-chosen limit, returning null when the load fails.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.rightOrNull

class GetBelverexExclusiveBookListUseCase(private val artListFoundationRepository: ArtListFoundationRepository) {
    suspend operator fun invoke(limit: Int = 15): List<BookInfoDomain>? {
        // The constant already holds a query, so limit is joined with &: the default gives
        // ...&limit=15.
        val urlWithLimit = "$BELVEREX_EXCLUSIVES_URL&limit=$limit"
        return artListFoundationRepository.loadBooks(
                url = urlWithLimit
        ).rightOrNull()
    }

    companion object {
        const val BELVEREX_EXCLUSIVES_URL = "/api/arts/facets?only_belverex_exclusives=true"
    }
}
