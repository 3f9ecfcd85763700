/*
 * Shows the belverex header item in a RecyclerView delegate adapter: it inflates the header
 * layout, gives each view holder the one listener passed in, and binds each
 * BelverexExclusivesHeaderAdapterItem to its holder. Clicks go out through Listener, which
 * BelverexBookListViewModel implements.
 */
package ru.calvovel.android.abonementexclusives.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.databinding.HeaderExlusivesListBinding

class BelverexExclusiveListHeaderDelegateAdapter(
    private val listener: Listener
) : DelegateAdapter<BelverexExclusivesHeaderAdapterItem, BelverexExclusiveListHeaderViewHolder>(
    BelverexExclusivesHeaderAdapterItem::class.java
) {

    interface Listener {
        fun onBuyBelverexClick()
        fun onProlongBelverexClick()
        fun onMoreInfoClick()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HeaderExlusivesListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BelverexExclusiveListHeaderViewHolder(binding, listener)
    }

    override fun bindViewHolder(
        model: BelverexExclusivesHeaderAdapterItem,
        viewHolder: BelverexExclusiveListHeaderViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind, partial updates included, rebinds the whole model.
        viewHolder.bind(model)
    }
}
