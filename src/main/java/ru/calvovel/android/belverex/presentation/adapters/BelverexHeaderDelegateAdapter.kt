/*
 * Links BelverexHeaderDelegateItem to BelverexHeaderHolder in the delegate adapter scheme.
 * createViewHolder builds the header row from its layout binding, and bindViewHolder applies
 * nothing from the model.
 */
package ru.calvovel.android.belverex.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionHeaderNewBinding
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexHeaderHolder
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BelverexHeaderDelegateAdapter:
    DelegateAdapter<BelverexHeaderDelegateItem, BelverexHeaderHolder>(BelverexHeaderDelegateItem::class.java) {
        /**
         * Uses neither the item nor the payloads, so the header shows only what the inflated
         * layout and the holder provide.
         */
        override fun bindViewHolder(
            model: BelverexHeaderDelegateItem,
            viewHolder: BelverexHeaderHolder,
            payloads: List<DelegateAdapterItem.Payloadable>
        ) { }
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The view is not attached to parent here, because the RecyclerView adds it. parent is
            // passed only so the root gets layout params.
            val binding = ListItemSubscriptionHeaderNewBinding.inflate(layoutInflater, parent, false)

            // Only the root view goes to the holder, passed by name. The binding is dropped.
            return BelverexHeaderHolder(view = binding.root)
    }
}
