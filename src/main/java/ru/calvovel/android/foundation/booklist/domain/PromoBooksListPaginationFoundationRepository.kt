/*
 * Contract for paged promo books. load and refreshBooks return nothing, so their outcomes reach
 * callers only through the promoBooks and state flows; load also takes a cache policy.
 */
package ru.calvovel.android.foundation.booklist.domain

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.core.models.book.domain.PromoBookInfo

interface PromoBooksListPaginationFoundationRepository {
    val promoBooks: Flow<List<PromoBookInfo>>
    val state: Flow<State>
    suspend fun load(url: String, cachePolicy: CachePolicy)
    suspend fun refreshBooks()
}
