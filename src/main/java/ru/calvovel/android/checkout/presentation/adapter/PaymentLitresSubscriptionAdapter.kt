/*
 * Shows the fixed subscription entry in a delegate list by inflating its static layout. Because
 * the item has no fields, the holder keeps no view references and binding leaves the inflated
 * views as they are.
 */
package ru.calvovel.android.checkout.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.databinding.ItemPaymentSubscriptionBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class PaymentLitresSubscriptionAdapter:
    DelegateAdapter<PaymentLitresSubscriptionItem, PaymentLitresSubscriptionAdapter.ViewHolder>(
        PaymentLitresSubscriptionItem::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            ItemPaymentSubscriptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * No item data reaches the views, so bind and its payloads have no effect.
     */
    override fun bindViewHolder(
        model: PaymentLitresSubscriptionItem,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // do nothing
    }

    class ViewHolder(binding: ItemPaymentSubscriptionBinding) : RecyclerView.ViewHolder(binding.root)
}
