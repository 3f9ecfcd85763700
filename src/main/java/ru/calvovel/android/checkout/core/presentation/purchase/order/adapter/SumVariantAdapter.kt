/*
 * Draws one selectable top-up amount as a text chip and reports taps on it. bindViewHolder turns
 * payloads into SumVariantItem.Payload flags. SumVariantHolder.bind then redraws only the parts
 * those flags name: the formatted sum, the checked styling, or both. The holder keeps the last
 * bound model, so its click listener, set once, reports the item currently shown.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.NumberFormat
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.SumVariantItem
import ru.calvovel.android.checkout.databinding.ItemSumVariantBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.design.resolveColorInt

class SumVariantAdapter(
    val onSumClick: (SumVariantItem) -> Unit
) : DelegateAdapter<SumVariantItem, SumVariantAdapter.SumVariantHolder>(SumVariantItem::class.java) {

    override fun createViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder = SumVariantHolder(
        binding = ItemSumVariantBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onSumClick = onSumClick
    )

    override fun bindViewHolder(
        model: SumVariantItem,
        viewHolder: SumVariantHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // A partial rebind applies every SumVariantItem.Payload. With none, as on a full bind or
        // with other payload types, Payload.all() redraws every part.
        payloads
            .filterIsInstance<SumVariantItem.Payload>()
            .ifEmpty { listOf(SumVariantItem.Payload.all()) }
            .forEach { viewHolder.bind(model = model, payload = it) }
    }

    class SumVariantHolder(
        val binding: ItemSumVariantBinding,
        val onSumClick: (SumVariantItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind, so a tap before then is ignored. Each bind overwrites it,
         * whatever the payload.
         */
        internal var item: SumVariantItem? = null
        /**
         * Theme colours are resolved once per holder from the row's context, not on each bind.
         */
        private val primaryColor =
            resolveColorInt(binding.root.context, androidx.appcompat.R.attr.colorPrimary)
        private val contentGray1Color =
            resolveColorInt(binding.root.context, ru.calvovel.android.design.R.attr.colorContentGray1)
        /**
         * Each holder has one currency formatter for the default locale, allowing up to two
         * fraction digits and requiring none.
         */
        private val numberFormat = NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 0
        }

        fun bind(model: SumVariantItem, payload: SumVariantItem.Payload) {
            this.item = model

            if (payload.sum) {
                // The currency is set before formatting on each sum update, because a recycled
                // holder may have shown an item in another currency.
                numberFormat.currency = model.currency
                binding.root.text = numberFormat.format(model.sum)
            }

            if (payload.checked) {
                // A checked item gets the primary colour and the checked background, and any other
                // item gets gray text and the unchecked background. Both values come from the same
                // branch, so colour and background always match.
                val (colorInt, bgDrawable) = when {
                    model.checked -> primaryColor to ru.calvovel.android.checkout.R.drawable.bg_sum_variant_checked
                    else -> contentGray1Color to ru.calvovel.android.checkout.R.drawable.bg_sum_variant_unchecked
                }
                with(binding.root) {
                    setTextColor(colorInt)
                    setBackgroundResource(bgDrawable)
                }
            }
        }

        init {
            binding.root.setOnClickListener {
                item?.let(onSumClick)
            }
        }
    }
}
