/*
 * Plugs the landing's top item into a delegate-based RecyclerView adapter. It handles items of the
 * LitresSubscriptionLandingTopItem class. It inflates a container layout for each new holder and
 * hands the model to that holder on every bind.
 */
package ru.calvovel.android.subscription.ui.adapters.landingtop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.databinding.ListItemLitresSubscriptionLandingTopComposeContainerBinding

class LitresSubscriptionLandingTopAdapter(
    private val callback: LitresSubscriptionLandingTopItemCallback,
) : DelegateAdapter<LitresSubscriptionLandingTopItem, LitresSubscriptionLandingTopViewHolder>(
    LitresSubscriptionLandingTopItem::class.java
) {
    /**
     * Inflates with attachToRoot false because RecyclerView attaches the view itself; every holder
     * gets the same callback.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LitresSubscriptionLandingTopViewHolder(
            ListItemLitresSubscriptionLandingTopComposeContainerBinding
                .inflate(LayoutInflater.from(parent.context), parent, false),
            callback
        )
    }

    /**
     * Payloads are ignored, so a partial update still rebinds the whole model.
     */
    override fun bindViewHolder(
        model: LitresSubscriptionLandingTopItem,
        viewHolder: LitresSubscriptionLandingTopViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        viewHolder.bind(model)
    }
}
