/*
 * Reports checkout analytics events to the analytics manager: tab clicks, page views, payment
 * attempts, success, failure, cancellation and loyalty bonus events. Most handlers build one
 * shared parameter map with the companion's buildEventParams and then call trackEvent
 * synchronously; success and cancellation also start a feedback campaign. Work that needs use-case
 * or data-source lookups runs as launches in a private scope: subscription and belverex purchase
 * reports, and banner or promo attribution. Attribution reads the source history, where a banner
 * entry takes precedence and an advertising-art promo is checked only for one-time art items.
 */
package ru.calvovel.android.checkout.analytics

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.PurchaseSources
import ru.calvovel.android.analytic.manager.events.PurchaseStatus
import ru.calvovel.android.analytic.manager.events.checkIfAppMetricaAnalyticsContainsSource
import ru.calvovel.android.analytic.manager.events.mapRecurrentStatus
import ru.calvovel.android.banner.BannerAnalytics
import ru.calvovel.android.banner.domain.GetLocalBannerByIdUseCase
import ru.calvovel.android.bookinfo.data.CacheIdToBookIdDataSource
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.getAllPurchasedIds
import ru.calvovel.android.checkout.domain.model.getPurchaseTraceId
import ru.calvovel.android.core.analytics.AnalyticsPurchaseType
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.CacheIdToBookId
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.analytic.findInHistory
import ru.calvovel.android.core.models.banner.BannerFromServerDomain
import ru.calvovel.android.core.models.book.domain.PromotionTypeDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.subscription.belverex.domain.BelverexProvider
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCurrentBelverexUseCase
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.data.mapper.getAnalyticRateValue
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase

/**
 * Sends no events on construction; every report is triggered by one of the CheckoutAnalytics
 * overrides below.
 */
class CheckoutAnalyticsImpl(
    private val analyticManager: AnalyticManager,
    private val belverexProvider: BelverexProvider,
    private val accountProvider: AccountProvider,
    private val startCampaignUseCase: StartCampaignUseCase,

    private val subscriptionAnalytics: SubscriptionAnalytics,
    private val litresSubscriptionAnalytics: LitresSubscriptionAnalytics,
    private val getCurrentBelverexUseCase: GetCurrentBelverexUseCase,
    private val getLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,

    private val bannerAnalytics: BannerAnalytics,
    private val tileAnalytics: TileAnalytics,
    private val cacheIdToBookIdDataSource: CacheIdToBookIdDataSource,
    dispatcherProvider: CoroutineDispatcherProvider,
    private val getLocalBannerByIdUseCase: GetLocalBannerByIdUseCase,
) : CheckoutAnalytics {

    /**
     * Because of the SupervisorJob, a launch that throws does not cancel the scope, so later
     * launches from other handlers still run. The empty exception handler swallows the error, so a
     * failed report or lookup ends silently.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + dispatcherProvider.io() + CoroutineExceptionHandler { _, _ -> }
    )

    override fun paymentMethodTabClick(
        paymentMethod: PaymentMethodDomain,
        history: SourceInternalHistory
    ) {
        val eventParams = buildMap {
            // The source_internal key is omitted entirely for an Unknown source rather than sent
            // with a placeholder value.
            if (history.sourceInternal != SourceInternal.Unknown) {
                put("source_internal", history.sourceInternal.nameParam)
            }

            // The tab click always asks for the non-account variant of the method value; when that
            // value is null, payment_method_id is left out.
            paymentMethod.getAnalyticsValue(isBuyFromAccount = false)?.let { content ->
                put("payment_method_id", content)
            }
        }

        analyticManager.trackEvent(
            eventId = "payment_method_tab_click",
            params = eventParams
        )
    }

    override fun checkoutOpened(
        paymentMethod: PaymentMethodDomain?,
        checkoutSum: CheckoutSum,
        history: SourceInternalHistory
    ) {
        val sourceInternal = history.sourceInternal
        val eventParams = buildEventParams(
            paymentMethod = paymentMethod,
            checkoutSum = checkoutSum,
            sourceInternal = sourceInternal
        )
        analyticManager.trackEvent(
            eventId = "checkout_page_view",
            params = eventParams
        )

        // click_buy is sent only when the source name is in the list checked by
        // checkIfAppMetricaAnalyticsContainsSource and the checkout is a product purchase, so
        // top-ups never produce it.
        val shouldSendClickBuyEvent =
            checkIfAppMetricaAnalyticsContainsSource(source = sourceInternal.nameParam)
                    && checkoutSum is CheckoutSum.Product

        if (shouldSendClickBuyEvent) {
            analyticManager.trackEvent(
                "click_buy",
                buildMap {
                    put("source", sourceInternal.buildSource())
                    // Purchased ids are comma-joined with no spaces, for example ids 12 and 34
                    // give "12,34".
                    put("item_id", checkoutSum.checkoutItem.getAllPurchasedIds().joinToString(","))
                    // item_purchase is PPD for every product that reaches this point, whether it
                    // is one-time or renewable.
                    put("item_purchase", AnalyticsPurchaseType.PPD.value)
                    put("recurrent_status", mapRecurrentStatus(belverexProvider.belverexAnalyticsStatus))
                    put("is_autoreg", accountProvider.isAutoUser)
                }
            )
        }
    }

    /**
     * The two ebook trial sources are renamed to reader purchase sources; every other source
     * reports its own nameParam.
     */
    private fun SourceInternal.buildSource(): String = when (this) {
        SourceInternal.EbookTrialUpsale -> PurchaseSources.PURCHASE_SOURCE_READER_TRIAL.source
        SourceInternal.EbookTrialUpgrade -> PurchaseSources.PURCHASE_SOURCE_READER.source
        else -> nameParam
    }

    override fun checkoutSuccess(
        paymentMethod: PaymentMethodDomain?,
        checkoutSum: CheckoutSum,
        history: SourceInternalHistory
    ) {
        val eventParams = buildEventParams(
            paymentMethod = paymentMethod,
            checkoutSum = checkoutSum,
            sourceInternal = history.sourceInternal
        )
        // checkout_success is sent for every checkout kind, while the generic purchase-success
        // event and banner attribution apply only to products.
        analyticManager.trackEvent("checkout_success", eventParams)
        if (checkoutSum is CheckoutSum.Product) {
            analyticManager.trackEvent(PurchaseStatus.PURCHASE_SUCCESS.status, emptyMap())
            // Banner attribution is launched in the scope, so it completes after this method
            // returns and any failure in it is dropped.
            sendBannerBuyEvent(checkoutSum.checkoutItem, history)
        }
        val source = history.sourceInternal
        when (val checkoutItem = checkoutSum.checkoutItem) {
            is CheckoutItem.Product.Renewable.LitresBelverex -> {
                // The belverex event needs a user id, so with no signed-in user it is skipped
                // without any other report.
                val user = accountProvider.user
                if (user != null) {
                    // The current belverex offer lookup runs inside the launch, so the report is
                    // sent after this method returns; finalPrice is truncated by toInt, so 299.9
                    // is sent as 299, and a missing offer gives an empty order id.
                    scope.launch {
                        // Sources other than the belverex landing and the book card are reported
                        // with an empty source name.
                        subscriptionAnalytics.onPurchaseByCard(
                            price = checkoutItem.finalPrice.toInt(),
                            actionFrom = when (source) {
                                is SourceInternal.BelverexLanding -> "belverex_landing"
                                is SourceInternal.BookCard -> "belverex_book_card"
                                else -> ""
                            },
                            userId = user.userId,
                            afOrderId = getCurrentBelverexUseCase()
                                ?.offerId
                                ?.toString()
                                .orEmpty()
                        )
                    }
                }
            }

            is CheckoutItem.Product.Renewable.LitresSubscription -> {
                scope.launch {
                    // A free first month is reported with price 0, promoPrice 0 and promoCounter
                    // 1; otherwise the item's finalPrice is sent and both promo fields are null.
                    val isFreeSubscription = checkoutItem.isFirstMonthFree
                    litresSubscriptionAnalytics.onSubscriptionPurchasedSuccess(
                        trial = false,
                        paymentType = "credit card",
                        price = if (isFreeSubscription) 0F else checkoutItem.finalPrice,
                        from = source.nameParam,
                        userId = checkoutSum.userPaymentInfo.userId,
                        promoPrice = if (isFreeSubscription) 0 else null,
                        promoCounter = if (isFreeSubscription) 1 else null,
                        duration = checkoutItem.monthCount,
                        afOrderId = getLitresSubscriptionUseCase(primaryNetwork = true)
                            ?.id
                            ?.toString()
                            .orEmpty(),
                        sourceInternal = source,
                    )
                }
            }

            else -> {
            }
        }
        // The campaign receives the same single-entry map as both params and attributes, keyed
        // "checkout_success" and holding the item's monetization type.
        startCampaignUseCase(
            IxreNiaCampaign.CheckoutSuccess(
                params = mapOf("checkout_success" to checkoutSum.checkoutItem.monetizationTypeIxreNia),
                attributes = mapOf("checkout_success" to checkoutSum.checkoutItem.monetizationTypeIxreNia)
            )
        )
    }

    /**
     * Returns null when the history has no Banner entry or that entry has no bannerId; the id is
     * narrowed with toInt before the local banner lookup.
     */
    private suspend fun findBanner(sourceHistory: SourceInternalHistory): BannerFromServerDomain? {
        val bannerSource = sourceHistory.findInHistory(SourceInternal.Banner::class)
        return bannerSource?.bannerId?.let { id -> getLocalBannerByIdUseCase(id.toInt()) }
    }

    /**
     * A banner in the history wins for any product and yields Left. Otherwise only a one-time art
     * item with a non-zero advertising promo id and a cached mapping for that art and promo yields
     * Right. Every other case yields null.
     */
    private suspend fun getAdvBuyData(
        checkoutItem: CheckoutItem.Product,
        sourceHistory: SourceInternalHistory
    ): Either<BannerFromServerDomain, CacheIdToBookId>? {
        val banner = findBanner(sourceHistory)
        if (banner != null) {
            return Either.Left(banner)
        }

        if (checkoutItem !is CheckoutItem.Product.OneTime.Art) return null

        val advArt = sourceHistory.findInHistory(SourceInternal.AdvertisingArt::class)
        // A missing AdvertisingArt entry and a null promoId both collapse to 0, which the next
        // line treats as no promotion.
        val promoId = advArt?.promoId ?: 0
        if (promoId == 0) return null

        return cacheIdToBookIdDataSource.getByPromoId(checkoutItem.artId, promoId)
            ?.let { Either.Right(it) }
    }

    /**
     * For renewable items, take versus buy is decided by whether checkoutId equals the TAKE enum's
     * value string; all one-time items map to PPD.
     */
    private fun analyticsPurchaseType(checkoutItem: CheckoutItem.Product): AnalyticsPurchaseType =
        when (checkoutItem) {
            is CheckoutItem.Product.Renewable.LitresSubscription ->
                if (checkoutItem.checkoutId == AnalyticsPurchaseType.SUBSCRIPTION_TAKE.value) {
                    AnalyticsPurchaseType.SUBSCRIPTION_TAKE
                } else {
                    AnalyticsPurchaseType.SUBSCRIPTION_BUY
                }

            is CheckoutItem.Product.Renewable.LitresBelverex ->
                if (checkoutItem.checkoutId == AnalyticsPurchaseType.BELVEREX_TAKE.value) {
                    AnalyticsPurchaseType.BELVEREX_TAKE
                } else {
                    AnalyticsPurchaseType.BELVEREX_BUY
                }

            is CheckoutItem.Product.OneTime -> AnalyticsPurchaseType.PPD
        }

    /**
     * History entries are checked in a fixed order: book card, then subscription landing, then
     * belverex landing, and only the first match reports. The book card branch sends a buy event
     * with the purchase type, the landing branches send a success event with the renewable type,
     * and when none match nothing is sent.
     */
    private fun sendBannerBuyEvent(
        sourceHistory: SourceInternalHistory,
        banner: BannerFromServerDomain,
        checkoutItem: CheckoutItem.Product
    ) {
        if (sourceHistory.findInHistory(SourceInternal.BookCard::class) != null) {
            bannerAnalytics.sendBannerBuyEvent(banner, analyticsPurchaseType(checkoutItem), checkoutItem.finalPrice)
        } else if (sourceHistory.findInHistory(SourceInternal.LitresSubscriptionLanding::class) != null) {
            bannerAnalytics.sendBannerSuccess(banner, BannerAnalytics.RenewableType.Subscription, checkoutItem.finalPrice)
        } else if (sourceHistory.findInHistory(SourceInternal.BelverexLanding::class) != null) {
            bannerAnalytics.sendBannerSuccess(banner, BannerAnalytics.RenewableType.Belverex, checkoutItem.finalPrice)
        }
    }

    /**
     * Returns at once; the lookups and the resulting banner or tile event run in the scope.
     */
    override fun sendBannerBuyEvent(
        checkoutItem: CheckoutItem.Product,
        history: SourceInternalHistory
    ) {
        scope.launch {
            when (val advData = getAdvBuyData(checkoutItem, history)) {
                is Either.Left -> sendBannerBuyEvent(history, advData.value, checkoutItem)
                is Either.Right -> {
                    // The promo id, art id, position and platform all come from the cached promo
                    // mapping rather than from the checkout item.
                    tileAnalytics.trackPromoBuyEvent(
                        promoId = advData.value.promoId,
                        promoArtId = advData.value.promoAdvArtId,
                        promoArtPosition = advData.value.promoArtPosition,
                        promoPlatform = advData.value.promoPlatform,
                        purchaseType = analyticsPurchaseType(checkoutItem),
                        price = checkoutItem.finalPrice
                    )
                }
                // No banner and no matching promo means the purchase is not attributed to any
                // advertising.
                null -> Unit
            }
        }
    }

    override fun paymentStarted(
        paymentMethod: PaymentMethodDomain,
        checkoutSum: CheckoutSum,
        history: SourceInternalHistory
    ) {
        val eventParams = buildEventParams(
            paymentMethod = paymentMethod,
            checkoutSum = checkoutSum,
            sourceInternal = history.sourceInternal
        )
        // checkout_attempt carries only the common parameters, with no reason key, because the
        // reason defaults to null.
        analyticManager.trackEvent("checkout_attempt", eventParams)
    }

    override fun paymentFailed(
        paymentMethod: PaymentMethodDomain?,
        checkoutSum: CheckoutSum,
        history: SourceInternalHistory,
        reason: String?
    ) {
        // The reason key is added only when the reason is non-null.
        val eventParams = buildEventParams(
            paymentMethod = paymentMethod,
            checkoutSum = checkoutSum,
            sourceInternal = history.sourceInternal,
            reason = reason
        )
        analyticManager.trackEvent("checkout_failed", eventParams)
        // The generic purchase-fail event is sent only for products; a failed top-up reports
        // checkout_failed alone.
        if (checkoutSum is CheckoutSum.Product) {
            analyticManager.trackEvent(PurchaseStatus.PURCHASE_FAIL.status, emptyMap())
        }
    }

    override fun checkoutCancelled(
        paymentMethod: PaymentMethodDomain?,
        checkoutSum: CheckoutSum,
        history: SourceInternalHistory
    ) {
        val eventParams = buildEventParams(
            paymentMethod = paymentMethod,
            checkoutSum = checkoutSum,
            sourceInternal = history.sourceInternal,
            reason = null
        )
        analyticManager.trackEvent("checkout_cancelled", eventParams)
        if (checkoutSum is CheckoutSum.Product) {
            // Cancellation of a product is reported with the same generic fail status as a payment
            // failure.
            analyticManager.trackEvent(PurchaseStatus.PURCHASE_FAIL.status, emptyMap())
        }
        // As on success, params and attributes hold the same single entry, here keyed
        // "checkout_cancelled".
        startCampaignUseCase(
            IxreNiaCampaign.CheckoutCancelled(
                params = mapOf("checkout_cancelled" to checkoutSum.checkoutItem.monetizationTypeIxreNia),
                attributes = mapOf("checkout_cancelled" to checkoutSum.checkoutItem.monetizationTypeIxreNia)
            )
        )
    }

    override fun loyaltyProgramBonusesEarned(
        paymentMethod: PaymentMethodDomain?,
        checkoutSum: CheckoutSum,
        history: SourceInternalHistory
    ) {
        val eventParams = buildEventParams(
            paymentMethod = paymentMethod,
            checkoutSum = checkoutSum,
            sourceInternal = history.sourceInternal,
            reason = null,
        )
        // Map plus keeps the right-hand value when a key appears in both maps; bonus_amount is
        // added only for one-time products that have a non-null earned amount.
        analyticManager.trackEvent(
            "bonus_add",
            eventParams + buildMap {
                when (checkoutSum) {
                    is CheckoutSum.Product.OneTime -> {
                        checkoutSum.earnedBonusesAmount?.let { earnedAmount ->
                            put("bonus_amount", earnedAmount.toFloat())
                        }
                    }

                    is CheckoutSum.TopUp,
                    is CheckoutSum.Product.Renewable -> {
                    }
                }
            }
        )
    }

    override fun loyaltyProgramSwitcherToggled(
        paymentMethod: PaymentMethodDomain?,
        checkoutSum: CheckoutSum,
        history: SourceInternalHistory
    ) {
        val eventParams = buildEventParams(
            paymentMethod = paymentMethod,
            checkoutSum = checkoutSum,
            sourceInternal = history.sourceInternal,
            reason = null
        )
        analyticManager.trackEvent(
            "click_bonus_offer",
            eventParams + buildMap {
                when (checkoutSum) {
                    is CheckoutSum.Product.OneTime -> {
                        // bonus_offer_amount is added only for one-time products that have a
                        // non-null available amount; top-ups and renewables send the common
                        // parameters alone.
                        checkoutSum.availableAmountBonusesForCurrentSet?.let { amount ->
                            put("bonus_offer_amount", amount.toFloat())
                        }
                    }

                    is CheckoutSum.TopUp,
                    is CheckoutSum.Product.Renewable -> {
                    }
                }
            }
        )
    }

    override fun loyaltyProgramBonusesShown(
        paymentMethod: PaymentMethodDomain?,
        checkoutSum: CheckoutSum,
        history: SourceInternalHistory,
        offerBonusAmount: Float,
    ) {
        val eventParams = buildEventParams(
            paymentMethod = paymentMethod,
            checkoutSum = checkoutSum,
            sourceInternal = history.sourceInternal,
            reason = null
        )
        // Unlike the toggle event, the offered amount is added for every checkout kind, including
        // top-ups.
        val offerParams = buildMap {
            put("bonus_offer_amount", offerBonusAmount)
        }
        analyticManager.trackEvent(
            "bonus_pre_calculation",
            eventParams + offerParams
        )
    }

    companion object {

        /**
         * Builds the common parameter map shared by page view, success, attempt, failure,
         * cancellation and bonus events. Optional keys are omitted rather than sent as null.
         */
        private fun buildEventParams(
            paymentMethod: PaymentMethodDomain?,
            checkoutSum: CheckoutSum,
            sourceInternal: SourceInternal,
            reason: String? = null,
        ): Map<String, Any> {
            // Only a product priced exactly 0f counts as free; a top-up is never treated as free,
            // whatever its price.
            val isFree = checkoutSum is CheckoutSum.Product && checkoutSum.price == 0f
            return buildMap {
                put("checkout_id", checkoutSum.checkoutItem.checkoutId)
                put("purchase_trace_id", checkoutSum.checkoutItem.getPurchaseTraceId())
                if (sourceInternal != SourceInternal.Unknown) {
                    put("source_internal", sourceInternal.nameParam)
                }
                put("monetization_type", checkoutSum.checkoutItem.monetizationType)
                put("checkout_type", checkoutAnalyticsType(isFree))
                // Products report the item's finalPrice, while a top-up reports its own price
                // clamped to zero, so -5 becomes 0.
                put(
                    "amount",
                    when (checkoutSum) {
                        is CheckoutSum.Product -> checkoutSum.checkoutItem.finalPrice
                        is CheckoutSum.TopUp -> checkoutSum.price.coerceAtLeast(0F)
                    }
                )
                put("currency", checkoutSum.userPaymentInfo.currencyCode)
                // The free flag selects the payment method's analytics value, so the same method
                // can report a different id on a zero-price product.
                paymentMethod?.getAnalyticsValue(isFree)?.let { value ->
                    put("payment_method_id", value)
                }
                // integration and payment_system are both added only when the method has a payment
                // system, and are omitted when the method itself is null.
                paymentMethod?.paymentSystem?.let { system ->
                    put("integration", system.id)
                    put("payment_system", system.systemName)
                }

                (checkoutSum as? CheckoutSum.Product)?.let { product ->
                    product.checkoutItem.getAllPurchasedIds().apply {
                        // book_id is omitted when the item has no purchased ids, instead of being
                        // sent as an empty string.
                        if (this.isNotEmpty()) {
                            put("book_id", this.joinToString(separator = ","))
                        }
                    }
                    if (product is CheckoutSum.Product.OneTime) {
                        // Null loyalty and earned bonus amounts are reported as 0f, so one-time
                        // products always carry all three keys.
                        put("real_payed_amount", product.price)
                        put("bonus_payed_amount", product.loyaltyBonusesAmount ?: 0f)
                        put("bonus_add", product.earnedBonusesAmount ?: 0f)
                        // Only the first art position with a manual second-purchase discount is
                        // reported, as the promotion's analytics value.
                        product.checkoutItem.purchaseOrder?.calculation?.positions?.find {
                            // A match requires both an ArtForPurchase position and that specific
                            // discount type; other discounted positions add nothing.
                            it is PurchasePositionDomain.ArtForPurchase &&
                                    it.discountedPriceType == PromotionTypeDomain.MANUAL_SECOND_PURCHASE_DISCOUNT.type
                        }?.let {
                            put("promotion_discounted", PromotionTypeDomain.MANUAL_SECOND_PURCHASE_DISCOUNT.value)
                        }
                    }
                }
                reason?.let { put("reason", reason) }

                // Only renewable sums keep their item here, so the rate check below can never
                // match a one-time product or a top-up.
                val checkoutItem = when(checkoutSum) {
                    is CheckoutSum.Product.Renewable -> checkoutSum.checkoutItem
                    is CheckoutSum.Product.OneTime -> null
                    is CheckoutSum.TopUp -> null
                }
                // rate is added only for a subscription whose plan type is set and whose plan
                // gives a non-null analytic rate value.
                if (checkoutItem is CheckoutItem.Product.Renewable.LitresSubscription) {
                    checkoutItem.subscriptionPlanType?.let { plan ->
                        plan.getAnalyticRateValue()?.let { rate ->
                            put("rate", rate)
                        }
                    }
                }
            }
        }
    }
}
