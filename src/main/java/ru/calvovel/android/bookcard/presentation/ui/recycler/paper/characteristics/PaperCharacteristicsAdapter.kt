/*
 * Connects paper characteristics to a delegate-based RecyclerView adapter. It claims items of type
 * PaperCharacteristicsItem, inflates a compose container for each new holder, and hands each bound
 * model to that holder. All holders it creates share the one click listener passed in.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.paper.characteristics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * Adapter for paper characteristics
 * @param itemClickListener listener for view holders callbacks
 */
internal class PaperCharacteristicsAdapter(
    private val itemClickListener: GenericBookItemClickListener
) : DelegateAdapter<PaperCharacteristicsItem, PaperCharacteristicsViewHolder>(PaperCharacteristicsItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself once the holder
        // is returned.
        val binding = ListItemComposeContainerBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return PaperCharacteristicsViewHolder(binding, itemClickListener)
    }

    override fun bindViewHolder(
        model: PaperCharacteristicsItem,
        viewHolder: PaperCharacteristicsViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind, partial or not, passes the whole model to the
        // holder.
        viewHolder.bind(model)
    }
}
