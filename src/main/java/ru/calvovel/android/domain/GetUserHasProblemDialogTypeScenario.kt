/*
 * Picks the problem dialog to show for an operator subscription. It finds the user's operator
 * subscription whose partner is "litres" and returns LITRES_SUBSCRIPTION or
 * MOBILE_OPERATOR_SUBSCRIPTION. The choice depends on that subscription's status and on whether
 * the current litres subscription is in a grace period.
 */
package ru.calvovel.android.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.android.subscription.operator.domain.GetUserOperatorSubscriptionsUseCase
import ru.calvovel.android.ui.viewmodels.OperatorSubscriptionHasProblemDialogType

@AllOpen
class GetUserHasProblemDialogTypeScenario(
    private val getCurrentLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,
    private val getUserOperatorSubscriptionsUseCase: GetUserOperatorSubscriptionsUseCase,
) {
    suspend operator fun invoke(): OperatorSubscriptionHasProblemDialogType {
        // A null list and a list with no matching partner both give the mobile-operator type. Only
        // the first match is used.
        val userSubscription = getUserOperatorSubscriptionsUseCase()
            ?.find { it.subscriptionPartner == "litres" }
        if (userSubscription == null) {
            return OperatorSubscriptionHasProblemDialogType.MOBILE_OPERATOR_SUBSCRIPTION
        }
        // Status 0 returns before the litres subscription is ever fetched.
        if (userSubscription.status == 0) {
            return OperatorSubscriptionHasProblemDialogType.LITRES_SUBSCRIPTION
        }
        val litresSubscription = getCurrentLitresSubscriptionUseCase()
        // A null litres subscription counts as no grace period.
        return if (litresSubscription?.isGracePeriodActive == true) {
            OperatorSubscriptionHasProblemDialogType.LITRES_SUBSCRIPTION
        } else {
            OperatorSubscriptionHasProblemDialogType.MOBILE_OPERATOR_SUBSCRIPTION
        }
    }
}
