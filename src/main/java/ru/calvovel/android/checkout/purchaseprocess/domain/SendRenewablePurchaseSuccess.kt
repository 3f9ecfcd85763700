package ru.calvovel.android.checkout.purchaseprocess.domain

import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCurrentBelverexUseCase
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase

internal suspend fun sendRenewablePurchaseSuccess(
    purchaseItem: PurchaseItemDomain.Product.Renewable,
    subscriptionAnalytics: SubscriptionAnalytics,
    purchaseOrder: PurchaseOrderDomain,
    sourceInternalHistory: SourceInternalHistory,
    userId: Long,
    getCurrentBelverexUseCase: GetCurrentBelverexUseCase,
    litresSubscriptionAnalytics: LitresSubscriptionAnalytics,
    renewablePosition: PurchasePositionDomain.Renewable,
    getLitresSubscriptionUseCase: GetLitresSubscriptionUseCase
) {
    when (purchaseItem) {
        is PurchaseItemDomain.Product.Renewable.Belverex -> {
            // Belverex price is sent as Int, so toInt() drops any fraction. The subscription
            // branch passes the amount unchanged.
            val price = purchaseOrder.calculation.fundAllocation.totalPrice.amount.toInt()
            // Only BookCard and BelverexLanding map to origin names. Any other source sends an
            // empty string.
            val origin = when (sourceInternalHistory.sourceInternal) {
                is SourceInternal.BookCard -> "belverex_book_card"
                is SourceInternal.BelverexLanding -> "belverex_landing"
                else -> ""
            }
            // The subscription id is the current belverex's offerId, or an empty string if there
            // is none.
            subscriptionAnalytics.onPurchaseByCard(
                price = price,
                actionFrom = origin,
                userId = userId,
                afOrderId = getCurrentBelverexUseCase.invoke(true)?.offerId?.toString() ?: ""
            )
        }

        is PurchaseItemDomain.Product.Renewable.Subscription -> {
            // Uses the order's total price rather than the position's discounted price. The trial
            // fields follow the same rule as sendBriviToPurchaseSuccess: both are null
            // unless a trial is available.
            val price = purchaseOrder.calculation.fundAllocation.totalPrice.amount
            val instName = sourceInternalHistory.sourceInternal.nameParam
            val isOuterTrial = if (renewablePosition.isTrialPeriodAvailable) 0 else null
            val trialFlow = if (renewablePosition.isTrialPeriodAvailable) 1 else null
            val origin = sourceInternalHistory.sourceInternal
            val periodLength = renewablePosition.duration.value
            val subscriptionId = getLitresSubscriptionUseCase.invoke(true)?.id?.toString() ?: ""

            litresSubscriptionAnalytics.onSubscriptionPurchasedSuccess(
                trial = false,
                paymentType = "credit card",
                price = price,
                from = instName,
                userId = userId,
                promoPrice = isOuterTrial,
                promoCounter = trialFlow,
                sourceInternal = origin,
                duration = periodLength,
                afOrderId = subscriptionId,
            )
        }
    }
}
