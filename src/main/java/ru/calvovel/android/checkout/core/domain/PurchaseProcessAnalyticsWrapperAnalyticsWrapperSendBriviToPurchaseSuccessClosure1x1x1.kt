/*
 * Suspending block that reports a successful renewable subscription purchase to the subscription
 * analytics, filling each field from the captured position, source history and user id, plus a
 * subscription lookup made at send time.
 */
package ru.calvovel.android.checkout.core.domain

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase

class PurchaseProcessAnalyticsWrapperAnalyticsWrapperSendBriviToPurchaseSuccessClosure1x1x1(
    private val analytics: LitresSubscriptionAnalytics,
    private val renewable: PurchasePositionDomain.Renewable,
    private val history: SourceInternalHistory,
    private val userId: Long,
    private val getLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Trial is always false and payment type is always credit card. A position with a trial
        // period sends promoPrice 0 and promoCounter 1; otherwise both are null. afOrderId falls
        // back to an empty string when the lookup yields no subscription or no id.
        analytics.onSubscriptionPurchasedSuccess(
            trial = false,
            paymentType = "credit card",
            price = renewable.discountedPrice.amount,
            from = history.sourceInternal.nameParam,
            userId = userId,
            promoPrice = if (renewable.isTrialPeriodAvailable) 0 else null,
            promoCounter = if (renewable.isTrialPeriodAvailable) 1 else null,
            sourceInternal = history.sourceInternal,
            duration = renewable.duration.value,
            afOrderId = getLitresSubscriptionUseCase(true)?.id?.toString().orEmpty(),
        )
    }
}
