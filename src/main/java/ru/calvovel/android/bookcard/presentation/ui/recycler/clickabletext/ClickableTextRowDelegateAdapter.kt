/*
 * Registers ClickableTextRowAdapterItem with the delegate adapter. Each holder gets a freshly
 * inflated Compose container and the shared GenericBookItemClickListener, and binding only passes
 * the item into the holder.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.clickabletext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class ClickableTextRowDelegateAdapter(
    private val genericBookItemClickListener: GenericBookItemClickListener
) : DelegateAdapter<ClickableTextRowAdapterItem, ClickableTextRowViewHolder>(ClickableTextRowAdapterItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Uses the parent's context as it is, with no theme wrapper, and leaves attaching the view
        // to the list.
        val binding = ListItemComposeContainerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ClickableTextRowViewHolder(binding, genericBookItemClickListener)
    }

    override fun bindViewHolder(
        model: ClickableTextRowAdapterItem,
        viewHolder: ClickableTextRowViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, and the whole item is handed over on each bind.
        viewHolder.bind(model)
    }
}
