/*
 * Ties BelverexHintDelegateItem to BelverexConditionsHintHolder, so hint items reuse the
 * conditions hint holder. createViewHolder inflates the hint row, and bindViewHolder leaves it
 * untouched.
 */
package ru.calvovel.android.belverex.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionHintBinding
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexConditionsHintHolder
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BelverexHintDelegateAdapter :
    DelegateAdapter<BelverexHintDelegateItem, BelverexConditionsHintHolder>(BelverexHintDelegateItem::class.java) {
        /**
         * Model and payloads are not read, so nothing about a hint row changes between binds.
         */
        override fun bindViewHolder(
            model: BelverexHintDelegateItem,
            viewHolder: BelverexConditionsHintHolder,
            payloads: List<DelegateAdapterItem.Payloadable>
        ) { }
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // With attachToRoot false, the root gets layout params from parent but is left for the
            // RecyclerView to attach.
            val binding = ListItemSubscriptionHintBinding.inflate(layoutInflater, parent, false)

            // The holder receives the root view through the named view argument. The binding
            // itself is discarded.
            return BelverexConditionsHintHolder(view = binding.root)
    }
}
