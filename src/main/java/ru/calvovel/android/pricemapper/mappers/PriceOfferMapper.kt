/*
 * Turns a book's PriceOfferParams into the PriceOffer shown on its tile, or null when no price
 * label applies. A single when expression is checked in order, and the first matching condition
 * decides. Non-priced kinds, free, soon, unavailable and exclusive books come first. Then comes a
 * selected non-LitRes partner subscription, then two LitRes routes that delegate to
 * LitresSubscriptionOfferMapper, and finally discount versus plain price. Subscription state comes
 * from params.subscriptions through getSelectedOperatorSubscriptionUseCase and
 * findLitresSubscription; LitRes status 1 is passed on as active and 0 as grace. A discount means
 * actual base minus actual final price is above zero.
 */
package ru.calvovel.android.pricemapper.mappers

import android.content.Context
import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedShortNameUseCase
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.pricemapper.formatters.PriceOfferFormatter
import ru.calvovel.android.pricemapper.models.MobileSubscriptionLogo
import ru.calvovel.android.pricemapper.models.OfferStyleConfig
import ru.calvovel.android.pricemapper.models.PriceOffer
import ru.calvovel.android.pricemapper.models.PriceOfferParams
import ru.calvovel.android.subscription.operator.GetSelectedOperatorSubscriptionUseCase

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
        styleParams: OfferStyleConfig
    ): PriceOffer? {
        // Missing params yield no offer, the same result as the branches below that return null.
        if (params == null) return null

        val bookInfo = params.info
        val subscriptions = params.subscriptions
        val isSubscriptionDomain = params.isSubscriptionDomain
        val subscriptionColorProvider = params.subscriptionColorProvider

        return when {
            // Owned, podcast, library, TTS-audio and webtoon books show no price; the only label
            // they can get is the soon-in-market one.
            bookInfo.isMine || bookInfo.isPodcast || bookInfo.isAvailableInLibrary || bookInfo.isTtsAudioBook || bookInfo.isWebtoon ->
                if (bookInfo.isSoonInMarket) {
                    priceOfferFormatter.formatSoonInMarket(bookInfo, tilesThemeContext, styleParams)
                } else null

            // Free books and fully free drafts show the free label, except any podcast, which gets
            // null.
            bookInfo.isFree || bookInfo.isDraftFullFree -> {
                if (bookInfo.isAnyPodcast) {
                    null
                } else {
                    priceOfferFormatter.formatFree(tilesThemeContext, styleParams)
                }
            }

            // Checked after the free branch, so a free book that is also soon in market shows the
            // free label.
            bookInfo.isSoonInMarket ->
                priceOfferFormatter.formatSoonInMarket(bookInfo, tilesThemeContext, styleParams)

            // Reached only by books that are not free and not soon in market.
            !bookInfo.isAvailable ->
                priceOfferFormatter.formatNonAvailable(tilesThemeContext, styleParams)

            bookInfo.isBelverexExclusive ->
                priceOfferFormatter.formatExclusiveByAbonnement(tilesThemeContext, styleParams)

            // A selected subscription from a partner other than LitRes
            bookInfo.operatorSubs.isNotEmpty() &&
                getSelectedOperatorSubscriptionUseCase(subscriptions).let {
                    // Matches when the book lists operator subscriptions and the selected
                    // subscription exists with a partner other than "litres".
                    it != null && it.subscriptionPartner != "litres"
                } -> {
                // The use case is called again here; the formatNonAvailable fallback is taken only
                // if this second call returns null.
                val brandSubWithActiveBalance: OperatorSubscription? =
                    getSelectedOperatorSubscriptionUseCase(subscriptions)
                if (brandSubWithActiveBalance != null) {
                    val mobileSubscriptionLogo = MobileSubscriptionLogo(
                        color =
                        subscriptionColorProvider.getSubscriptionColor(
                            tilesThemeContext,
                            operatorSubscription = brandSubWithActiveBalance
                        ),
                        name = getSubscriptionLocalizedShortNameUseCase(brandSubWithActiveBalance)
                    )
                    // The explicit return leaves map directly. Outside the subscription domain, a
                    // book already got by subscription is shown with a null price; otherwise the
                    // actual final price is passed.
                    return priceOfferFormatter.formatMobileSubscription(
                        mobileSubscriptionLogo,
                        price =
                        if (!isSubscriptionDomain && bookInfo.bookGotBySubscr) null
                        else bookViewHolderProvider.getActualFinalPrice(bookInfo),
                        isSubscriptionDomain = isSubscriptionDomain,
                        tilesThemeContext,
                        styleParams
                    )
                } else {
                    priceOfferFormatter.formatNonAvailable(tilesThemeContext, styleParams)
                }
            }

            // No partner subscription selected, or the selected one is LitRes
            bookInfo.operatorSubs.isEmpty() &&
                getSelectedOperatorSubscriptionUseCase(subscriptions).let {
                    // Only books with no operator subscriptions qualify here. A book that lists
                    // some, but whose selected subscription is LitRes or absent, falls through to
                    // the next branches.
                    it == null || it.subscriptionPartner == "litres"
                } &&
                bookInfo.isAvailableWithSubscription &&
                !bookInfo.isMine -> {
                // A LitRes entry with status 1 gives active and status 0 gives grace; any other
                // status, or no entry, gives neither. Example: base 300 and final 250 make
                // artHasDiscount true.
                litresSubscriptionOfferMapper.map(
                    bookInfo = bookInfo,
                    hasLitresSubscription = findLitresSubscription(subscriptions)?.status == 1,
                    litresSubscriptionInGrace = findLitresSubscription(subscriptions)?.status == 0,
                    artHasDiscount = bookViewHolderProvider.getActualBasePrice(bookInfo) - bookViewHolderProvider.getActualFinalPrice(bookInfo) > 0,
                    context = tilesThemeContext,
                    styleParams = styleParams
                )
            }

            // && binds tighter than ||, so each of the three alternatives requires availBySubscr
            // == 1: an active LitRes subscription, LitRes grace, or the book already got by
            // subscription. This branch catches books the previous one rejected, such as ones with
            // operator subscriptions listed.
            findLitresSubscription(subscriptions)?.status == 1 && bookInfo.availBySubscr == 1 ||
                findLitresSubscription(subscriptions)?.status == 0 && bookInfo.availBySubscr == 1 ||
                bookInfo.bookGotBySubscr && bookInfo.availBySubscr == 1 -> {
                litresSubscriptionOfferMapper.map(
                    bookInfo = bookInfo,
                    hasLitresSubscription = findLitresSubscription(subscriptions)?.status == 1,
                    litresSubscriptionInGrace = findLitresSubscription(subscriptions)?.status == 0,
                    artHasDiscount = bookViewHolderProvider.getActualBasePrice(bookInfo) - bookViewHolderProvider.getActualFinalPrice(bookInfo) > 0,
                    context = tilesThemeContext,
                    styleParams = styleParams
                )
            }

            // Example: base 500 and final 400 differ by 100, so the discount form is used; equal
            // prices fall through to the plain final price below.
            bookViewHolderProvider.getActualBasePrice(bookInfo) - bookViewHolderProvider.getActualFinalPrice(bookInfo) > 0 ->
                priceOfferFormatter.formatDiscount(
                    originalPrice = bookViewHolderProvider.getActualBasePrice(bookInfo),
                    finalPrice = bookViewHolderProvider.getActualFinalPrice(bookInfo),
                    discountPrice = bookInfo.discountPrice,
                    discountPercent = bookInfo.discountPercent,
                    styleParams = styleParams
                )

            else ->
                priceOfferFormatter.formatPrice(
                    price = bookViewHolderProvider.getActualFinalPrice(bookInfo),
                    offerStyleConfig = styleParams
                )
        }
    }
}
