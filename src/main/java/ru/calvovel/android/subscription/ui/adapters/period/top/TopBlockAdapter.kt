/*
 * Adapts TopBlockDelegateItem models into TopBlockViewHolder rows for a delegate-based
 * RecyclerView list. It inflates ListItemTopBlockBinding without attaching it to the parent, and
 * it passes the shared PeriodSubscriptionsListener on to each holder. Clicks in a holder are
 * routed to that listener.
 */
package ru.calvovel.android.subscription.ui.adapters.period.top

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.databinding.ListItemTopBlockBinding
import ru.calvovel.android.subscription.domain.models.redesign.TopBlockDelegateItem
import ru.calvovel.android.subscription.ui.adapters.period.PeriodSubscriptionsListener

class TopBlockAdapter(val listener: PeriodSubscriptionsListener)
    : DelegateAdapter<TopBlockDelegateItem, TopBlockViewHolder>(TopBlockDelegateItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            ListItemTopBlockBinding.inflate(layoutInflater, parent, false)

        return TopBlockViewHolder(binding, listener)
    }

    override fun bindViewHolder(
        model: TopBlockDelegateItem,
        viewHolder: TopBlockViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every update, including partial ones, rebinds the whole block
        // from the model.
        viewHolder.bind(model)
    }
}
