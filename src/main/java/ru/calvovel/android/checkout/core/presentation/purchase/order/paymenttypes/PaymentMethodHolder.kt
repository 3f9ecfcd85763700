/*
 * Shows one payment method row: bind stores the item, shows or hides the check mark and fills the
 * logo and texts, and a tap on the row reports the stored item to the delegate.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.paymenttypes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.core.presentation.purchase.order.OrderFragment
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.checkout.databinding.ItemPaymentBinding

open class PaymentMethodHolder(
    view: View,
    val delegate: PaymentItemsAdapter.Delegate
) : RecyclerView.ViewHolder(view) {
    protected val binding = ItemPaymentBinding.bind(view)
    private lateinit var paymentItem: PaymentItem.Method

    init {
        // The listener reads the lateinit paymentItem when tapped, so bind must run before the row
        // can be clicked.
        itemView.setOnClickListener { v: View ->
            delegate.onVarialtChecked(paymentItem)
        }
    }

    fun bind(item: PaymentItem.Method, checked: Boolean) {
        this.paymentItem = item
        binding.paymentsVariantCheck.visibility = if (checked) View.VISIBLE else View.GONE
        OrderFragment.bindPaymentItem(
            paymentItem,
            binding.ivPaymentsVariantLogo,
            binding.tvPaymentsVariantTitle,
            binding.tvPaymentsVariantDesc
        )
    }
}
