/*
 * Picks which use case checks a subscription order and returns the resulting UserBalance. A
 * LitresSubscription campaign or a promo order goes to checkCatalitOrderUseCase, and other orders
 * go to checkOrderFoundationUseCase only while the remote flag is on.
 */
package ru.calvovel.android.subscription.common.domain

import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.purchase.UserBalance
import ru.calvovel.android.remoteconfig.RemoteConfig

class CheckPurchaseSubscriptionOrderScenario(
    private val checkOrderFoundationUseCase: CheckOrderFoundationUseCase,
    private val checkCatalitOrderUseCase: CheckCatalitOrderUseCase,
    private val remoteConfig: RemoteConfig,
) {
    suspend operator fun invoke(
        campaign: Campaign,
        orderId: String,
        isPromo:Boolean
    ): UserBalance {
        return when {
            // This is checked first, so for this campaign the flag is never read.
            campaign == Campaign.LitresSubscription -> checkCatalitOrderUseCase(orderId)
            // A promo order with the flag on falls through to the catalit check below.
            remoteConfig.getBoolean("android_belverex_via_qiwi_payments") && !isPromo -> checkOrderFoundationUseCase(
                orderId
            )
            else -> checkCatalitOrderUseCase(orderId)
        }
    }
}
