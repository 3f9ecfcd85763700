/*
 * Reads the phone_payment_enabled boolean from RemoteConfig each time it is invoked and returns it
 * unchanged.
 */
package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.remoteconfig.RemoteConfig

class IsPhonePaymentEnabledUseCase(private val remoteConfig: RemoteConfig) {
    operator fun invoke(): Boolean {
        return remoteConfig.getBoolean("phone_payment_enabled")
    }
}
