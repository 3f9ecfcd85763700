/*
 * Reads an integer remote config value and treats the Sber card payment as enabled only when it
 * matches that payment system's id.
 */
package ru.calvovel.android.purchases.common.domain.usecase

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.remoteconfig.RemoteConfig

class IsSberCardPaymentEnabledUseCase(
    private val remoteConfig: RemoteConfig,
) {
    operator fun invoke(): Boolean {
        val config = "feature_android_pay3742"
        val featureIndex = remoteConfig.getInt(config)

        // Any other value means disabled.
        return featureIndex == PaymentSystemDomain.SBER_CARD.id
    }
}
