/*
 * Describes the top-up summary row for the delegate adapter. Every instance shares one fixed id,
 * content is the whole data class, and payload flags which fields differ from the previous item.
 */
package ru.calvovel.android.checkout.presentation.model

import androidx.annotation.StringRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class TopUpSummaryItem(
    val formattedPrice: String,
    @StringRes val subtitleResId: Int? = null,
) : DelegateAdapterItem {

    override fun id() = ID

    override fun content(): Any = this

    /**
     * Example: the same subtitle with a changed price gives Payload(sum = true, subtitleResId =
     * false), so the adapter redraws only the price; a non-TopUpSummaryItem yields None.
     */
    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return if (other is TopUpSummaryItem) {
            Payload(
                formattedPrice != other.formattedPrice,
                subtitleResId != other.subtitleResId
            )
        } else {
            DelegateAdapterItem.Payloadable.None
        }
    }

    data class Payload(
        val sum: Boolean,
        val subtitleResId: Boolean,
    ) : DelegateAdapterItem.Payloadable {

        companion object {

            fun all() = Payload(
                sum = true,
                subtitleResId = true,
            )
        }
    }

    private companion object {

        const val ID = 1366476275L
    }
}
