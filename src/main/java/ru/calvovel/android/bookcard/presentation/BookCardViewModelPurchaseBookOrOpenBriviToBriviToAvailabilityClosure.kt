/*
 * Checks whether Brivi To sale is available for one book, as a suspend function object taking a
 * CoroutineScope that the view model can run.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.subscription.common.domain.usecase.BriviToAvailability
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

internal class BookCardViewModelPurchaseBookOrOpenBriviToBriviToAvailabilityClosure(
    private val viewModel: BookCardViewModel,
    private val bookInfo: DetailedBookDomain
) : suspend (CoroutineScope) -> Boolean {

    /**
     * True only for the Available result; any other BriviToAvailability value gives false, and the
     * scope goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        viewModel.getBriviToSaleAvailabilityUseCase(bookInfo.hubId) is BriviToAvailability.Available
}
