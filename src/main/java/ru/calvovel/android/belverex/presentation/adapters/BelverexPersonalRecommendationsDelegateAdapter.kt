/*
 * Maps BelverexPersonalRecommendationsDelegateItem to BelverexRecommendationsHolder.
 * createViewHolder inflates the personal recommendations row and wraps its root in the holder, and
 * bindViewHolder does not touch the holder afterward.
 */
package ru.calvovel.android.belverex.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionPersonalRecommendationdBinding
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexRecommendationsHolder
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BelverexPersonalRecommendationsDelegateAdapter :
    DelegateAdapter<BelverexPersonalRecommendationsDelegateItem, BelverexRecommendationsHolder>(
        BelverexPersonalRecommendationsDelegateItem::class.java
    ) {
    /**
     * Neither the model nor the payloads are used, so rebinding this row has no visible effect
     * from here.
     */
    override fun bindViewHolder(
        model: BelverexPersonalRecommendationsDelegateItem,
        viewHolder: BelverexRecommendationsHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) { }
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The inflated root uses parent for its layout params but is not attached to it. Attaching
        // is left to the RecyclerView.
        val binding =
            ListItemSubscriptionPersonalRecommendationdBinding.inflate(layoutInflater, parent, false)

        // Only binding.root reaches the holder. The generated binding object is not stored
        // anywhere.
        return BelverexRecommendationsHolder(view = binding.root)
    }
}
