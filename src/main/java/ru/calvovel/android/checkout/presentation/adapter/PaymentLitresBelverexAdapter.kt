/*
 * Shows the fixed belverex entry in a delegate list by inflating its static layout. The item
 * carries no data, so the holder keeps no reference to its views and binding changes nothing.
 */
package ru.calvovel.android.checkout.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.databinding.ItemPaymentBelverexBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class PaymentLitresBelverexAdapter :
    DelegateAdapter<PaymentLitresBelverexItem, PaymentLitresBelverexAdapter.ViewHolder>(
        PaymentLitresBelverexItem::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            ItemPaymentBelverexBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * With a static layout there is nothing to update on bind, and payloads are ignored.
     */
    override fun bindViewHolder(
        model: PaymentLitresBelverexItem,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // do nothing
    }

    class ViewHolder(binding: ItemPaymentBelverexBinding) : RecyclerView.ViewHolder(binding.root)
}
