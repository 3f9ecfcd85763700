/*
 * Sends new card details for processing through UserCardsService.processNewCard and adds the
 * analytics device id hash. It mirrors PayonlineProcessNewCardUseCase, except that callers cannot
 * pass an Operation. The resulting CardProcessing is the type QiwiMakePaymentUseCase takes.
 */
package ru.calvovel.android.subscription.common.domain.qiwi

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.core.models.subscription.CardProcessing

open class QiwiProcessNewCardUseCase(
    private val qiwiUserCardsService: UserCardsService,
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
        // This is null when yandexMetrica is absent, and the service then receives a null
        // appmetricaDeviceId.
        val deviceId = analyticManager.yandexMetrica?.deviceIdHash
        // operation is left at its default value
        return qiwiUserCardsService.processNewCard(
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
