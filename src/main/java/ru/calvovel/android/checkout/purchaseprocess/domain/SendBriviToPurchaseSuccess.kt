/*
 * Reports a successful card purchase of a renewable subscription to LitresSubscriptionAnalytics.
 * It builds every field from the position, the source history and the subscription fetched through
 * the use case.
 */
package ru.calvovel.android.checkout.purchaseprocess.domain

import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase

/**
 * Отправка аналитики об успешной покупке подписки (оплата картой)
 *
 * @param analytics аналитика подписки
 * @param renewablePosition позиция заказа
 * @param sourceInternalHistory история источников
 * @param userId id пользователя
 * @param getLitresSubscriptionUseCase юзкейс получения подписки
 */
internal suspend fun sendBriviToPurchaseSuccess(
    analytics: LitresSubscriptionAnalytics,
    renewablePosition: PurchasePositionDomain.Renewable,
    sourceInternalHistory: SourceInternalHistory,
    userId: Long,
    getLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,
) {

    // Unlike sendRenewablePurchaseSuccess, the price comes from the position's discounted price
    // rather than the order's total price.
    val price = renewablePosition.discountedPrice.amount
    val instName = sourceInternalHistory.sourceInternal.nameParam
    // With a trial available, promoPrice is 0 and promoCounter is 1. Without one, both are null.
    // The trial argument stays false in either case.
    val isOuterTrial = if (renewablePosition.isTrialPeriodAvailable) 0 else null
    val trialFlow = if (renewablePosition.isTrialPeriodAvailable) 1 else null
    val origin = sourceInternalHistory.sourceInternal
    val periodLength = renewablePosition.duration.value
    // A null subscription or id gives an empty string for afOrderId.
    val subscriptionId = getLitresSubscriptionUseCase.invoke(true)?.id?.toString() ?: ""

    analytics.onSubscriptionPurchasedSuccess(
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
