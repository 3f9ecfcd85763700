package ru.calvovel.android.subscription.common.domain

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.purchase.Operation
import ru.calvovel.android.core.models.purchase.RebillInfo
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.core.models.subscription.SubscriptionInfo
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.common.domain.payonline.PayonlineProcessRebillCardUseCase
import ru.calvovel.android.subscription.common.domain.qiwi.QiwiProcessRebillCardUseCase

/**
 * Charges a saved card (rebill) through qiwi or payonline. The condition matches
 * GetUserRebillsForBelverexScenario, so a rebill is processed by the same provider that listed
 * it.
 */
class ProcessRebillBelverexScenario(
    private val processQiwiRebillsUseCase: QiwiProcessRebillCardUseCase,
    private val payonlineProcessRebillCardUseCase: PayonlineProcessRebillCardUseCase,
    private val remoteConfig: RemoteConfig,
    private val analyticManager: AnalyticManager,
) {
    suspend operator fun invoke(
        subscriptionInfo: SubscriptionInfo,
        rebill: RebillInfo,
        price: Float,
        subscriptionClassId: Int,
        campaignId: Long,
        operation: Operation,
        purchaseTraceId: String,
    ): CardProcessing {
        // This is null when yandexMetrica is absent, and the null is passed to either use case
        // unchanged. It is read before branching so both paths get the same value.
        val deviceIdHash = analyticManager.yandexMetrica?.deviceIdHash
        // Qiwi needs all three: the flag on, an belverex, and not promo. If any one fails, the
        // call goes to payonline with identical arguments.
        return if (remoteConfig.getBoolean("android_belverex_via_qiwi_payments") &&
            subscriptionInfo.isBelverex && !subscriptionInfo.promo
        ) {
            processQiwiRebillsUseCase(
                rebill = rebill,
                price = price,
                subscriptionClassId = subscriptionClassId,
                campaignId = campaignId,
                operation = operation,
                purchaseTraceId = purchaseTraceId,
                deviceIdHash = deviceIdHash
            )
        } else {
            payonlineProcessRebillCardUseCase(
                rebill = rebill,
                price = price,
                subscriptionClassId = subscriptionClassId,
                campaignId = campaignId,
                operation = operation,
                purchaseTraceId = purchaseTraceId,
                deviceIdHash = deviceIdHash
            )
        }
    }
}
