/*
 * Shows each SumVariantItem as one text view with a formatted amount and a checked or unchecked
 * style, and reports taps through onSumClick. bindViewHolder turns updates into
 * SumVariantItem.Payload flags: the sum flag redraws the text, the checked flag swaps text color
 * and background, and a full bind uses Payload.all(). The holder stores the last bound model, so
 * its click listener, attached once in init, reports the item currently shown.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.NumberFormat
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.ItemSumVariantBinding
import ru.calvovel.android.checkout.presentation.purchase.order.model.SumVariantItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.design.resolveColorInt

class SumVariantAdapter(
    private val onSumClick: (SumVariantItem) -> Unit
) : DelegateAdapter<SumVariantItem, SumVariantAdapter.SumVariantHolder>(SumVariantItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemSumVariantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SumVariantHolder(binding, onSumClick)
    }

    override fun bindViewHolder(
        model: SumVariantItem,
        viewHolder: SumVariantHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Other Payloadable types are dropped. If none of this type remain, including when the
        // list is empty, the row is fully rebound. For example, a single payload with checked set
        // and sum unset changes only color and background, and leaves the text as it was.
        val sumPayloads = payloads.filterIsInstance<SumVariantItem.Payload>()
        if (sumPayloads.isEmpty()) {
            viewHolder.bind(model, SumVariantItem.Payload.all())
        } else {
            sumPayloads.forEach { viewHolder.bind(model, it) }
        }
    }

    @SuppressLint("SetTextI18n")
    class SumVariantHolder(
        private val binding: ItemSumVariantBinding,
        private val onSumClick: (SumVariantItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by every bind; a click before the first bind would fail on the uninitialized
         * property.
         */
        private lateinit var item: SumVariantItem

        /**
         * Resolved once per holder from the theme, not on each bind.
         */
        private val primaryColor = resolveColorInt(
            binding.root.context,
            R.attr.colorPrimary
        )
        private val grayColor = resolveColorInt(
            binding.root.context,
            R.attr.colorContentGray1
        )
        private val currencyFormat = NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 0
        }

        init {
            binding.root.setOnClickListener { onSumClick.invoke(item) }
        }

        fun bind(model: SumVariantItem, payload: SumVariantItem.Payload) {
            this.item = model
            if (payload.sum) {
                // The holder is reused across items, so the currency is reset on each bind, before
                // formatting.
                currencyFormat.currency = model.currency
                binding.root.text = currencyFormat.format(model.sum)
            }
            if (payload.checked) {
                val (color, background) = if (model.checked) primaryColor to R.drawable.bg_sum_variant_checked else grayColor to R.drawable.bg_sum_variant_unchecked
                binding.root.setTextColor(color)
                binding.root.setBackgroundResource(background)
            }
        }
    }
}
