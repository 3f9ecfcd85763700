/*
 * Shows one payment option in a list row. bind stores the item, shows or hides the check mark from
 * its checked flag, and passes the logo, title and description views to
 * OrderFragment.bindPaymentItem to fill. A PaymentHolderClickListener built with this holder
 * handles row clicks.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.ui.purchase.order.listeners.PaymentHolderClickListener

import ru.calvovel.android.databinding.ItemPaymentBinding
import ru.calvovel.android.ui.purchase.order.OrderFragment

class PaymentHolder(view: View, val delegate: PaymentItemsAdapter.Delegate) :
        RecyclerView.ViewHolder(view) {

    private val binding: ItemPaymentBinding = ItemPaymentBinding.bind(view)

    init {
        itemView.setOnClickListener(PaymentHolderClickListener(this))
    }

    /**
     * Assigned on each bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentItem: PaymentItem

    fun bind(type: PaymentItem) {
        this.paymentItem = type
        if (type.checked) {
            binding.paymentsVariantCheck.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so an unchecked row gives up the mark's space.
            binding.paymentsVariantCheck.visibility = View.GONE
        }
        OrderFragment.bindPaymentItem(
                paymentItem,
                binding.ivPaymentsVariantLogo,
                binding.tvPaymentsVariantTitle,
                binding.tvPaymentsVariantDesc)


    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
