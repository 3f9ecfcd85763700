/*
 * Describes a period header row for delegate-adapter diffing; it carries the subscription item
 * whose plan decides the header's visibility and a string resource for its text.
 */
package ru.calvovel.android.subscription.ui.adapters.period

import androidx.annotation.StringRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.ui.adapters.period.subscription.PeriodSubscriptionItem

/**
 * Rows that rely on the default id all share -10.
 */
data class PeriodHeaderItem(
    val id: Long = -10L,
    val item: PeriodSubscriptionItem,
    @StringRes val headerTextResId: Int
) : DelegateAdapterItem {
    override fun id(): Long = id

    /**
     * The whole data class is the content, so a change to any field counts as changed content.
     */
    override fun content(): Any = this

    /**
     * Only a different PeriodSubscriptionItem yields a Payload wrapping it; an equal item or any
     * other type falls back to the base payload.
     */
    override fun payload(newItem: Any): DelegateAdapterItem.Payloadable =
        (newItem as? PeriodSubscriptionItem)?.let {
            Payload(it).takeIf { payload ->
                newItem != item
            }
        } ?: super.payload(newItem)

    data class Payload(val item: PeriodSubscriptionItem) : DelegateAdapterItem.Payloadable
}
