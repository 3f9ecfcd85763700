/*
 * Supplies the list adapter delegate for the subscription plans row. Each row is a ComposeView
 * wrapped in SubscriptionPlansViewHolder, and binding hands that holder the whole
 * LitresSubscriptionPlansItem. Every holder receives the CustomTabsOpen given here.
 */
package ru.calvovel.android.subscription.ui.adapters.plans

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.di.CustomTabsOpen

class LitresSubscriptionPlansAdapter(
    private val customTabsOpen: CustomTabsOpen,
) : DelegateAdapter<LitresSubscriptionPlansItem, SubscriptionPlansViewHolder>(
    LitresSubscriptionPlansItem::class.java
) {

    /**
     * The ComposeView starts with no content; content appears only when bindViewHolder runs for
     * this holder.
     */
    public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val composeView = ComposeView(context)

        return SubscriptionPlansViewHolder(composeView, customTabsOpen = customTabsOpen)
    }

    public override fun bindViewHolder(
        model: LitresSubscriptionPlansItem,
        viewHolder: SubscriptionPlansViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are not inspected, so each bind rebuilds the row from the full model.
        viewHolder.bind(model)
    }

}
