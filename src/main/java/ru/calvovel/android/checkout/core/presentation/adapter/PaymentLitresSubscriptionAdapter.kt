/*
 * Shows a fixed row for the LITRES_SUBSCRIPTION product type, with nothing to bind.
 * createViewHolder inflates its layout and bindViewHolder leaves it as inflated, so every row
 * looks the same.
 */
package ru.calvovel.android.checkout.core.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.databinding.ItemPaymentSubscriptionBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class PaymentLitresSubscriptionAdapter :
    DelegateAdapter<PaymentLitresSubscriptionItem, PaymentLitresSubscriptionAdapter.ViewHolder>(PaymentLitresSubscriptionItem::class.java) {

    override fun bindViewHolder(
        model: PaymentLitresSubscriptionItem,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemPaymentSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The binding is not kept, because no view in this row is updated after inflation.
     */
    class ViewHolder(binding: ItemPaymentSubscriptionBinding) : RecyclerView.ViewHolder(binding.root)
}
