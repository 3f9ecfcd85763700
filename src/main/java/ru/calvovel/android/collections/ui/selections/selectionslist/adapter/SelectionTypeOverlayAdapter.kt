/*
 * Delegate adapter for SelectionTypeOverlay items, the old-UI cover style chosen from the first
 * art's id together with a colour. Unlike the adapters for the four new-UI types, it gives its
 * view holder only the binding, the all-selections flag and the image manager. The tap handler is
 * attached here at bind time instead.
 */
package ru.calvovel.android.collections.ui.selections.selectionslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.collections.databinding.SelectionTypeOverlayItemBinding
import ru.calvovel.android.collections.ui.selections.model.SelectionTypeOverlay
import ru.calvovel.android.collections.ui.selections.selectionslist.OnSelectionClickListener
import ru.calvovel.android.collections.ui.selections.selectionslist.viewholder.SelectionTypeOverlayViewHolder
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

internal class SelectionTypeOverlayAdapter(
    val onItemClickListener: OnSelectionClickListener,
    val isForAllSelections: Boolean = false,
    private val imageManager: ImageManager,
) : DelegateAdapter<SelectionTypeOverlay, SelectionTypeOverlayViewHolder>(SelectionTypeOverlay::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context).run {
            SelectionTypeOverlayViewHolder(SelectionTypeOverlayItemBinding.inflate(this, parent, false), isForAllSelections, imageManager)
        }
    }

    override fun bindViewHolder(
        model: SelectionTypeOverlay,
        viewHolder: SelectionTypeOverlayViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Set on every bind so a recycled holder reports the model it currently shows, not one it
        // showed earlier.
        viewHolder.binding.root.setOnClickListener {
            onItemClickListener.onSelectionClick(model.selectionItem)
        }
        // Payloads are ignored, and each bind redraws the full model.
        viewHolder.onBind(model)
    }
}
