/*
 * Coroutine block for the main action on a single-offer book card, with the path chosen by
 * isAutoUser. Only false leads to a purchase: it records the action for analytics, then buys once
 * both the offer's class id and tariff id resolve. True and null both open authorization with
 * isPurchase set and the book card as the source.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoDomain
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.dravazo.domain.model.getSubscriptionTariffIdFromOffer
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

internal class BookCardViewModelHandleMainActionClickSingleOfferClosure6x1(
    private val isAutoUser: Boolean?,
    private val viewModel: BookCardViewModel,
    private val bookInfo: DetailedBookDomain,
    private val type: PrimaryDravaZoTypeDomain,
    private val primaryDravaZoDomain: PrimaryDravaZoDomain
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            when (isAutoUser) {
                false -> {
                    bookCardAnalytics.setActionFromFullcard(bookInfo.hubId)
                    val classId = type.getSubscriptionClassIdFromOffer()
                    // The class id is only checked for null; the tariff id actually bought comes
                    // from primaryDravaZoDomain.type, not from type.
                    if (classId != null) {
                        // Buys quantity 1 for the current user; a null tariff id skips the
                        // purchase, after analytics has already been recorded.
                        primaryDravaZoDomain.type.getSubscriptionTariffIdFromOffer()?.let { tariffId ->
                            purchaseDependencyProvider.purchaseBelverex(
                                tariffId,
                                1,
                                userId = currentUserId()
                            )
                        }
                    }
                }

                else -> bookCardDependencyProvider.startAuth(source = SourceInternal.BookCard(), null, isPurchase = true)
            }
        }
    }
}
