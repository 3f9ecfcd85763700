/*
 * Builds the ordered lists of item models that make up the subscription screen, and picks the
 * period selected by default. `buildItemList` takes one of two paths: a block describing an
 * existing subscription, or a price and period picker for users without one. When the one-ruble
 * promo applies, it uses `getPromoItems` instead. All pricing comes from the subscription
 * service's discounts, looked up by class id. The order in which items are added is the order the
 * screen shows them.
 */
package ru.calvovel.android.subscription.services

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.managers.ABTestHubManager
import ru.calvovel.android.network.request.rebils.CardRebill
import ru.calvovel.android.subscription.data.LitresAccountService
import ru.calvovel.android.subscription.data.LitresSubscriptionService
import ru.calvovel.android.subscription.data.SubscriptionItemsService
import ru.calvovel.android.subscription.data.models.LitresSubscription
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.Month1Period
import ru.calvovel.android.subscription.data.models.Month12Period
import ru.calvovel.android.subscription.data.models.Month3Period
import ru.calvovel.android.subscription.data.models.Month6Period
import ru.calvovel.android.subscription.data.models.MonthPromoPeriod
import ru.calvovel.android.subscription.data.models.Period
import ru.calvovel.android.subscription.data.models.SubscriptionBookListItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemActivateSubscription
import ru.calvovel.android.subscription.data.models.SubscriptionItemActivateSubscriptionMiddle
import ru.calvovel.android.subscription.data.models.SubscriptionItemActivated
import ru.calvovel.android.subscription.data.models.SubscriptionItemActivatedProlong
import ru.calvovel.android.subscription.data.models.SubscriptionItemCatalogSale
import ru.calvovel.android.subscription.data.models.SubscriptionItemConditions
import ru.calvovel.android.subscription.data.models.SubscriptionItemConditionsHint
import ru.calvovel.android.subscription.data.models.SubscriptionItemCongratulations
import ru.calvovel.android.subscription.data.models.SubscriptionItemDetailConditions
import ru.calvovel.android.subscription.data.models.SubscriptionItemDisableProlong
import ru.calvovel.android.subscription.data.models.SubscriptionItemHeader
import ru.calvovel.android.subscription.data.models.SubscriptionItemOneBook
import ru.calvovel.android.subscription.data.models.SubscriptionItemPeriods
import ru.calvovel.android.subscription.data.models.SubscriptionItemPolicyMiddle
import ru.calvovel.android.subscription.data.models.SubscriptionItemPrice
import ru.calvovel.android.subscription.data.models.SubscriptionItemPriceNextPeriod
import ru.calvovel.android.subscription.data.models.SubscriptionItemPrioritySupport
import ru.calvovel.android.subscription.data.models.SubscriptionItemProlongSubscription
import ru.calvovel.android.subscription.data.models.SubscriptionItemProlongWebSubscription
import ru.calvovel.android.subscription.data.models.SubscriptionItemRebillInfo
import ru.calvovel.android.subscription.data.models.SubscriptionItemRecommendation
import ru.calvovel.android.subscription.data.models.SubscriptionItemRecommendationsBooks
import ru.calvovel.android.subscription.data.models.SubscriptionItemSkip
import ru.calvovel.android.subscription.data.models.SubscriptionItemTabletCatalogSale
import ru.calvovel.android.subscription.data.models.SubscriptionItemTabletHeader
import ru.calvovel.android.subscription.data.models.SubscriptionPrioritySupportRecommendation
import ru.calvovel.android.subscription.data.models.SubscriptionPromoOneRubHeader
import ru.calvovel.android.subscription.data.models.SubscriptionPurchase

class SubscriptionItemsServiceImpl(
    private val subscriptionService: LitresSubscriptionService,
    private val litresAccountService: LitresAccountService,
    private val abTestHubManager: ABTestHubManager,
    private val appConfigurationProvider: AppConfigurationProvider
) : SubscriptionItemsService {

    /**
     * True only when the service reports a promo, the user has no subscription and the best
     * discount's `discountPrice` is exactly `1f`. This is a strict float equality check, so a
     * price of 1.0001 does not count. The service is queried on every call, and `buildItemList`
     * calls this twice.
     */
    fun isOneRubPromoAvailable(): Boolean {
        return subscriptionService.promoAvailable() &&
            subscriptionService.litresSubscription == null &&
            subscriptionService.bestBelverexDiscount?.discountPrice == 1f
    }

    /**
     * Returns a new list on every call. `subscription` decides the layout: a non-null value gives
     * the subscriber block, and null gives the purchase block or the promo items.
     */
    override fun buildItemList(
        selectedPeriod: Period,
        showCongratulations: Boolean,
        subscription: LitresSubscription?,
        googlePlayRebill: SubscriptionPurchase?,
        cardRebill: CardRebill?,
        isTablet: Boolean
    ): List<LitresSubscriptionItem> {
        val isLitres = appConfigurationProvider.appConfiguration == AppConfiguration.LITRES
        val isListen = appConfigurationProvider.appConfiguration == AppConfiguration.LISTEN

        val test702EnabledByParams = abTestHubManager.isFeatureEnabled("test702")
        val test703EnabledByParams = abTestHubManager.isFeatureEnabled("test703")

        // Selects ascending month order when the LITRES configuration has test702 enabled, or the
        // LISTEN configuration has test703 enabled. For example, LITRES with test702 gives 1, 3,
        // 6, 12, and every other case gives 12, 6, 3, 1.
        val sortTest = (isLitres && test702EnabledByParams) || (isListen && test703EnabledByParams)

        // Class ids 1, 7, 10 and 13 are paired with the 1, 3, 6 and 12 month periods, the same
        // pairing `getDefaultPeriod` uses in reverse.
        val unsortedPeriods = listOf(
            Month1Period(subscriptionService.getBelverexDiscount(1)),
            Month3Period(subscriptionService.getBelverexDiscount(7)),
            Month6Period(subscriptionService.getBelverexDiscount(10)),
            Month12Period(subscriptionService.getBelverexDiscount(13))
        )

        val periods = if (sortTest) unsortedPeriods.sortedBy { it.month } else unsortedPeriods.sortedByDescending { it.month }

        // Marks the period whose `month` equals the selected one. Matching is by month, not
        // identity, because these period objects are created fresh on each call.
        periods.forEach({
            it.isSelected = it.month == selectedPeriod.month
        })

        val result = mutableListOf<LitresSubscriptionItem>()
        // When the promo applies, the header is left out, because the promo items bring their own
        // header.
        if (!isOneRubPromoAvailable()) {
            result.add(SubscriptionItemHeader)
        }

        // The `let` block ends in an `if` without an `else`, so it yields `Unit`, not null. The
        // `?: run` branch therefore executes only when `subscription` itself is null.
        subscription?.let { userSubscription ->
            val subscriptionValidTill = userSubscription.realValidTill
            val gracePeriodExpires = userSubscription.gracePeriod
            val subscriptionClassId = userSubscription.classId

            // A card rebill alone never blocks auto-renew. Only a Google Play purchase whose
            // `isAutoRenewing` is false turns this off.
            val subscriptionProlongAndAutoRenew = userSubscription.isProlongActive &&
                (googlePlayRebill == null || googlePlayRebill.isAutoRenewing)

            val hasRebill = cardRebill != null || googlePlayRebill != null

            // Congratulations take priority. A non-empty grace period shows the prolong-state
            // item, and otherwise the plain activated item is shown.
            if (showCongratulations) {
                result.add(
                    SubscriptionItemCongratulations(subscriptionValidTill)
                )
            } else if (gracePeriodExpires.isNotEmpty()) {
                val subscriptionProfit = litresAccountService.subscriptionProfit
                result.add(
                    SubscriptionItemActivatedProlong(
                        subscriptionValidTill,
                        gracePeriodExpires,
                        subscriptionClassId,
                        subscriptionProfit
                    )
                )
            } else {
                val subscriptionProfit = litresAccountService.subscriptionProfit
                val nextDateAvailableBooks = userSubscription.nextDateAvailableBooks
                val giftSeedsCount = userSubscription.added

                result.add(
                    SubscriptionItemActivated(
                        subscriptionValidTill,
                        subscriptionProfit,
                        nextDateAvailableBooks,
                        hasRebill,
                        subscriptionProlongAndAutoRenew,
                        giftSeedsCount
                    )
                )
            }

            val maxOriginPriceAvailable = userSubscription.maxPrice
            val maxBooksNumberAvailable = userSubscription.maxPriceBooksCount
            result.add(
                SubscriptionItemOneBook(
                    maxOriginPriceAvailable,
                    maxBooksNumberAvailable
                )
            )

            val totalRecBooksCount = userSubscription.totalRecBooksCount
            result.add(SubscriptionItemRecommendationsBooks(totalRecBooksCount))
            result.add(SubscriptionItemCatalogSale(subscriptionClassId))
            result.add(SubscriptionItemRecommendation)
            result.add(SubscriptionItemPrioritySupport)

            // With a rebill that is not auto-renewing, offers prolonging for the selected period.
            // With no rebill at all, offers the web prolong item. An auto-renewing rebill gets
            // neither item.
            if (hasRebill) {
                if (!subscriptionProlongAndAutoRenew) {
                    result.add(
                        SubscriptionItemProlongSubscription(
                            selectedPeriod
                        )
                    )
                }
            } else {
                result.add(SubscriptionItemProlongWebSubscription)
            }

            if (subscriptionProlongAndAutoRenew && hasRebill) {
                // Prefers the card's `userServiceId`, then the Play `orderId`, and falls back to
                // an empty string if both are null.
                val rebillId = cardRebill?.userServiceId ?: googlePlayRebill?.orderId ?: ""
                result.add(
                    SubscriptionItemRebillInfo(rebillId)
                )
            }

            result.add(SubscriptionItemDetailConditions)

            // Uses the same condition as the rebill info, so the disable-prolong item appears only
            // together with it, placed after the detail conditions.
            if (subscriptionProlongAndAutoRenew && hasRebill) {
                result.add(SubscriptionItemDisableProlong)
            }
        } ?: run {
            // This is the path for users without a subscription.
            if (isOneRubPromoAvailable()) {
                result.addAll(getPromoItems(isTablet, true, false, null))
            } else {
                val bestBelverexDiscount = subscriptionService.bestBelverexDiscount
                // Passes the fixed 299 alongside the best discount, which may be null.
                result.add(SubscriptionItemPrice(bestBelverexDiscount, 299))
                result.add(SubscriptionItemPeriods(periods))
                result.add(SubscriptionItemActivateSubscriptionMiddle(selectedPeriod))

                // The next-period price item is added only when a discount exists for the selected
                // period's class id. The fetched discount itself is not used; the price comes from
                // `selectedPeriod.price`.
                subscriptionService.getBelverexDiscount(
                    selectedPeriod.subscriptionClassId
                )?.let {
                    result.add(
                        SubscriptionItemPriceNextPeriod(
                            selectedPeriod.price,
                            selectedPeriod.month
                        )
                    )
                }

                result.add(SubscriptionItemPolicyMiddle)
                result.add(SubscriptionItemConditions(false))
                result.add(SubscriptionItemConditionsHint)
                // Class id 0 is passed because there is no subscription class to show.
                result.add(SubscriptionItemCatalogSale(0))
                result.add(SubscriptionItemRecommendation)
                result.add(SubscriptionItemPrioritySupport)
                // The skip item is added only while the service's banner flag is on.
                if (subscriptionService.isSubscriptionBannersEnabled) {
                    result.add(SubscriptionItemSkip)
                }
            }
        }
        return result
    }

    /**
     * Maps the best discount's class id to a period. For example, a class id of 10 gives
     * `Month6Period`. Any other class id, such as 1, gives the promo period when the promo is
     * available, and otherwise the 1-month period.
     */
    override fun getDefaultPeriod(): Period {
        val bestBelverexDiscount = subscriptionService.bestBelverexDiscount
        bestBelverexDiscount?.let {
            return when (it.classId) {
                7 -> Month3Period(bestBelverexDiscount)
                10 -> Month6Period(bestBelverexDiscount)
                13 -> Month12Period(bestBelverexDiscount)
                else -> if (isOneRubPromoAvailable()) {
                    MonthPromoPeriod()
                } else {
                    Month1Period(bestBelverexDiscount)
                }
            }
        }
        // This is reached only when there is no best discount, so `Month1Period` receives null.
        return Month1Period(bestBelverexDiscount)
    }

    /**
     * Returns a new list in a fixed order. The tablet and phone variants differ only in the
     * header, the catalog sale item and the single support item that replaces recommendation plus
     * priority support on tablets. Both end with the book list, the activate button and a 1-month
     * next-period price taken from `MonthPromoPeriod().basePrice`.
     */
    override fun getPromoItems(
        isTablet: Boolean,
        expandedOnStart: Boolean,
        bottomSheet: Boolean,
        subscriptionList: List<BookMainInfo>?
    ): List<LitresSubscriptionItem> {
        val result = mutableListOf<LitresSubscriptionItem>()
        if (isTablet) {
            // `expandedOnStart` fills both of the first two header arguments.
            result.add(SubscriptionItemTabletHeader(expandedOnStart, expandedOnStart, bottomSheet))
            result.add(SubscriptionItemConditions(true))
            result.add(SubscriptionItemTabletCatalogSale(0, true))
            result.add(SubscriptionPrioritySupportRecommendation)
            // `subscriptionList` may be null; `buildItemList` always passes null here.
            result.add(SubscriptionBookListItem(subscriptionList))
            result.add(SubscriptionItemActivateSubscription(MonthPromoPeriod(), isTablet))
            result.add(
                SubscriptionItemPriceNextPeriod(
                    MonthPromoPeriod().basePrice,
                    1,
                    true,
                    isTablet
                )
            )
        } else {
            // Takes the same arguments as the tablet header, including the repeated
            // `expandedOnStart`.
            result.add(
                SubscriptionPromoOneRubHeader(expandedOnStart, expandedOnStart, bottomSheet)
            )
            result.add(SubscriptionItemConditions(true))
            result.add(SubscriptionItemCatalogSale(0, true))
            result.add(SubscriptionItemRecommendation)
            result.add(SubscriptionItemPrioritySupport)
            result.add(SubscriptionBookListItem(subscriptionList))
            result.add(SubscriptionItemActivateSubscription(MonthPromoPeriod(), isTablet))
            result.add(SubscriptionItemPriceNextPeriod(MonthPromoPeriod().basePrice, 1, true, isTablet))
        }
        return result
    }
}
