/*
 * Binds a FAQ row in the subscription list. Each row inflates a fixed layout and, when tapped,
 * passes the model's subscription price and book price limit to the listener given at
 * construction. The row shows no data from the model; only its click handler uses the model.
 */
package ru.calvovel.android.subscription.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionFAQItem

class LitresSubscriptionFAQAdapter(
    val listener: OnLitresSubscriptionFAQClickedListener
) : DelegateAdapter<LitresSubscriptionFAQItem, LitresSubscriptionFAQAdapter.LitresSubscriptionFAQHolder>(LitresSubscriptionFAQItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LitresSubscriptionFAQHolder(parent.inflate(R.layout.subscription_list_item_frequent_questions))

    override fun bindViewHolder(
        model: LitresSubscriptionFAQItem,
        viewHolder: LitresSubscriptionFAQHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // The listener is set again on every bind, so a recycled holder reports the values of the
        // model it now shows. Payloads are ignored.
        viewHolder.itemView.setOnClickListener {
            listener.onLitresSubscriptionFAQClicked(
                subscriptionPrice = model.subscriptionPrice,
                bookMaxPrice = model.bookTillPrice
            )
        }
    }

    class LitresSubscriptionFAQHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
