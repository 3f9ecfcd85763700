/*
 * Summary row for a delegate adapter, holding a formatted price and an optional subtitle resource,
 * with a payload flagging which field changed.
 */
package ru.calvovel.android.checkout.core.presentation.model

import androidx.annotation.StringRes

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem.Payloadable

data class TopUpSummaryItem(
    val formattedPrice: String,
    @StringRes val subtitleResId: Int? = null
): DelegateAdapterItem {
    data class Payload(val sum: Boolean, val subtitleResId: Boolean): Payloadable{
        companion object {
            fun all() = Payload(sum = true, subtitleResId = true)
        }
    }

    /**
     * Every instance returns this same id, so any two summaries count as the same item.
     */
    override fun id(): Long = -1900402974L
    override fun content(): Any = this
    /**
     * Each flag is true when that field differs, e.g. same price with a new subtitle gives
     * Payload(false, true); other types give None.
     */
    override fun payload(other: Any): Payloadable =
        when (other) {
            is TopUpSummaryItem -> Payload(
                this.formattedPrice != other.formattedPrice,
                this.subtitleResId != other.subtitleResId)
            else -> Payloadable.None
        }
}
