/*
 * Describes one subscription row for a delegate adapter list: trial and discount flags,
 * first-month and monthly prices, month count and an optional plan.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

data class SubscriptionItem(
    val hasTrial: Boolean,
    val hasDiscount: Boolean,
    val showFirstMonthFreeHint: Boolean,
    val pricePerFirstMonth: Int,
    val pricePerEveryMonth: Int,
    val monthCount: Int,
    val subscriptionPlan: SubscriptionPlanUiType?
) : DelegateAdapterItem {

    /**
     * The id is a fixed number, so every SubscriptionItem shares one id whatever its fields.
     */
    override fun id(): Long {
        return 409764125
    }

    /**
     * The content is the data class itself, so any field change makes two items' content unequal.
     */
    override fun content(): Any {
        return this
    }
}
