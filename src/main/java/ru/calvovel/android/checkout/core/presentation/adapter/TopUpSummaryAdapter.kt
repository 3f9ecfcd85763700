/*
 * Binds a TopUpSummaryItem into a sum row with an optional description and supports partial
 * updates. bindViewHolder turns the payload list into one or more Payload flag sets. The holder
 * then refreshes only the views whose flag is set, so a change that carries just the sum leaves
 * the description untouched.
 */
package ru.calvovel.android.checkout.core.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.core.presentation.model.TopUpSummaryItem
import ru.calvovel.android.checkout.databinding.ItemTopUpSummaryBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class TopUpSummaryAdapter : DelegateAdapter<TopUpSummaryItem, TopUpSummaryAdapter.TopUpSummaryHolder>(TopUpSummaryItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemTopUpSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TopUpSummaryHolder(binding)
    }

    override fun bindViewHolder(
        model: TopUpSummaryItem,
        viewHolder: TopUpSummaryHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // When no TopUpSummaryItem.Payload is present, as on a full bind, Payload.all() is used so
        // every field is refreshed. When several are present, each is applied in turn.
        val itemPayloads = payloads.filterIsInstance<TopUpSummaryItem.Payload>()
        if (itemPayloads.isEmpty()) {
            viewHolder.bind(model, TopUpSummaryItem.Payload.all())
        } else {
            itemPayloads.forEach { viewHolder.bind(model, it) }
        }
    }

    class TopUpSummaryHolder(
        private val binding: ItemTopUpSummaryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each flag guards one field, so a Payload with both flags false changes nothing.
         */
        fun bind(itemInfo: TopUpSummaryItem, payload: TopUpSummaryItem.Payload) {
            if (payload.sum) {
                binding.tvSumValue.text = itemInfo.formattedPrice
            }
            if (payload.subtitleResId) {
                // A null subtitleResId hides the description and a non-null one sets the text and
                // shows it. While this flag is set, a recycled holder therefore never keeps a
                // stale subtitle.
                itemInfo.subtitleResId?.let {
                    binding.tvSumDescription.setText(it)
                    binding.tvSumDescription.isVisible = true
                } ?: run {
                    binding.tvSumDescription.isGone = true
                }
            }
        }
    }
}
