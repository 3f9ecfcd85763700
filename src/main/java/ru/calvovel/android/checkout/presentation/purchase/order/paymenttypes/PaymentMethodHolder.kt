/*
 * Binds one payment method row: bind stores the item, shows the check mark only when checked and
 * passes the logo, title and description views to OrderFragment.bindPaymentItem, while a tap on
 * the row reports the stored item to the delegate.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.paymenttypes

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.databinding.ItemPaymentBinding
import ru.calvovel.android.checkout.presentation.purchase.order.OrderFragment
import ru.calvovel.android.checkout.presentation.purchase.order.PaymentItem

open class PaymentMethodHolder(
    view: View,
    val delegate: PaymentItemsAdapter.Delegate
) : RecyclerView.ViewHolder(view) {
    private val binding = ItemPaymentBinding.bind(view)
    lateinit var paymentItem: PaymentItem.Method

    init {
        // The item is read at tap time, so bind must run before any click or the lateinit property
        // throws.
        itemView.setOnClickListener { paymentItem.let(delegate::onVarialtChecked) }
    }

    fun bind(item: PaymentItem.Method, checked: Boolean) {
        this.paymentItem = item
        binding.paymentsVariantCheck.isVisible = checked
        OrderFragment.bindPaymentItem(
            paymentItem,
            binding.ivPaymentsVariantLogo,
            binding.tvPaymentsVariantTitle,
            binding.tvPaymentsVariantDesc
        )
    }
}
