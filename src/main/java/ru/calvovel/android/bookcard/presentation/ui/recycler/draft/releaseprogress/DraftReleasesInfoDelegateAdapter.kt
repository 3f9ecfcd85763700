/*
 * Connects DraftReleasesInfoAdapterItem rows to DraftReleasesInfoViewHolder. The item class goes
 * to the DelegateAdapter constructor, createViewHolder wraps a newly inflated Compose container in
 * the holder, and bindViewHolder passes each model into that holder.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.draft.releaseprogress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class DraftReleasesInfoDelegateAdapter : DelegateAdapter<DraftReleasesInfoAdapterItem, DraftReleasesInfoViewHolder>(
    DraftReleasesInfoAdapterItem::class.java
) {
    /**
     * Payloads are ignored, so every bind replaces the whole model in the holder.
     */
    override fun bindViewHolder(
        model: DraftReleasesInfoAdapterItem,
        viewHolder: DraftReleasesInfoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // The view is inflated with attachToParent set to false, so RecyclerView attaches the root
        // itself.
        val binding = ListItemComposeContainerBinding.inflate(layoutInflater, parent, false)

        return DraftReleasesInfoViewHolder(binding)
    }
}
