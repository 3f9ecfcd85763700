/*
 * Completes payment for a processed card through qiwi or payonline, and either use case receives
 * cardProcessing and timeOnScreen unchanged. It keeps the rule of the deprecated
 * FinishBelverexPaymentScenario but checks the campaign first.
 */
package ru.calvovel.android.subscription.common.domain

import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.subscription.CardPayment
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.common.domain.payonline.PayonlineMakePaymentUseCase
import ru.calvovel.android.subscription.common.domain.qiwi.QiwiMakePaymentUseCase

class MakeSubscriptionPaymentByCardScenario(
    private val qiwiMakePaymentUseCase: QiwiMakePaymentUseCase,
    private val payonlineMakePaymentUseCase: PayonlineMakePaymentUseCase,
    private val remoteConfig: RemoteConfig,
) {
    suspend operator fun invoke(
        campaign: Campaign,
        cardProcessing: CardProcessing,
        isPromo:Boolean,
        timeOnScreen: Long,
    ): CardPayment {
        return when {
            // A LitresSubscription campaign always pays through payonline, even with the flag on
            // and isPromo false. This matches CheckPurchaseSubscriptionOrderScenario, which sends
            // such orders to the catalit check.
            campaign == Campaign.LitresSubscription ->
                payonlineMakePaymentUseCase(cardProcessing, timeOnScreen)
            remoteConfig.getBoolean("android_belverex_via_qiwi_payments") && !isPromo ->
                qiwiMakePaymentUseCase(cardProcessing, timeOnScreen)
            else -> payonlineMakePaymentUseCase(cardProcessing, timeOnScreen)
        }
    }
}
