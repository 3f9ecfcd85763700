/*
 * Renders a TopUpSummaryItem as a list row that shows the formatted price and an optional
 * subtitle. createViewHolder inflates the row binding, and bindViewHolder hands each matching
 * payload to the holder, which redraws only the fields that payload flags.
 */
package ru.calvovel.android.checkout.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.databinding.ItemTopUpSummaryBinding
import ru.calvovel.android.checkout.presentation.model.TopUpSummaryItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class TopUpSummaryAdapter : DelegateAdapter<TopUpSummaryItem, TopUpSummaryAdapter.TopUpSummaryHolder>(
    TopUpSummaryItem::class.java
) {

    /**
     * Inflates with attachToRoot false, so RecyclerView can add the view to the parent itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemTopUpSummaryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TopUpSummaryHolder(binding)
    }

    override fun bindViewHolder(
        model: TopUpSummaryItem,
        viewHolder: TopUpSummaryHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // With no TopUpSummaryItem.Payload (first bind or a full rebind), every field is redrawn;
        // every matching payload is applied.
        val payload =
            payloads.filterIsInstance<TopUpSummaryItem.Payload>().ifEmpty { listOf(TopUpSummaryItem.Payload.all()) }

        // Several payloads can arrive batched for one bind, so each is applied in turn; a field
        // flagged in any of them is redrawn.
        payload.forEach { viewHolder.bind(model, it) }
    }

    class TopUpSummaryHolder(
        private val binding: ItemTopUpSummaryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemInfo: TopUpSummaryItem, payload: TopUpSummaryItem.Payload) {
            if (payload.sum) {
                binding.tvSumValue.text = itemInfo.formattedPrice
            }

            // A null subtitleResId hides the description, so a holder reused from an item that had
            // a subtitle does not keep showing the old text.
            if (payload.subtitleResId) {
                itemInfo.subtitleResId?.let {
                    binding.tvSumDescription.setText(it)
                    binding.tvSumDescription.isVisible = true
                } ?: run {
                    binding.tvSumDescription.isVisible = false
                }
            }
        }
    }
}
