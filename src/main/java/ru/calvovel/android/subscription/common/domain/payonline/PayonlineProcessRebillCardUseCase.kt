/*
 * Processes a payment with a saved card, described by RebillInfo, through
 * UserCardsService.processRebillCard. It takes no card number or CVV. Unlike the new-card use
 * cases, it does not read the device id from analytics; the caller supplies it, and it may be
 * null.
 */
package ru.calvovel.android.subscription.common.domain.payonline

import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.core.models.purchase.Operation
import ru.calvovel.android.core.models.purchase.RebillInfo
import ru.calvovel.android.core.models.subscription.CardProcessing

open class PayonlineProcessRebillCardUseCase(
    private val payonlineUserCardsService: UserCardsService,
) {
    open suspend operator fun invoke(
        rebill: RebillInfo,
        price: Float,
        subscriptionClassId: Int,
        campaignId: Long,
        operation: Operation,
        purchaseTraceId: String,
        appmetricaDeviceId: String?,
    ): CardProcessing {
        return payonlineUserCardsService.processRebillCard(
            rebill = rebill,
            price = price,
            subscriptionClassId = subscriptionClassId,
            campaignId = campaignId,
            operation = operation,
            purchaseTraceId = purchaseTraceId,
            appmetricaDeviceId = appmetricaDeviceId,
        )
    }
}
