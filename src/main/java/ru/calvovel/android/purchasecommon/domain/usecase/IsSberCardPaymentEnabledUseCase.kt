/*
 * Reports Sber card payment as enabled when the remote config integer for this feature equals that
 * payment system's id.
 */
package ru.calvovel.android.purchasecommon.domain.usecase

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.remoteconfig.RemoteConfig

class IsSberCardPaymentEnabledUseCase(
    private val remoteConfig: RemoteConfig
) {

    operator fun invoke() : Boolean =
        remoteConfig.getInt("feature_android_pay3742") == PaymentSystemDomain.SBER_CARD.id
}
