/*
 * Shows a progress row for the loading placeholder item in the list. The delegate is registered
 * for that item's class, inflates the progress layout without attaching it to the parent, and has
 * nothing to bind because the row carries no data.
 */
package ru.calvovel.android.editorial.detail.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.editorial.detail.databinding.ItemProgressBinding
import ru.calvovel.android.editorial.detail.domain.models.blocks.book.LoadingDelegateAdapterItem

internal class LoadingAdapterDelegate : DelegateAdapter<LoadingDelegateAdapterItem, LoadingAdapterDelegate.LoadingViewHolder>(LoadingDelegateAdapterItem::class.java) {

    override fun bindViewHolder(
        model: LoadingDelegateAdapterItem,
        viewHolder: LoadingViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = Unit

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LoadingViewHolder(
            ItemProgressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * The binding only supplies the root view; the holder keeps no reference to it.
     */
    class LoadingViewHolder(binding: ItemProgressBinding) : RecyclerView.ViewHolder(binding.root)
}
