/*
 * Describes one plan row for the delegate adapter's diffing. id() keys rows by the plan's classId,
 * and content() is the data-class hash over plan, selection and state. When isSelected differs,
 * payload() returns a Payload with the new flag, which lets the view holder redraw only the
 * selection.
 */
package ru.calvovel.android.subscription.ui.adapters.period.subscription

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionLandingState

data class PeriodSubscriptionItem(
    val subscriptionPlan: LitresSubscriptionPlanDomain,
    val isSelected: Boolean,
    var state: LitresSubscriptionLandingState? = null,
) : DelegateAdapterItem {

    override fun id(): Long {
        return subscriptionPlan.classId.toLong()
    }

    override fun content(): Any {
        // Because state is a var, assigning it after the item is listed changes this value.
        return hashCode()
    }

    override fun payload(newItem: Any): DelegateAdapterItem.Payloadable {
        return if (newItem is PeriodSubscriptionItem && newItem.isSelected != isSelected) {
            Payload(newItem.isSelected)
        } else {
            super.payload(newItem)
        }
    }

    data class Payload(
        val isSelected: Boolean
    ) : DelegateAdapterItem.Payloadable
}
