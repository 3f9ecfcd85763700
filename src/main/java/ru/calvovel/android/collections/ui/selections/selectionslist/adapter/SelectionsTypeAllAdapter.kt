/*
 * Supplies the "all selections" header row. Everything static is done once per view holder at
 * creation: the header text gets its suffix and a single click listener is installed. Binding only
 * stores the block title id on the holder. The listener reads that id when a tap happens.
 */
package ru.calvovel.android.collections.ui.selections.selectionslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.collections.databinding.SelectionTypeAllItemBinding
import ru.calvovel.android.collections.ui.selections.model.SelectionTypeAllItem
import ru.calvovel.android.collections.ui.selections.selectionslist.OnAllSelectionsClickListener
import ru.calvovel.android.collections.ui.selections.selectionslist.viewholder.SelectionTypeAllViewHolder
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * Adapter for displaying all book selections [SelectionTypeAllItem] in list of book selections.
 */
class SelectionsTypeAllAdapter(
    private val onAllSelectionsClickListener: OnAllSelectionsClickListener
) : DelegateAdapter<SelectionTypeAllItem, SelectionTypeAllViewHolder>(
    SelectionTypeAllItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            SelectionTypeAllItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // These changes run once per created holder. Appending the suffix on bind would add
        // another " >" each time a recycled row is reused.
        return SelectionTypeAllViewHolder(binding).apply {
            binding.headerText.text = binding.headerText.text.toString() + " >"
            // The listener is installed once and reads titleId at click time, so it always uses
            // the id from the latest bind. A null id is passed as an empty string for both
            // arguments.
            binding.root.setOnClickListener {
                onAllSelectionsClickListener.onAllSelectionsClick(titleId.orEmpty(), titleId.orEmpty())
            }
        }
    }

    override fun bindViewHolder(
        model: SelectionTypeAllItem,
        viewHolder: SelectionTypeAllViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Only the id changes between binds. The click listener above picks it up.
        viewHolder.titleId = model.blockTitleId
    }
}
