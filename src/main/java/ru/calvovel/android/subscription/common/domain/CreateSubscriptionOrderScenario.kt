/*
 * Routes creation of a subscription card order to one of three use cases and returns their
 * CardProcessing. The choice rests on the subscription's promo and belverex markers and a remote
 * flag. All arguments are passed on by name, but only the payonline processing branch also
 * receives operation. No campaign is passed in, unlike the order-check and payment scenarios, so
 * the routing here depends on subscriptionInfo alone.
 */
package ru.calvovel.android.subscription.common.domain

import ru.calvovel.android.core.models.purchase.Operation
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.core.models.subscription.SubscriptionInfo
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.common.domain.payonline.PayonlineAttachNewCardUseCase
import ru.calvovel.android.subscription.common.domain.payonline.PayonlineProcessNewCardUseCase
import ru.calvovel.android.subscription.common.domain.qiwi.QiwiProcessNewCardUseCase

/**
 * Nothing is stored in this class, and getBoolean is called again on every invoke that reaches the
 * second condition.
 */
class CreateSubscriptionOrderScenario(
    private val payonlineAttachNewCardUseCase: PayonlineAttachNewCardUseCase,
    private val payonlineProcessNewCardUseCase: PayonlineProcessNewCardUseCase,
    private val qiwiProcessNewCardUseCase: QiwiProcessNewCardUseCase,
    private val remoteConfig: RemoteConfig,
) {
    /**
     * The card fields are passed on as received, and no checks on them happen in this method.
     */
    suspend operator fun invoke(
        price: Float,
        subscriptionClassId: Int,
        cardNumber: String,
        cardCardHolder: String,
        month: Int,
        year: Int,
        cardCVV: String,
        email: String,
        campaignId: Long,
        subscriptionInfo: SubscriptionInfo,
        operation: Operation,
        purchaseTraceId: String,
    ): CardProcessing {
        // For example, promo=false, isBelverex=true and the flag on gives the qiwi branch. With
        // promo=false and isBelverex=false, payonline processing runs, and the flag is never read
        // because the && stops early.
        return when {
            // Promo is checked before the belverex flag, so a promo subscription always attaches
            // the card through payonline, even when it is an belverex and the flag is on.
            subscriptionInfo.promo -> {
                // operation is not passed here, so a promo attach does not depend on which
                // Operation the caller supplies.
                payonlineAttachNewCardUseCase(
                    price = price,
                    subscriptionClassId = subscriptionClassId,
                    cardNumber = cardNumber,
                    cardCardHolder = cardCardHolder,
                    month = month,
                    year = year,
                    cardCVV = cardCVV,
                    email = email,
                    campaignId = campaignId,
                    purchaseTraceId = purchaseTraceId,
                )
            }
            // The qiwi path needs both an belverex and the flag. If either one is false, a
            // non-promo subscription falls through to the payonline processing below.
            subscriptionInfo.isBelverex &&
                    remoteConfig.getBoolean("android_belverex_via_qiwi_payments") -> {
                // isBelverex is checked here, but MakeSubscriptionPaymentByCardScenario chooses
                // qiwi from the campaign, the flag and isPromo alone.
                qiwiProcessNewCardUseCase(
                    price = price,
                    subscriptionClassId = subscriptionClassId,
                    cardNumber = cardNumber,
                    cardCardHolder = cardCardHolder,
                    month = month,
                    year = year,
                    cardCVV = cardCVV,
                    email = email,
                    campaignId = campaignId,
                    purchaseTraceId = purchaseTraceId,
                )
            }
            else -> {
                payonlineProcessNewCardUseCase(
                    price = price,
                    subscriptionClassId = subscriptionClassId,
                    cardNumber = cardNumber,
                    cardCardHolder = cardCardHolder,
                    month = month,
                    year = year,
                    cardCVV = cardCVV,
                    email = email,
                    campaignId = campaignId,
                    operation = operation,
                    purchaseTraceId = purchaseTraceId,
                )
            }
        }
    }
}
