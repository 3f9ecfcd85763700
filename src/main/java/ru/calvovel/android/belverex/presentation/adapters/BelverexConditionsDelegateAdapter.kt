/*
 * Connects BelverexConditionsDelegateItem to BelverexConditionsHolder. createViewHolder inflates
 * the subscription condition row and hands its root view to the holder, and bindViewHolder adds
 * nothing per item.
 */
package ru.calvovel.android.belverex.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionConditionBinding
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexConditionsHolder
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BelverexConditionsDelegateAdapter: DelegateAdapter<BelverexConditionsDelegateItem, BelverexConditionsHolder>(
    BelverexConditionsDelegateItem::class.java) {
        /**
         * Ignores the model and the payloads, so every conditions row looks the same however it is
         * bound.
         */
        override fun bindViewHolder(
            model: BelverexConditionsDelegateItem,
            viewHolder: BelverexConditionsHolder,
            payloads: List<DelegateAdapterItem.Payloadable>
        ) { }
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView must add the view itself. parent is
            // still passed so the root gets proper layout params.
            val binding = ListItemSubscriptionConditionBinding.inflate(layoutInflater, parent, false)

            // Passes null as the first constructor argument and hands over only the root view. The
            // binding object is not kept.
            return BelverexConditionsHolder(null, binding.root)
        }
}
