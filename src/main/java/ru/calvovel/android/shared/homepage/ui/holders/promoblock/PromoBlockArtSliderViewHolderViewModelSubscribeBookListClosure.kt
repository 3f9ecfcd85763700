/*
 * Feeds the repository's promo books into BookListCollector until the collecting coroutine ends.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class PromoBlockArtSliderViewHolderViewModelSubscribeBookListClosure(
    private val model: PromoBlockArtSliderViewHolderViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Equal-sized lists count as unchanged, so a new list with the same number of books is not
        // passed on.
        model.promoBooksListPaginationFoundationRepository.promoBooks
            .distinctUntilChanged { old, new -> old.size == new.size }
            .collect(BookListCollector(model))
    }
}
