/*
 * Draws the selected payment method row of the order list and turns any tap on it into a request
 * to change the method. The adapter hands its callback to each holder at creation, and the holder
 * wires it once in init. bind forwards the row's views and the item's data to
 * OrderFragment.bindPaymentItem. Payloads are ignored, so each bind redraws the whole row.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.core.presentation.purchase.order.OrderFragment
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.PaymentTypeItem
import ru.calvovel.android.checkout.databinding.ItemOrderPaymentTypeBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class PaymentItemAdapter(
    val onChangePaymentTypeClick:()->Unit,
): DelegateAdapter<PaymentTypeItem, PaymentItemAdapter.PaymentItemHolder>(PaymentTypeItem::class.java){
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PaymentItemHolder(
            binding = ItemOrderPaymentTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onChangePaymentTypeClick = onChangePaymentTypeClick
        )

    override fun bindViewHolder(
        model: PaymentTypeItem,
        viewHolder: PaymentItemHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(orderItem = model)
    }

    class PaymentItemHolder(
        val binding: ItemOrderPaymentTypeBinding,
        onChangePaymentTypeClick: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set once per holder, not on each bind. The callback takes no arguments, so
         * it does not need to know which item the holder currently shows. A tap on the row or on
         * the change button calls it the same way.
         */
        init {
            val onClickListener = View.OnClickListener { onChangePaymentTypeClick() }
            binding.run {
                root.setOnClickListener(onClickListener)
                btnChangePaymentsVariants.setOnClickListener(onClickListener)
            }
        }

        /**
         * Fills the logo, title, description and alert block through
         * OrderFragment.bindPaymentItem, passing paymentItem and alertMessageType from the model
         * as separate arguments.
         */
        fun bind(orderItem: PaymentTypeItem) {
            OrderFragment.bindPaymentItem(
                item = orderItem.paymentItem,
                ivPaymentsVariantLogo = binding.ivPaymentsVariantLogo,
                tvPaymentsVariantTitle = binding.tvPaymentsVariantTitle,
                tvPaymentsVariantDesc = binding.tvPaymentsVariantDesc,
                alertMessageDesc = binding.alertMessageDesc,
                alertMessageLayout = binding.alertMessageLayout,
                alertMessageType = orderItem.alertMessageType
            )
        }
    }
}
