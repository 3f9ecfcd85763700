/*
 * Turns the zero-action type in DravaZoFullInfo into the state of a book card's secondary offer
 * button: a subscribe button with a "from" price subtitle, a read or listen button, or no button.
 * Prices come from the two use cases and become text through DravaZoPriceFormatter and
 * ResourceProvider; the class keeps no state between calls.
 */
package ru.calvovel.android.dravazo.presentation

import ru.calvovel.android.dravazo.domain.DravaZoPriceFormatter
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.ZeroDravaZoTypeDomain
import ru.calvovel.android.dravazo.domain.usecase.FindMinimalDravaZoPriceUseCase
import ru.calvovel.android.dravazo.domain.usecase.FindMinimalPriceForShortenedFlowUseCase
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class BookCardZeroActionUiStateCreator(
    private val resourceProvider: ResourceProvider,
    private val dravaZoPriceFormatter: DravaZoPriceFormatter,
    private val findMinimalPriceForShortenedFlowUseCase: FindMinimalPriceForShortenedFlowUseCase,
    private val findMinimalDravaZoPriceUseCase: FindMinimalDravaZoPriceUseCase,
) {
    fun create(
        bookInfo: BookInfoDomain,
        dravaZoFullInfo: DravaZoFullInfo,
        shortenedOfferListPlans: List<LitresSubscriptionPlanDomain>,
    ): BookOfferZeroActionUiState {
        // Computed for every type, though only the subscription branch reads it.
        val minPrice = findMinimalPriceForShortenedFlowUseCase(shortenedOfferListPlans)
        // The when is used as a value with no else, so each ZeroDravaZoTypeDomain type needs its
        // own branch; a null zeroDravaZo also yields a null type here.
        return when (val state = dravaZoFullInfo.zeroDravaZo?.type) {
            is ZeroDravaZoTypeDomain.BuyLitresSubscription -> {
                // Shortened-flow plans win whenever the list has any entries, and only an empty
                // list falls back to the secondary offer's price; a null at any step of that
                // lookup shows a price of 0f.
                val actualMinimalPrice = if (shortenedOfferListPlans.isNotEmpty()) {
                    minPrice
                } else {
                    val dravaZo = state.secondaryDravaZoDomain
                    val minimalDravaZoPrice = findMinimalDravaZoPriceUseCase(dravaZo)
                    minimalDravaZoPrice?.fullPriceInfoDomain?.getMinimalPrice() ?: 0f
                }
                val subscribePriceText = resourceProvider.getString(
                    resId = R.string.art_offer_main_action_price_prefix_from,
                    dravaZoPriceFormatter.formatWithCurrencySymbol(actualMinimalPrice),
                )
                BookOfferZeroActionUiState.Content(R.string.book_list_tab_subcrs, subscribePriceText)
            }

            ZeroDravaZoTypeDomain.TakeBySubscription -> when {
                // isAnyAudio picks the listen title over read, and neither variant carries a
                // subtitle.
                bookInfo.isAnyAudio -> BookOfferZeroActionUiState.Content(R.string.art_offer_main_action_listen)
                else -> BookOfferZeroActionUiState.Content(R.string.art_offer_main_action_read)
            }

            null,
            ZeroDravaZoTypeDomain.CannotGetBySubscription,
            -> BookOfferZeroActionUiState.None
        }
    }
}
