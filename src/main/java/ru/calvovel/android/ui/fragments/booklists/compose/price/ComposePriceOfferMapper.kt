/*
 * Chooses which price presentation a book gets by testing BookInfoDomain flags and the user's
 * subscriptions in a fixed priority order, and returns a ComposePriceOfferData variant that
 * ComposePriceOfferFormatter renders. The first matching branch wins, so moving a branch changes
 * results for books that match several conditions. Prices always come from
 * bookViewHolderProvider's actual base and final prices. The partner checks use the selected
 * operator subscription and findLitresSubscription. Null params, or an owned or special book that
 * is not soon in market, give null, which means no price.
 */
package ru.calvovel.android.ui.fragments.booklists.compose.price

import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedShortNameUseCase
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.pricemapper.models.PriceOfferParams
import ru.calvovel.android.subscription.operator.GetSelectedOperatorSubscriptionUseCase

class ComposePriceOfferMapper(
    private val getSubscriptionLocalizedShortNameUseCase: GetSubscriptionLocalizedShortNameUseCase,
    private val getSelectedOperatorSubscriptionUseCase: GetSelectedOperatorSubscriptionUseCase,
    private val bookViewHolderProvider: BookViewHolderProvider
) {

    /**
     * return@run exits the run lambda, so each inner when value becomes the result of map.
     */
    fun map(params: PriceOfferParams?): ComposePriceOfferData? {
        return params?.run {
            val info = params.info
            val subscriptions = params.subscriptions
            val isSubscriptionDomain = params.isSubscriptionDomain
            val subscriptionColorProvider = params.subscriptionColorProvider
            return@run when {
                // Any of these flags skips all price logic; such a book shows only a
                // soon-in-market label, or nothing.
                info.isMine ||
                        info.isPodcast ||
                        info.isAvailableInLibrary ||
                        info.isTtsAudioBook ||
                        info.isWebtoon -> {
                    return@run when {
                        info.isSoonInMarket -> ComposePriceOfferData.SoonInMarket(info)
                        else -> null
                    }
                }
                // Free or draft-full-free books show Free unless isAnyPodcast is set, in which
                // case no price is shown.
                info.isFree || info.isDraftFullFree -> {
                    if (info.isAnyPodcast) null else ComposePriceOfferData.Free
                }
                info.isSoonInMarket -> ComposePriceOfferData.SoonInMarket(info)
                // Availability is checked after the free and soon-in-market branches, so an
                // unavailable free book still shows Free.
                !info.getIsAvailableAsBoolean() -> ComposePriceOfferData.NonAvailable
                info.isBelverexExclusive -> ComposePriceOfferData.ExclusiveByAbonnement
                (info.operatorSubs.isNotEmpty() &&
                        getSelectedOperatorSubscriptionUseCase.invoke(subscriptions)
                            .let { it != null && it.subscriptionPartner != "litres" }) -> {
                    // The selected subscription is queried again here; if this second call returns
                    // null, the result falls back to NonAvailable. A price is kept when in the
                    // subscription domain or when the book was not obtained by subscription;
                    // otherwise it is null.
                    getSelectedOperatorSubscriptionUseCase.invoke(subscriptions)?.let { subscription ->
                        ComposePriceOfferData.MobileSubscription(
                            subscriptionName = getSubscriptionLocalizedShortNameUseCase(subscription),
                            price = when {
                                isSubscriptionDomain || !info.bookGotBySubscr -> bookViewHolderProvider.getActualFinalPrice(
                                    info
                                )
                                else -> null
                            },
                            isSubscriptionDomain = isSubscriptionDomain,
                            subscription = subscription,
                            subscriptionColorProvider = subscriptionColorProvider
                        )
                    } ?: ComposePriceOfferData.NonAvailable
                }
                // status 1 is an active litres subscription, status 0 is a grace one
                ((info.operatorSubs.isEmpty() &&
                        getSelectedOperatorSubscriptionUseCase.invoke(subscriptions)
                            .let { it == null || it.subscriptionPartner == "litres" }) &&
                            info.isAvailableWithSubscription && !info.isMine) ||
                        subscriptions.findLitresSubscription()?.status == 1 && info.availBySubscr == 1 ||
                        subscriptions.findLitresSubscription()?.status == 0 && info.availBySubscr == 1 ||
                        info.bookGotBySubscr && info.availBySubscr == 1 -> {
                    // This group is reached in several cases: the book has no operator
                    // subscriptions and is available with a subscription; the fixed-partner
                    // subscription has status 1 or 0 and availBySubscr is 1; or the book was
                    // obtained by subscription and availBySubscr is 1.
                    val isActiveStatusLitresSub =
                        subscriptions.findLitresSubscription()?.status == 1
                    val isOldStatusLitresSub =
                        subscriptions.findLitresSubscription()?.status == 0
                    // For example, a base of 300 and a final of 240 give 60 > 0, so hasDiscount is
                    // true; equal prices give false.
                    val hasDiscount =
                        (bookViewHolderProvider.getActualBasePrice(info) - bookViewHolderProvider.getActualFinalPrice(
                            info
                        )) > 0

                    val isSubscription = info.isAvailableWithSubscription && !info.isMine

                    // Status 1 is checked before status 0, and both are checked before plain
                    // subscription availability. A user with status 1 therefore never gets the
                    // PriceWithSubscription variants.
                    return@run when {
                        isActiveStatusLitresSub && isSubscription -> ComposePriceOfferData.ActiveSubscription

                        isActiveStatusLitresSub && info.bookGotBySubscr -> ComposePriceOfferData.ActiveSubscription
                        isActiveStatusLitresSub && !hasDiscount ->
                            ComposePriceOfferData.FullPrice(
                                price = bookViewHolderProvider.getActualFinalPrice(
                                    info
                                )
                            )
                        isActiveStatusLitresSub && hasDiscount -> createDiscount(info)

                        // In grace status the price is hidden (null) for books obtained by
                        // subscription and shown as the final price otherwise.
                        isOldStatusLitresSub -> ComposePriceOfferData.GraceSubscription(
                            price = when {
                                info.bookGotBySubscr -> null
                                else -> bookViewHolderProvider.getActualFinalPrice(
                                    info
                                )
                            }
                        )
                        // discountPrice falls back to the actual final price when the book carries
                        // none.
                        isSubscription && hasDiscount ->
                            ComposePriceOfferData.PriceWithSubscriptionAndDiscount(
                                originalPrice = bookViewHolderProvider.getActualBasePrice(info),
                                discountPrice = info.discountPrice ?: bookViewHolderProvider.getActualFinalPrice(info),
                                discountPercent = info.discountPercent
                            )
                        isSubscription && !hasDiscount ->
                            ComposePriceOfferData.PriceWithSubscription(
                                price = bookViewHolderProvider.getActualFinalPrice(
                                    info
                                )
                            )
                        !isSubscription && hasDiscount -> createDiscount(info)
                        else -> ComposePriceOfferData.FullPrice(bookViewHolderProvider.getActualFinalPrice(info))
                    }
                }
                ((bookViewHolderProvider.getActualBasePrice(info) - bookViewHolderProvider.getActualFinalPrice(info)) > 0) ->
                    return@run createDiscount(info)
                else -> ComposePriceOfferData.FullPrice(price = bookViewHolderProvider.getActualFinalPrice(info))
            }
        }
    }

    /**
     * Base and final prices come from the provider, while discountPrice and discountPercent are
     * copied from the book as they are and may be null.
     */
    private fun createDiscount(info: BookInfoDomain): ComposePriceOfferData.Discount {
        return ComposePriceOfferData.Discount(
            originalPrice = bookViewHolderProvider.getActualBasePrice(info),
            finalPrice = bookViewHolderProvider.getActualFinalPrice(info),
            discountPrice = info.discountPrice,
            discountPercent = info.discountPercent
        )
    }
}
