/*
 * Picks a book tile's price label once the caller has reduced LitRes subscription state to flags.
 * The if/else chain is checked top to bottom and the first match wins. Active-subscription cases
 * come first, then grace, then the no-subscription cases split by subscription availability and
 * discount. Prices are bookViewHolderProvider's actual base and final prices, rendered by
 * PriceOfferFormatter or PriceFormatter.
 */
package ru.calvovel.android.pricemapper.mappers

import android.content.Context
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.pricemapper.BookCurrencyProvider
import ru.calvovel.android.pricemapper.formatters.LitresSubscriptionNameFormatter
import ru.calvovel.android.pricemapper.formatters.PriceFormatter
import ru.calvovel.android.pricemapper.formatters.PriceOfferFormatter
import ru.calvovel.android.pricemapper.models.OfferStyleConfig
import ru.calvovel.android.pricemapper.models.PriceOffer
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class LitresSubscriptionOfferMapper(
    private val priceFormatter: PriceFormatter,
    private val priceOfferFormatter: PriceOfferFormatter,
    private val currencyProvider: BookCurrencyProvider,
    private val resourcesProvider: ResourceProvider,
    private val litresSubscriptionNameFormatter: LitresSubscriptionNameFormatter,
    private val bookViewHolderProvider: BookViewHolderProvider,
) {

    /**
     * artHasDiscount is taken as given and not recomputed here; PriceOfferMapper passes actual
     * base minus actual final price > 0. If both subscription flags are true, grace is ignored
     * because the active branches are checked first.
     */
    fun map(
        bookInfo: BookInfoDomain,
        hasLitresSubscription: Boolean,
        litresSubscriptionInGrace: Boolean,
        artHasDiscount: Boolean,
        context: Context,
        styleParams: OfferStyleConfig
    ): PriceOffer {
        // Owned books never count as subscription-available: isAvailableWithSubscription true with
        // isMine true gives false.
        val availableWithSubscription =
            bookInfo.isAvailableWithSubscription && !bookInfo.isMine


        // The four hasLitresSubscription branches cover every case with that flag set, because the
        // last two split on artHasDiscount. An active subscriber therefore never reaches the grace
        // or no-subscription branches.
        return if (hasLitresSubscription && availableWithSubscription) {
            val subscriptionString = litresSubscriptionNameFormatter.format(
                resourcesProvider.getString(R.string.tiles_price_active_subscription),
                context
            )
            PriceOffer.ActiveSubscription(
                subscriptionString
            )
        } else if (hasLitresSubscription && bookInfo.bookGotBySubscr) {
            // Covers books already got by subscription that fail availableWithSubscription, for
            // example because isMine is true.
            val subscriptionString = litresSubscriptionNameFormatter.format(
                resourcesProvider.getString(R.string.tiles_price_active_subscription),
                context
            )
            PriceOffer.ActiveSubscription(
                subscriptionString
            )
        } else if (hasLitresSubscription && !artHasDiscount) {
            // Active subscriber, and the book is neither covered nor got by subscription, with no
            // discount.
            priceOfferFormatter.formatPrice(
                price = bookViewHolderProvider.getActualFinalPrice(bookInfo),
                offerStyleConfig = styleParams
            )
        } else if (hasLitresSubscription && artHasDiscount) {
            priceOfferFormatter.formatDiscount(
                originalPrice = bookViewHolderProvider.getActualBasePrice(bookInfo),
                finalPrice = bookViewHolderProvider.getActualFinalPrice(bookInfo),
                discountPrice = bookInfo.discountPrice,
                discountPercent = bookInfo.discountPercent,
                styleParams = styleParams
            )
        } else if (litresSubscriptionInGrace) {
            // The price is null for a book already got by subscription, otherwise the actual final
            // price.
            val priceString = priceOfferFormatter.formatGraceSubscription(
                price = if (!bookInfo.bookGotBySubscr) {
                    bookViewHolderProvider.getActualFinalPrice(bookInfo)
                } else null,
                context = context,
                offerStyleConfig = styleParams
            )
            priceString
        } else if (availableWithSubscription && artHasDiscount) {
            // When discountPrice is null, the actual final price stands in as the discounted
            // figure.
            val priceString =
                priceFormatter.formatPriceWithDiscount(
                    originalPrice = bookViewHolderProvider.getActualBasePrice(bookInfo),
                    discountPrice = bookInfo.discountPrice
                        ?: bookViewHolderProvider.getActualFinalPrice(bookInfo),
                    currency = currencyProvider.currency,
                    styleParams = styleParams
                )
            // discountPercent 25 becomes "-25%"; a null percent gives a null badge.
            PriceOffer.PriceWithSubscriptionAndDiscount(
                priceString,
                percentage = bookInfo.discountPercent?.let { "-$it%" }
            )
        } else if (availableWithSubscription && !artHasDiscount) {
            // No subscription and no grace, but the book could be read with one.
            PriceOffer.PriceWithSubscription(
                priceFormatter.formatPrice(
                    price = bookViewHolderProvider.getActualFinalPrice(bookInfo),
                    currency = currencyProvider.currency,
                    offerStyleConfig = styleParams
                )
            )
        } else if (!availableWithSubscription && artHasDiscount) {
            priceOfferFormatter.formatDiscount(
                originalPrice = bookViewHolderProvider.getActualBasePrice(bookInfo),
                finalPrice = bookViewHolderProvider.getActualFinalPrice(bookInfo),
                discountPrice = bookInfo.discountPrice,
                discountPercent = bookInfo.discountPercent,
                styleParams = styleParams
            )
        } else {
            // Remaining case: no subscription, no grace, not subscription-available, no discount.
            priceOfferFormatter.formatPrice(
                price = bookViewHolderProvider.getActualFinalPrice(bookInfo),
                offerStyleConfig = styleParams
            )
        }
    }
}
