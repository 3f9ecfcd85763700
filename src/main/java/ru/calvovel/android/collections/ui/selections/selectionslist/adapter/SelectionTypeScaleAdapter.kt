/*
 * Builds and binds list rows for SelectionTypeScale items, in the same way as the rotate adapter.
 * The row binding and the view holder are created once per row, with the all-selections flag and
 * the image manager. Binding refreshes the row's click target to the current model and then
 * delegates drawing to the view holder's onBind.
 */
package ru.calvovel.android.collections.ui.selections.selectionslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.collections.databinding.SelectionTypeScaleItemBinding
import ru.calvovel.android.collections.ui.selections.model.SelectionTypeScale
import ru.calvovel.android.collections.ui.selections.selectionslist.OnSelectionClickListener
import ru.calvovel.android.collections.ui.selections.selectionslist.viewholder.SelectionTypeScaleViewHolder
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

/**
 * Adapter for displaying book selections [SelectionTypeScale]
 * in list of book selections.
 */
class SelectionTypeScaleAdapter(
    private val onSelectionClickListener: OnSelectionClickListener,
    private val isForAllSelections: Boolean = false,
    private val imageManager: ImageManager
) : DelegateAdapter<SelectionTypeScale, SelectionTypeScaleViewHolder>(
    SelectionTypeScale::class.java
) {
    /**
     * The binding is not attached to the parent here, because RecyclerView attaches the returned
     * holder's view.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            SelectionTypeScaleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectionTypeScaleViewHolder(
            binding = binding,
            isForAllSelections = isForAllSelections,
            imageManager = imageManager
        )
    }

    override fun bindViewHolder(
        model: SelectionTypeScale,
        viewHolder: SelectionTypeScaleViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Setting the listener here captures the bound model. A holder reused for another
        // selection therefore reports that new selection's item when tapped.
        viewHolder.binding.root.setOnClickListener {
            onSelectionClickListener.onSelectionClick(model.selectionItem)
        }
        viewHolder.onBind(model)
    }
}
