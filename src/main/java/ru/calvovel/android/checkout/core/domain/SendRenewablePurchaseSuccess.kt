/*
 * Sends a success analytics event for a renewable purchase and picks the tracker by the item's
 * subtype. A Belverex item goes to onPurchaseByCard with an integer price and a source label. A
 * Subscription item goes to onSubscriptionPurchasedSuccess with the raw amount, the source, the
 * duration and trial-derived promo fields. In both cases the order id comes from a use case asked
 * to prefer the network, and an empty string is sent when that lookup yields nothing.
 */
package ru.calvovel.android.checkout.core.domain

import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCurrentBelverexUseCase
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase

/**
 * Reports a successful renewable purchase to analytics. The tracker and its fields depend on
 * whether the item is an Belverex or a Subscription.
 */
suspend fun SendRenewablePurchaseSuccess(
    purchaseItem: PurchaseItemDomain.Product.Renewable,
    subscriptionAnalytics: SubscriptionAnalytics,
    purchaseOrder: PurchaseOrderDomain,
    sourceInternalHistory: SourceInternalHistory,
    userId: Long,
    getCurrentBelverexUseCase: GetCurrentBelverexUseCase,
    litresSubscriptionAnalytics: LitresSubscriptionAnalytics,
    renewablePosition: PurchasePositionDomain.Renewable,
    getLitresSubscriptionUseCase: GetLitresSubscriptionUseCase
){
    // This is a statement, not an expression, so a Renewable item matching neither branch sends no
    // event.
    when(purchaseItem){
        is PurchaseItemDomain.Product.Renewable.Belverex -> {
            // Converted to Int for onPurchaseByCard, while the Subscription branch passes the
            // amount unconverted.
            val sum = purchaseOrder.calculation.fundAllocation.totalPrice.amount.toInt()
            // Only the landing and book card sources get a label. Any other source sends an empty
            // action.
            val sourceInternal = when (sourceInternalHistory.sourceInternal) {
                is SourceInternal.BelverexLanding -> "belverex_landing"
                is SourceInternal.BookCard -> "belverex_book_card"
                else -> ""
            }
            // Fetched from the network. If no belverex or no offerId comes back, productId is an
            // empty string.
            val productId = getCurrentBelverexUseCase(prioritizeNetwork = true)
                ?.offerId
                ?.toString()
                .orEmpty()

            subscriptionAnalytics.onPurchaseByCard(
                price = sum,
                actionFrom = sourceInternal,
                userId = userId,
                afOrderId = productId
            )
        }
        is PurchaseItemDomain.Product.Renewable.Subscription -> {
            val currency = purchaseOrder.calculation.fundAllocation.totalPrice.amount
            val location = sourceInternalHistory.sourceInternal.nameParam
            // Trial availability sets both promo fields: when a trial is available, promoPrice is
            // 0 and promoCounter is 1; otherwise both are null.
            val purchaseType = if (renewablePosition.isTrialPeriodAvailable) {
                0
            } else {
                null
            }

            val trialDays = if (renewablePosition.isTrialPeriodAvailable) {
                1
            } else {
                null
            }
            val sourceInternal = sourceInternalHistory.sourceInternal
            val duration = renewablePosition.duration.value
            // As in the Belverex branch, a missing subscription or id becomes an empty string.
            val subscriptionId = getLitresSubscriptionUseCase(primaryNetwork = true)?.id?.toString().orEmpty()

            // trial is always false and the payment type is fixed, whatever the trial
            // availability.
            litresSubscriptionAnalytics.onSubscriptionPurchasedSuccess(
                trial = false,
                paymentType = "credit card",
                price = currency,
                from = location,
                userId = userId,
                promoPrice = purchaseType,
                promoCounter = trialDays,
                sourceInternal = sourceInternal,
                duration = duration,
                afOrderId = subscriptionId,
            )
        }
    }
}
