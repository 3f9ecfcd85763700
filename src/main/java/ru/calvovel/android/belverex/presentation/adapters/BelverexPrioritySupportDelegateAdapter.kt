/*
 * Matches BelverexPrioritySupportDelegateItem with BelverexPrioritySupportHolder. createViewHolder
 * inflates the priority support row from its binding and gives the root view to the holder, and
 * bindViewHolder sets nothing from the item.
 */
package ru.calvovel.android.belverex.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionPrioritySupportBinding
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexPrioritySupportHolder
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BelverexPrioritySupportDelegateAdapter :
    DelegateAdapter<BelverexPrioritySupportDelegateItem, BelverexPrioritySupportHolder>(BelverexPrioritySupportDelegateItem::class.java) {
        /**
         * Skips both the model and any payloads, so a bound priority support row stays as it was
         * inflated.
         */
        override fun bindViewHolder(
            model: BelverexPrioritySupportDelegateItem,
            viewHolder: BelverexPrioritySupportHolder,
            payloads: List<DelegateAdapterItem.Payloadable>
        ) { }
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false so the RecyclerView, not this call, adds the view to the list.
            // parent still provides layout params.
            val binding =
                ListItemSubscriptionPrioritySupportBinding.inflate(layoutInflater, parent, false)

            // The holder is built from the root view alone, passed by name. The binding is not
            // kept.
            return BelverexPrioritySupportHolder(view = binding.root)
    }
}
