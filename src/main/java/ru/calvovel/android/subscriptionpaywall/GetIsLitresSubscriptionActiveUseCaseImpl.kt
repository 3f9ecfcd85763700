/*
 * Reports whether a Litres subscription is active by asking
 * OperatorSubscriptionHelper.isLitresPartnerSubscription, passing false.
 */
package ru.calvovel.android.subscriptionpaywall

import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import ru.calvovel.android.subscription.paywall.domain.GetIsLitresSubscriptionActiveUseCase

class GetIsLitresSubscriptionActiveUseCaseImpl : GetIsLitresSubscriptionActiveUseCase {
    override fun invoke() = OperatorSubscriptionHelper.isLitresPartnerSubscription(false)
}
