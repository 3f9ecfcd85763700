/*
 * Returns the remote config boolean stored under android_feature_PAY3092; no other input affects
 * it.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.domain.usecase

import ru.calvovel.android.remoteconfig.RemoteConfig

class IsOldPaymentMethodsPurchaseSetSupportUseCase(
    private val remoteConfig: RemoteConfig
) {
    operator fun invoke(): Boolean = remoteConfig.getBoolean("android_feature_PAY3092")
}
