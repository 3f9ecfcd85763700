package ru.calvovel.android.subscription.common.domain

import ru.calvovel.android.core.models.purchase.RebillInfo
import ru.calvovel.android.core.models.subscription.SubscriptionInfo
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.common.domain.payonline.GetUserPayonlineRebillsUseCase
import ru.calvovel.android.subscription.common.domain.qiwi.GetUserQiwiRebillsUseCase

/**
 * Chooses which provider's saved rebills to list. The condition should stay in line with
 * ProcessRebillBelverexScenario so that a listed rebill is processed by the same provider.
 */
class GetUserRebillsForBelverexScenario(
    private val getUserQiwiRebillsUseCase: GetUserQiwiRebillsUseCase,
    private val getUserPayonlineRebillsUseCase: GetUserPayonlineRebillsUseCase,
    private val remoteConfig: RemoteConfig,
) {
    operator fun invoke(
        subscriptionInfo: SubscriptionInfo,
    ): List<RebillInfo> {
        // Qiwi rebills are returned only for a non-promo belverex with the flag on. Any other
        // subscription gets payonline rebills.
        return if (subscriptionInfo.isBelverex && !subscriptionInfo.promo &&
            remoteConfig.getBoolean("android_belverex_via_qiwi_payments")
        ) {
            getUserQiwiRebillsUseCase()
        } else {
            getUserPayonlineRebillsUseCase()
        }
    }
}
