/*
 * Delegate adapter for the benefits title row. It inflates the title layout into a
 * LitresSubscriptionBenefitTitleViewHolder and has nothing to bind.
 */
package ru.calvovel.android.subscription.ui.adapters.benefit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.databinding.ListItemLitresSubscriptionBenefitTitleBinding

class LitresSubscriptionBenefitTitleAdapter :
    DelegateAdapter<LitresSubscriptionBenefitTitleItem, LitresSubscriptionBenefitTitleViewHolder>(
        LitresSubscriptionBenefitTitleItem::class.java
    ) {
    /**
     * The title item has no fields to show, so there is nothing to set here and payloads are
     * ignored.
     */
    override fun bindViewHolder(
        model: LitresSubscriptionBenefitTitleItem,
        viewHolder: LitresSubscriptionBenefitTitleViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LitresSubscriptionBenefitTitleViewHolder(
            ListItemLitresSubscriptionBenefitTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
}
