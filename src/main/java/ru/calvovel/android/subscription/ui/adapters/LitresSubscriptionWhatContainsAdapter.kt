/*
 * Binds the "what contains" row. It puts the item's count into the description string and makes
 * the button call the listener given at construction. The button call carries no item data, and
 * the listener is a public property of the adapter.
 */
package ru.calvovel.android.subscription.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.SubscriptionListItemWhatContainsBinding
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionWhatContainsItem

class LitresSubscriptionWhatContainsAdapter(
    val listener: OnGoToLitresSubscriptionBooksClickListener
) : DelegateAdapter<LitresSubscriptionWhatContainsItem, LitresSubscriptionWhatContainsAdapter.LitresSubscriptionWhatContainsViewHolder>(
    LitresSubscriptionWhatContainsItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LitresSubscriptionWhatContainsViewHolder(
            parent.inflate(R.layout.subscription_list_item_what_contains)
        )
    }

    override fun bindViewHolder(
        model: LitresSubscriptionWhatContainsItem,
        viewHolder: LitresSubscriptionWhatContainsViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // The count is passed as a format argument, so its formatting follows the specifier in the
        // string resource.
        viewHolder.binding.tvSubscriptionBooksCountDescription.text =
            viewHolder.holderContext().getString(
                R.string.subscription_what_contains_description,
                model.count
            )
        // The listener is set again on each bind of a reused holder. Because the call takes no
        // arguments, every row triggers the same action.
        viewHolder.binding.btnSubscriptionGoToBooks.setOnClickListener {
            listener.goToLitresSubscriptionBooksClicked()
        }
    }

    class LitresSubscriptionWhatContainsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = SubscriptionListItemWhatContainsBinding.bind(itemView)
    }
}
