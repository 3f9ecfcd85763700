package ru.calvovel.android.checkout.core.presentation.purchase.order.paymenttypes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.checkout.databinding.ItemPaymentBinding

/**
 * List of the payment type picker: one row per payment method (the selected one checked) and an
 * empty row for an announcement.
 */
class PaymentItemsAdapter(
    private val delegate: Delegate
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Delegate {
        fun onVarialtChecked(paymentItem: PaymentItem.Method)
    }

    private val items = ArrayList<PaymentItem>()
    private var selectedPaymentItem: PaymentItem.Method? = null

    fun showItems(items: List<PaymentItem>, selectedPaymentItem: PaymentItem.Method) {
        this.items.clear()
        this.items.addAll(items)
        this.selectedPaymentItem = selectedPaymentItem
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is PaymentItem.Method -> VIEW_TYPE_METHOD
        is PaymentItem.Announcement -> VIEW_TYPE_ANNOUNCEMENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_METHOD -> PaymentMethodHolder(
                ItemPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
                delegate
            )
            else -> PaymentAnnouncementHolder(View(parent.context))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is PaymentMethodHolder && item is PaymentItem.Method) {
            holder.bind(item, item == selectedPaymentItem)
        }
    }

    private companion object {
        const val VIEW_TYPE_METHOD = 0
        const val VIEW_TYPE_ANNOUNCEMENT = 1
    }
}
