/*
 * Processes a payment with a saved card, described by RebillInfo. The card is forwarded to
 * UserCardsService.processRebillCard with the price, subscription class, campaign, Operation,
 * trace id and the caller's device id, which may be null. Unlike the new-card flow, no analytics
 * lookup happens here.
 */
package ru.calvovel.android.subscription.common.domain.qiwi

import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.core.models.purchase.Operation
import ru.calvovel.android.core.models.purchase.RebillInfo
import ru.calvovel.android.core.models.subscription.CardProcessing

open class QiwiProcessRebillCardUseCase(
    private val qiwiUserCardsService: UserCardsService,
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
        return qiwiUserCardsService.processRebillCard(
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
