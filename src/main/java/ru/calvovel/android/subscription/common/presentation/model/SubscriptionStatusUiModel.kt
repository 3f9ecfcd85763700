package ru.calvovel.android.subscription.common.presentation.model

import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

/**
 * validTill is the date the status screen shows: the next payment date when Active, the end date
 * in Grace.
 */
sealed class SubscriptionStatusUiModel(
    open val validTill: String,
    open val subscriptionPlanType: SubscriptionPlanUiType?,
) {

    companion object {

        /**
         * Stubs are getters, so each read builds a new instance.
         */
        val subscriptionStatusUiModelActiveStub get() = Active(
            nextPaymentDate = "10 августа 2024",
            nextPaymentPrice = 100f,
            subscriptionPlanType = SubscriptionPlanUiType.subscriptionMaxStub,
            renewPlanType = SubscriptionPlanUiType.subscriptionMaxStub,
        )

        val subscriptionStatusUiModelGraceStub get() = Grace(
            validTill = "10 августа 2024",
            subscriptionPlanType = SubscriptionPlanUiType.subscriptionBaseStub
        )

    }

    /**
     * Passes nextPaymentDate up as validTill, so both names read the same value.
     */
    data class Active(
        val nextPaymentDate: String,
        val nextPaymentPrice: Float,
        override val subscriptionPlanType: SubscriptionPlanUiType?,
        val renewPlanType: SubscriptionPlanUiType?,
    ) : SubscriptionStatusUiModel(nextPaymentDate, subscriptionPlanType)

    /**
     * Plan type may be null when no plan is known.
     */
    data class Grace(
        override val validTill: String,
        override val subscriptionPlanType: SubscriptionPlanUiType?,
    ) : SubscriptionStatusUiModel(validTill, subscriptionPlanType)
}
