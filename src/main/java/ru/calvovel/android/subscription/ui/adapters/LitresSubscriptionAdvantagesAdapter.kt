/*
 * Delegate adapter that shows LitresSubscriptionAdvantageItem entries in a RecyclerView. Each new
 * holder wraps a fresh ComposeView built from the parent's context, and binding hands the item's
 * uiState to that holder.
 */
package ru.calvovel.android.subscription.ui.adapters

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionAdvantageItem

class LitresSubscriptionAdvantagesAdapter : DelegateAdapter<LitresSubscriptionAdvantageItem, SubscriptionAdvantagesHolder>(LitresSubscriptionAdvantageItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SubscriptionAdvantagesHolder(ComposeView(parent.context))
    }

    /**
     * Payloads are ignored, so any update, partial or not, rebinds the full uiState.
     */
    override fun bindViewHolder(model: LitresSubscriptionAdvantageItem, viewHolder: SubscriptionAdvantagesHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        viewHolder.bind(model.uiState)
    }
}
