/*
 * Plugs period header rows into the delegate adapter. createViewHolder inflates the header layout
 * without attaching it to the parent, and bindViewHolder passes each PeriodHeaderItem to the
 * holder, which decides whether the description shows.
 */
package ru.calvovel.android.subscription.ui.adapters.period

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.databinding.ListItemPeriodHeaderBinding

class PeriodHeaderAdapter :
    DelegateAdapter<PeriodHeaderItem, PeriodHeaderViewHolder>(PeriodHeaderItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = PeriodHeaderViewHolder(
        ListItemPeriodHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * Payloads are ignored, so any change, partial or full, rebinds the whole header.
     */
    override fun bindViewHolder(
        model: PeriodHeaderItem,
        viewHolder: PeriodHeaderViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }
}
