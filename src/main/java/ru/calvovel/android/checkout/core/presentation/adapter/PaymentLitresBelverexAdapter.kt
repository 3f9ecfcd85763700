/*
 * Shows a fixed row for the BELVEREX product type, with nothing to bind. createViewHolder inflates
 * its layout and bindViewHolder leaves it as inflated, so every row looks the same.
 */
package ru.calvovel.android.checkout.core.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.databinding.ItemPaymentBelverexBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class PaymentLitresBelverexAdapter :
    DelegateAdapter<PaymentLitresBelverexItem, PaymentLitresBelverexAdapter.ViewHolder>(PaymentLitresBelverexItem::class.java) {

    override fun bindViewHolder(
        model: PaymentLitresBelverexItem,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemPaymentBelverexBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The binding is not kept, because no view in the row is changed after inflation.
     */
    class ViewHolder(binding: ItemPaymentBelverexBinding) : RecyclerView.ViewHolder(binding.root)
}
