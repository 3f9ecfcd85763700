/*
 * Picks the price label for a tile whose book may be read through the litres subscription, from
 * flags the caller has already worked out. The branches of one ordered when are tried in turn. An
 * active subscription comes first, then a subscription in grace, then availability by
 * subscription, then a plain discount or price. Badge text is a string resource passed through
 * LitresSubscriptionNameFormatter. Prices come from BookViewHolderProvider and are formatted by
 * PriceOfferFormatter, or by PriceFormatter with the currency from BookCurrencyProvider.
 */
package ru.calvovel.android.tiles.viewholder.mapper.priceOffer

import android.content.Context

import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.subscription.litres.format.LitresSubscriptionNameFormatter
import ru.calvovel.android.tiles.R
import ru.calvovel.android.tiles.viewholder.ext.priceColor
import ru.calvovel.android.tiles.viewholder.formatter.BookCurrencyProvider
import ru.calvovel.android.tiles.viewholder.formatter.PriceFormatter
import ru.calvovel.android.tiles.viewholder.formatter.PriceOfferFormatter
import ru.calvovel.android.tiles.viewholder.model.PriceOffer

class LitresSubscriptionOfferMapper(
    private val priceFormatter: PriceFormatter,
    private val priceOfferFormatter: PriceOfferFormatter,
    private val currencyProvider: BookCurrencyProvider,
    private val resourcesProvider: ResourceProvider,
    private val litresSubscriptionNameFormatter: LitresSubscriptionNameFormatter,
    private val bookViewHolderProvider: BookViewHolderProvider,
) {

    fun map(
        bookInfo: BookInfoDomain,
        hasLitresSubscription: Boolean,
        litresSubscriptionInGrace: Boolean,
        artHasDiscount: Boolean,
        context: Context,
    ): PriceOffer {
        // A book the user already owns counts as not available by subscription here. So with an
        // active subscription it reaches the badge only through bookGotBySubscr, and otherwise it
        // gets a price.
        val availableBySubscr =
            bookInfo.isAvailableWithSubscription && !bookInfo.isMine

        return when {
            // The first matching branch wins. With hasLitresSubscription true, the four branches
            // from here cover both values of artHasDiscount, so the grace branch and every later
            // one run only without an active subscription.
            hasLitresSubscription && availableBySubscr -> {
                PriceOffer.ActiveSubscription(
                    litresSubscriptionNameFormatter.format(
                        text = resourcesProvider.getString(R.string.tiles_price_active_subscription),
                        context = context,
                    )
                )
            }

            hasLitresSubscription && bookInfo.bookGotBySubscr ->
                PriceOffer.ActiveSubscription(
                    litresSubscriptionNameFormatter.format(
                        text = resourcesProvider.getString(R.string.tiles_price_active_subscription),
                        context = context,
                    )
                )

            hasLitresSubscription && !artHasDiscount -> {
                val priceHeader = bookViewHolderProvider.getActualFinalPrice(bookInfo)
                priceOfferFormatter.formatPrice(priceHeader, context)
            }

            hasLitresSubscription && artHasDiscount -> priceOfferFormatter.formatDiscount(
                originalPrice = bookViewHolderProvider.getActualBasePrice(bookInfo),
                finalPrice = bookViewHolderProvider.getActualFinalPrice(bookInfo),
                discountPrice = bookInfo.discountPrice,
                discountPercent = bookInfo.discountPercent,
                context = context,
            )

            // A book already got by subscription passes null as the price here, and any other book
            // passes its actual final price.
            litresSubscriptionInGrace -> priceOfferFormatter.formatGraceSubscription(
                price = if (!bookInfo.bookGotBySubscr)
                    bookViewHolderProvider.getActualFinalPrice(bookInfo)
                else
                    null,
                context = context,
            )

            // When the book has no discountPrice, its actual final price is used instead. The
            // percent becomes a label, for example 15 gives "-15%", and a null percent stays null.
            availableBySubscr && artHasDiscount -> PriceOffer.PriceWithSubscriptionAndDiscount(
                text = priceFormatter.formatPriceWithDiscount(
                    originalPrice = bookViewHolderProvider.getActualBasePrice(bookInfo),
                    discountPrice = bookInfo.discountPrice
                        ?: bookViewHolderProvider.getActualFinalPrice(bookInfo),
                    currency = currencyProvider.getCurrency(),
                    context = context,
                ),
                percentage = bookInfo.discountPercent?.let { "-$it%" },
            )

            // Unlike the other plain price branches, this one colours the text with
            // context.priceColor and wraps it as PriceWithSubscription instead of going through
            // PriceOfferFormatter.
            availableBySubscr && !artHasDiscount -> PriceOffer.PriceWithSubscription(
                text = priceFormatter.formatPrice(
                    price = bookViewHolderProvider.getActualFinalPrice(bookInfo),
                    currency = currencyProvider.getCurrency(),
                    color = context.priceColor,
                )
            )


            // This reuses the same discount formatting as the active subscription case. The else
            // branch below then covers a book that is neither available by subscription nor
            // discounted.
            !availableBySubscr && artHasDiscount -> {
                priceOfferFormatter.formatDiscount(
                    originalPrice = bookViewHolderProvider.getActualBasePrice(bookInfo),
                    finalPrice = bookViewHolderProvider.getActualFinalPrice(bookInfo),
                    discountPrice = bookInfo.discountPrice,
                    discountPercent = bookInfo.discountPercent,
                    context = context,
                )
            }

            else -> priceOfferFormatter.formatPrice(
                price = bookViewHolderProvider.getActualFinalPrice(bookInfo),
                context = context,
            )
        }
    }
}
