/*
 * List model for the footer row, wrapping the PeriodSubscriptionItem it describes under a fixed
 * default id of -11; content comparison uses the data-class hashCode, which covers both id and
 * item.
 */
package ru.calvovel.android.subscription.ui.adapters.period.footer

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.ui.adapters.period.subscription.PeriodSubscriptionItem

data class PeriodFooterItem(
    val id: Long = -11L,
    val item: PeriodSubscriptionItem,
) : DelegateAdapterItem {

    override fun id() = id

    override fun content() = this.hashCode()

    /**
     * Inside run, this is the new item: when it differs from the current one, a Payload carrying
     * the new item's subscription is returned; when they are equal, or newItem is another type,
     * the base payload is used.
     */
    override fun payload(newItem: Any) = (newItem as? PeriodFooterItem)?.run {
        Payload(item).takeIf { this != this@PeriodFooterItem }
    } ?: super.payload(newItem)

    data class Payload(val item: PeriodSubscriptionItem) : DelegateAdapterItem.Payloadable
}
