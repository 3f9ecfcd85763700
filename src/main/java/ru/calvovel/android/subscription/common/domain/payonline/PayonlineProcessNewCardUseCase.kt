/*
 * Sends a new card for processing under a caller-chosen Operation. The card details, price,
 * subscription class, campaign and purchase trace id go unchanged to
 * UserCardsService.processNewCard, along with the analytics device id hash read on each call.
 * Unlike PayonlineAttachNewCardUseCase, this one takes an Operation and calls a different service
 * method.
 */
package ru.calvovel.android.subscription.common.domain.payonline

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.core.models.purchase.Operation
import ru.calvovel.android.core.models.subscription.CardProcessing

open class PayonlineProcessNewCardUseCase(
    private val payonlineUserCardsService: UserCardsService,
    private val analyticManager: AnalyticManager,
) {
    open suspend operator fun invoke(
        price: Float,
        subscriptionClassId: Int,
        cardNumber: String,
        cardCardHolder: String,
        month: Int,
        year: Int,
        cardCVV: String,
        email: String,
        campaignId: Long,
        operation: Operation,
        purchaseTraceId: String,
    ): CardProcessing {
        // A missing yandexMetrica instance yields null here, and processNewCard then receives a
        // null appmetricaDeviceId.
        val deviceId = analyticManager.yandexMetrica?.deviceIdHash
        return payonlineUserCardsService.processNewCard(
            price = price,
            subscriptionClassId = subscriptionClassId,
            cardNumber = cardNumber,
            cardCardHolder = cardCardHolder,
            month = month,
            year = year,
            cardCVV = cardCVV,
            email = email,
            campaignId = campaignId,
            operation = operation,
            purchaseTraceId = purchaseTraceId,
            appmetricaDeviceId = deviceId,
        )
    }
}
