/*
 * Chooses which order check to run. The foundation use case runs when the remote flag is on and
 * the purchase is not promo; every other case uses the catalit one.
 */
package ru.calvovel.android.subscription.common.domain

import ru.calvovel.android.core.models.purchase.UserBalance
import ru.calvovel.android.remoteconfig.RemoteConfig

@Deprecated("Use {@link ru.calvovel.android.subscription.common.domain.CheckPurchaseSubscriptionOrderScenario} instead.")
class CheckOrderScenario(
    private val checkOrderFoundationUseCase: CheckOrderFoundationUseCase,
    private val checkCatalitOrderUseCase: CheckCatalitOrderUseCase,
    private val remoteConfig: RemoteConfig
) {
    suspend operator fun invoke(orderId: String, promo: Boolean): UserBalance {
        // A promo purchase always goes to the catalit check, whatever the flag says.
        return if (remoteConfig.getBoolean("android_belverex_via_qiwi_payments") && !promo) {
            checkOrderFoundationUseCase(orderId)
        } else {
            checkCatalitOrderUseCase(orderId)
        }
    }
}
