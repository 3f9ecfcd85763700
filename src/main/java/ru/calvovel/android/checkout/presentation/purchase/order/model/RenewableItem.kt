package ru.calvovel.android.checkout.presentation.purchase.order.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

/**
 * Only the two nested classes implement this, so a when over RenewableItem needs no else branch.
 */
sealed interface RenewableItem {
    val monthCount: Int
    val pricePerPeriod: Int

    data class LitresBelverex(
        override val monthCount: Int,
        override val pricePerPeriod: Int
    ) : RenewableItem, DelegateAdapterItem {
        /**
         * Each subtype has its own constant id, so swapping belverex for subscription is seen as
         * a new row rather than a change.
         */
        override fun id(): Long = 848089859L
        override fun content(): Any = this
    }

    data class LitresSubscription(
        override val monthCount: Int,
        override val pricePerPeriod: Int,
        val hasTrial: Boolean,
        val hasDiscount: Boolean,
        val pricePerFirstMonth: Int,
        val subscriptionPlan: SubscriptionPlanUiType?
    ) : RenewableItem, DelegateAdapterItem {
        override fun id(): Long = -425725027L
        override fun content(): Any = this
    }
}
