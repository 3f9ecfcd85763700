/*
 * Finishes payment for an already processed card. It sends the card to qiwi when the remote flag
 * is on and the purchase is not a promo, and to payonline otherwise. It is deprecated in favour of
 * MakeSubscriptionPaymentByCardScenario, which puts a campaign check ahead of the same rule.
 */
package ru.calvovel.android.subscription.common.domain

import ru.calvovel.android.core.models.subscription.CardPayment
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.common.domain.payonline.PayonlineMakePaymentUseCase
import ru.calvovel.android.subscription.common.domain.qiwi.QiwiMakePaymentUseCase

@Deprecated(
    message = "Use {@link ru.calvovel.android.subscription.common.domain.MakeSubscriptionPaymentByCardScenario} instead.",
)
class FinishBelverexPaymentScenario(
    private val qiwiMakePaymentUseCase: QiwiMakePaymentUseCase,
    private val payonlineMakePaymentUseCase: PayonlineMakePaymentUseCase,
    private val remoteConfig: RemoteConfig,
) {
    suspend operator fun invoke(
        cardProcessing: CardProcessing,
        isPromo:Boolean,
        timeOnScreen: Long,
    ): CardPayment {
        return when {
            // The flag is read first, so the lookup happens even for a promo purchase.
            remoteConfig.getBoolean("android_belverex_via_qiwi_payments") && !isPromo ->
                qiwiMakePaymentUseCase(cardProcessing, timeOnScreen)
            else -> payonlineMakePaymentUseCase(cardProcessing, timeOnScreen)
        }
    }
}
