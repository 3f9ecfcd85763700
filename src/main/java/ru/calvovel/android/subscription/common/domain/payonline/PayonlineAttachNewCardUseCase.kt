/*
 * Starts linking a new card to a subscription purchase. The entered card details, price,
 * subscription class, campaign and trace id go unchanged to UserCardsService.attachNewCard,
 * together with the analytics device id hash read here. The result is a CardProcessing, the type
 * PayonlineMakePaymentUseCase takes to make the payment.
 */
package ru.calvovel.android.subscription.common.domain.payonline

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.core.models.subscription.CardProcessing

open class PayonlineAttachNewCardUseCase(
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
        purchaseTraceId: String,
    ): CardProcessing {
        // This is null when the analytics manager has no yandexMetrica instance, and the null is
        // passed on as appmetricaDeviceId.
        val deviceId = analyticManager.yandexMetrica?.deviceIdHash
        return payonlineUserCardsService.attachNewCard(
            price = price,
            subscriptionClassId = subscriptionClassId,
            cardNumber = cardNumber,
            cardCardHolder = cardCardHolder,
            month = month,
            year = year,
            cardCVV = cardCVV,
            email = email,
            campaignId = campaignId,
            purchaseTraceId = purchaseTraceId,
            appmetricaDeviceId = deviceId,
        )
    }
}
