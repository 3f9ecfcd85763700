/*
 * Builds and fills InfoBlockItem rows in a RecyclerView. The base DelegateAdapter is given the
 * item class, and createViewHolder inflates LayoutInfoBlockBinding into a new InfoBlockViewHolder.
 * bindViewHolder hands each model to that holder's bind.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.infoblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.design.databinding.LayoutInfoBlockBinding

internal class InfoBlockAdapter : DelegateAdapter<InfoBlockItem, InfoBlockViewHolder>(
    InfoBlockItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating from the themed context gives the views that theme, so attributes the holder
        // resolves later match it. Passing false leaves attaching the row to the RecyclerView.
        val binding = LayoutInfoBlockBinding.inflate(
            LayoutInflater.from(parent.context.createContextWithBookcardTheme()),
            parent,
            false
        )
        return InfoBlockViewHolder(binding)
    }

    override fun bindViewHolder(
        model: InfoBlockItem,
        viewHolder: InfoBlockViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }
}
