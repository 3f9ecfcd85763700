/*
 * Feeds PaymentHolder rows from an internal list. showItems replaces the list wholesale and
 * addItems prepends to it. Each holder gets the shared Delegate.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.R

class PaymentItemsAdapter(private val delegate: Delegate) : RecyclerView.Adapter<PaymentHolder>() {

    private val items: MutableList<PaymentItem> = ArrayList()

    fun addItems(paymentTypes: List<PaymentItem>) {
        // Inserts at the front, so existing items shift down: adding two items to three puts the
        // new ones at positions 0 and 1 and the old ones at 2 to 4.
        items.addAll(0, paymentTypes)
        notifyItemRangeInserted(0, paymentTypes.size)
    }

    fun showItems(paymentTypes: List<PaymentItem>) {
        items.clear()
        items.addAll(paymentTypes)
        // Full refresh, because the new list may share nothing with the old one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHolder {
        return PaymentHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_payment, parent, false),
                delegate
        )
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the PaymentType ordinal, but onCreateViewHolder ignores it, so every
        // type inflates item_payment.
        return items[position].type.ordinal
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PaymentHolder, position: Int) {
        holder.bind(items[position])
    }

    interface Delegate {
        fun onVarialtChecked(position: Int)
    }
}
