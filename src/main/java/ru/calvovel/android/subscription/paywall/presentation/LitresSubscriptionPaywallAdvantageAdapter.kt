/*
 * Delegate adapter that shows each advantage item as one text row: createViewHolder inflates the
 * row binding into a holder that keeps it, and bindViewHolder copies the item's text into that
 * binding.
 */
package ru.calvovel.android.subscription.paywall.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.databinding.ListItemSubscriptionPaywallAdvantageBinding

class LitresSubscriptionPaywallAdvantageAdapter :
    DelegateAdapter<LitresSubscriptionPaywallAdvantageItem, LitresSubscriptionPaywallAdvantageAdapter.LitresSubscriptionPaywallAdvantageViewHolder>(
        LitresSubscriptionPaywallAdvantageItem::class.java
    ) {


    class LitresSubscriptionPaywallAdvantageViewHolder(
        val binding: ListItemSubscriptionPaywallAdvantageBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with attachToRoot false because the RecyclerView itself adds the row to parent.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListItemSubscriptionPaywallAdvantageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LitresSubscriptionPaywallAdvantageViewHolder(binding)
    }

    override fun bindViewHolder(
        model: LitresSubscriptionPaywallAdvantageItem,
        viewHolder: LitresSubscriptionPaywallAdvantageViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so any partial update rebinds the full text.
        viewHolder.binding.textViewSubscriptionPaywallAdvantageText.text = model.text
    }
}
