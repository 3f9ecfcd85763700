/*
 * Subscription status for display. Active carries the next payment date and price; Grace carries
 * only the end date. Both expose validTill and an optional plan type through the sealed parent.
 */
package ru.calvovel.android.subscription.management.presentation.model

import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

/**
 * UI-оболочка для отображения информации о текущем статусе подписки.
 */
sealed class LitresSubscriptionStatusUiModel(
    open val validTill: String,
    open val subscriptionPlanType: SubscriptionPlanUiType?,
) {

    /**
     * nextPaymentDate is passed to the parent as validTill, so validTill on Active returns the
     * payment date.
     */
    data class Active(
        val nextPaymentDate: String,
        val nextPaymentPrice: Float,
        override val subscriptionPlanType: SubscriptionPlanUiType?,
    ) : LitresSubscriptionStatusUiModel(nextPaymentDate, subscriptionPlanType)

    data class Grace(
        override val validTill: String,
        override val subscriptionPlanType: SubscriptionPlanUiType?,
    ) : LitresSubscriptionStatusUiModel(validTill, subscriptionPlanType)
}
