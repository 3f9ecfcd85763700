/*
 * Shows the selected payment method in the order list and lets the user open the choice of another
 * method. The row's look is not built here: bind passes the model's payment item, the row's views
 * and the alert type to OrderFragment.bindPaymentItem. Clicks carry no item, so the callback
 * behaves the same whatever is bound.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.checkout.databinding.ItemOrderPaymentTypeBinding
import ru.calvovel.android.checkout.presentation.purchase.order.OrderFragment
import ru.calvovel.android.checkout.presentation.purchase.order.model.PaymentTypeItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

@StabilityInferred(parameters = 0)
class PaymentItemAdapter(
    private val onChangePaymentTypeClick: () -> Unit
) :
    DelegateAdapter<PaymentTypeItem, PaymentItemAdapter.PaymentItemHolder>(PaymentTypeItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PaymentItemHolder(
            ItemOrderPaymentTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onChangePaymentTypeClick
        )
    }

    override fun bindViewHolder(
        model: PaymentTypeItem,
        viewHolder: PaymentItemHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored; every bind redraws the full row.
        viewHolder.bind(model)
    }

    class PaymentItemHolder(
        private val binding: ItemOrderPaymentTypeBinding,
        onChangePaymentTypeClick: () -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // One listener is shared by the whole row and its change button and is set once per
            // holder, so tapping either one calls onChangePaymentTypeClick.
            View.OnClickListener { onChangePaymentTypeClick() }.apply {
                binding.root.setOnClickListener(this)
                binding.btnChangePaymentsVariants.setOnClickListener(this)
            }
        }

        fun bind(orderItem: PaymentTypeItem) {
            // alertMessageType is read from the item itself, not from paymentItem, and is passed
            // alongside the alert views.
            orderItem.paymentItem.run {
                OrderFragment.bindPaymentItem(
                    this,
                    binding.ivPaymentsVariantLogo,
                    binding.tvPaymentsVariantTitle,
                    binding.tvPaymentsVariantDesc,
                    binding.alertMessageDesc,
                    binding.alertMessageLayout,
                    orderItem.alertMessageType
                )
            }
        }
    }
}
