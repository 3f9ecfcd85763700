/*
 * Delegate for SimpleSubHeaderTextAdapterItem rows. It receives the item class through the
 * DelegateAdapter constructor and builds a SimpleSubHeaderTextViewHolder around a freshly inflated
 * Compose container. On bind, it hands the model to that holder.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.draft.subheader

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class SimpleSubHeaderTextDelegateAdapter :
    DelegateAdapter<SimpleSubHeaderTextAdapterItem, SimpleSubHeaderTextViewHolder>(SimpleSubHeaderTextAdapterItem::class.java) {
    /**
     * Payloads go unused, so the holder always gets the full model.
     */
    override fun bindViewHolder(
        model: SimpleSubHeaderTextAdapterItem,
        viewHolder: SimpleSubHeaderTextViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Inflated unattached, so RecyclerView adds the root to the parent.
        val binding = ListItemComposeContainerBinding.inflate(layoutInflater, parent, false)

        return SimpleSubHeaderTextViewHolder(binding)
    }
}
