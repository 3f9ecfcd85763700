/*
 * Feeds the repository's promo book lists to a BookListCollector, dropping any list that
 * isBookListTheSame judges equal to the one before, and suspends for as long as collection runs.
 */
package ru.calvovel.android.shared.homepage.ui.holders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class PromoBlockArtSliderViewHolderViewModelSubscribeBookListClosure(
    private val model: PromoBlockArtSliderViewHolderViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        model.artListPaginationRepository.promoBooks
            .distinctUntilChanged(::isBookListTheSame)
            .collect(BookListCollector(model))
}
