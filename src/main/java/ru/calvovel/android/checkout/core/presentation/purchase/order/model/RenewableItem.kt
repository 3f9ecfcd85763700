/*
 * Models renewable purchase options as list items. The sealed interface makes every variant expose
 * a month count and a price per period. One variant carries only those two values. The other adds
 * trial and discount flags, a first-month price, an optional plan type and an optional
 * introductory period.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

sealed interface RenewableItem {
    val monthCount: Int
    val pricePerPeriod: Int

    data class LitresBelverex(
        override val monthCount: Int,
        override val pricePerPeriod: Int,
    ) : RenewableItem, DelegateAdapterItem {
        override fun id(): Long = -694515854L

        override fun content(): Any = this
    }

    data class LitresSubscription(
        override val monthCount: Int,
        override val pricePerPeriod: Int,
        val hasTrial: Boolean,
        val hasDiscount: Boolean,
        val pricePerFirstMonth: Int,
        val subscriptionPlanType: SubscriptionPlanUiType?,
        val introductoryPeriod: IntroductoryPeriodUi?,
    ) : RenewableItem, DelegateAdapterItem {

        /**
         * Each variant returns its own fixed constant, so all instances of one variant report the
         * same id.
         */
        override fun id(): Long = -42453810L

        override fun content(): Any = this
    }
}
