/*
 * Turns PriceOfferParams into the PriceOffer shown on a book tile, or into null when no price
 * should appear. A null params returns early. So does an owned, podcast, library, TTS audio or
 * webtoon book, which gets at most a soon-in-market label. Otherwise one ordered when takes the
 * first match: free, soon, unavailable, exclusive, a non-litres operator subscription, two litres
 * cases handed to LitresSubscriptionOfferMapper, then a discount or a plain price. Wherever a
 * discount is tested, it is the actual base price minus the actual final price being above zero.
 */
package ru.calvovel.android.tiles.viewholder.mapper.priceOffer

import android.content.Context

import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedShortNameUseCase
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.subscription.operator.GetSelectedOperatorSubscriptionUseCase
import ru.calvovel.android.tiles.viewholder.formatter.PriceOfferFormatter
import ru.calvovel.android.tiles.viewholder.model.MobileSubscriptionLogo
import ru.calvovel.android.tiles.viewholder.model.PriceOffer
import ru.calvovel.android.tiles.viewholder.model.PriceOfferParams

class PriceOfferMapper(
    private val getSubscriptionLocalizedShortNameUseCase: GetSubscriptionLocalizedShortNameUseCase,
    private val litresSubscriptionOfferMapper: LitresSubscriptionOfferMapper,
    private val getSelectedOperatorSubscriptionUseCase: GetSelectedOperatorSubscriptionUseCase,
    private val priceOfferFormatter: PriceOfferFormatter,
    private val bookViewHolderProvider: BookViewHolderProvider,
) {
    fun map(
        params: PriceOfferParams?,
        tilesThemeContext: Context,
    ): PriceOffer? {
        params ?: return null

        // Destructuring is positional, by componentN order, so these four names must follow the
        // property order of PriceOfferParams.
        val (
            info,
            userOperatorSubscriptions,
            needShowSubPrice,
            themePrimaryColor,
        ) = params

        val isMine = info.isMine
        // For these kinds of book the tile shows no price at all. The only label that can appear
        // is soon in market; otherwise the result is null.
        if (isMine ||
            info.isPodcast ||
            info.isAvailableInLibrary ||
            info.isTtsAudioBook ||
            info.isWebtoon
        ) {
            return when {
                info.isSoonInMarket -> priceOfferFormatter.formatSoonInMarket(
                    info = info,
                    context = tilesThemeContext,
                )

                else -> null
            }
        }

        return when {
            // Free books get the free label, except podcasts of any kind, which get null.
            info.isFree ||
            info.isDraftFullFree
                -> {
                when {
                    info.isAnyPodcast -> null

                    else -> priceOfferFormatter.formatFree(
                        context = tilesThemeContext
                    )
                }
            }

            // This is tested before availability, so a book that is both soon in market and not
            // available shows the soon label.
            info.isSoonInMarket -> priceOfferFormatter.formatSoonInMarket(
                info = info,
                context = tilesThemeContext
            )

            !info.isAvailable -> priceOfferFormatter.formatNonAvailable(
                context = tilesThemeContext,
            )

            info.isBelverexExclusive -> priceOfferFormatter.formatExclusiveByAbonnement(
                context = tilesThemeContext,
            )

            // A selected subscription of a partner other than LitRes is shown with the operator's logo
            info.operatorSubs.isNotEmpty() &&
                    getSelectedOperatorSubscriptionUseCase.invoke(
                        operatorSubscriptions = userOperatorSubscriptions
                    ).let { it != null && it.subscriptionPartner != "litres" }
                -> {
                // Fetches the selected subscription again to build the logo. A null result falls
                // back to the not-available label.
                val subscription = getSelectedOperatorSubscriptionUseCase(userOperatorSubscriptions)
                when (subscription) {
                    null -> priceOfferFormatter.formatNonAvailable(tilesThemeContext)
                    else -> priceOfferFormatter.formatMobileSubscription(
                        mobileLogo = MobileSubscriptionLogo(
                            color = themePrimaryColor.getSubscriptionColor(
                                tilesThemeContext,
                                operatorSubscription = subscription
                            ),
                            name = getSubscriptionLocalizedShortNameUseCase(subscription)
                        ),
                        price = when {
                            // A book got by subscription shows no price unless needShowSubPrice is
                            // set. Every other book shows its actual final price.
                            needShowSubPrice || !info.bookGotBySubscr -> {
                                bookViewHolderProvider.getActualFinalPrice(info)
                            }

                            else -> null
                        },
                        isSubscriptionDomain = needShowSubPrice,
                        context = tilesThemeContext,
                    )
                }
            }

            // This covers books with no operator subscriptions whose selected subscription is
            // either absent or the litres one, and which are readable by subscription.
            info.operatorSubs.isEmpty() &&
                    getSelectedOperatorSubscriptionUseCase.invoke(
                        operatorSubscriptions = userOperatorSubscriptions
                    ).let { it == null || it.subscriptionPartner == "litres" }
                    && info.isAvailableWithSubscription
                    && !info.isMine
                -> {
                // Status 1 of the litres subscription is passed as active and status 0 as grace.
                // For example, base 300 and final 240 give 60 > 0, so artHasDiscount is true.
                litresSubscriptionOfferMapper.map(
                    bookInfo = info,
                    hasLitresSubscription = userOperatorSubscriptions.findLitresSubscription()?.status == 1,
                    litresSubscriptionInGrace = userOperatorSubscriptions.findLitresSubscription()?.status == 0,
                    artHasDiscount = (bookViewHolderProvider.getActualBasePrice(info) - bookViewHolderProvider.getActualFinalPrice(
                        info
                    )) > 0f,
                    context = tilesThemeContext,
                )
            }

            // Because && binds tighter than ||, this reads as three alternatives, each paired with
            // availBySubscr == 1. It catches books the previous branch let through, such as a book
            // with operator subscriptions whose selected subscription is null or litres.
            userOperatorSubscriptions.findLitresSubscription()?.status == 1
                    && info.availBySubscr == 1
                    || userOperatorSubscriptions.findLitresSubscription()?.status == 0
                    && info.availBySubscr == 1
                    || info.bookGotBySubscr
                    && info.availBySubscr == 1
                -> litresSubscriptionOfferMapper.map(
                bookInfo = info,
                hasLitresSubscription = userOperatorSubscriptions.findLitresSubscription()?.status == 1,
                litresSubscriptionInGrace = userOperatorSubscriptions.findLitresSubscription()?.status == 0,
                artHasDiscount = (bookViewHolderProvider.getActualBasePrice(info) - bookViewHolderProvider.getActualFinalPrice(
                    info
                )) > 0f,
                context = tilesThemeContext,
            )

            // For example, base 300 and final 240 give a discount offer, while equal prices fall
            // through to the plain price below.
            bookViewHolderProvider.getActualBasePrice(info) - bookViewHolderProvider.getActualFinalPrice(info) > 0f -> {
                priceOfferFormatter.formatDiscount(
                    originalPrice = bookViewHolderProvider.getActualBasePrice(info),
                    finalPrice = bookViewHolderProvider.getActualFinalPrice(info),
                    discountPrice = info.discountPrice,
                    discountPercent = info.discountPercent,
                    context = tilesThemeContext,
                )
            }

            else -> {
                // This is the plain final price, used when no earlier case applies.
                priceOfferFormatter.formatPrice(
                    price = bookViewHolderProvider.getActualFinalPrice(info),
                    context = tilesThemeContext,
                )
            }
        }
    }
}
