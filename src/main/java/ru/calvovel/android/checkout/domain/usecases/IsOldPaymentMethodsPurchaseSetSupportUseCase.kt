/*
 * Reports whether the old payment methods purchase set is enabled by reading a remote config
 * boolean flag.
 */
package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.remoteconfig.RemoteConfig

class IsOldPaymentMethodsPurchaseSetSupportUseCase(private val remoteConfig: RemoteConfig) {
    operator fun invoke(): Boolean {
        return remoteConfig.getBoolean("android_feature_PAY3092")
    }
}
