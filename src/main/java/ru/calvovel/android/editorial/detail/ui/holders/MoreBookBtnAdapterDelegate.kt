/*
 * Shows the load-more books button as a row for its placeholder item. The click listener is set
 * once when the holder is created and calls the callback given to the delegate, so binding has no
 * work and recycled holders keep the same listener.
 */
package ru.calvovel.android.editorial.detail.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.editorial.detail.databinding.ItemMoreBooksBinding
import ru.calvovel.android.editorial.detail.domain.models.blocks.book.MoreBookBtnDelegateAdapterItem

internal class MoreBookBtnAdapterDelegate(
    private val onMoreLoadClick: () -> Unit
) : DelegateAdapter<MoreBookBtnDelegateAdapterItem, MoreBookBtnAdapterDelegate.MoreBookViewHolder>(
    MoreBookBtnDelegateAdapterItem::class.java
) {

    override fun bindViewHolder(
        model: MoreBookBtnDelegateAdapterItem,
        viewHolder: MoreBookViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = Unit

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MoreBookViewHolder(
            ItemMoreBooksBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                // The listener does not check which row was clicked, so every row of this type
                // triggers the same load-more callback.
                root.setOnClickListener { onMoreLoadClick() }
            }
        )

    class MoreBookViewHolder(binding: ItemMoreBooksBinding) : RecyclerView.ViewHolder(binding.root)
}
