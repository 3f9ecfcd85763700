/*
 * Supplies the list row for SelectionTypeRotate items. When a row is created, it inflates the row
 * layout and builds a view holder with the all-selections flag and the image manager. Each bind
 * then wires the click handler and hands the model to the view holder, which draws the covers and
 * text.
 */
package ru.calvovel.android.collections.ui.selections.selectionslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.collections.databinding.SelectionTypeRotateItemBinding
import ru.calvovel.android.collections.ui.selections.model.SelectionTypeRotate
import ru.calvovel.android.collections.ui.selections.selectionslist.OnSelectionClickListener
import ru.calvovel.android.collections.ui.selections.selectionslist.viewholder.SelectionTypeRotateViewHolder
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

/**
 * Adapter for displaying book selections [SelectionTypeRotate]
 * in list of book selections.
 */
class SelectionTypeRotateAdapter(
    @JvmField val onSelectionClickListener: OnSelectionClickListener,
    private val isForAllSelections: Boolean = false,
    private val imageManager: ImageManager
) : DelegateAdapter<SelectionTypeRotate, SelectionTypeRotateViewHolder>(
    SelectionTypeRotate::class.java
) {
    /**
     * The layout is inflated with attachToRoot set to false. RecyclerView adds the row view to the
     * list itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SelectionTypeRotateItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SelectionTypeRotateViewHolder(
            binding = binding,
            isForAllSelections = isForAllSelections,
            imageManager = imageManager
        )
    }

    override fun bindViewHolder(
        model: SelectionTypeRotate,
        viewHolder: SelectionTypeRotateViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // The listener is set on every bind, not once at creation, so that a recycled holder
        // reports the selection it currently shows. Each call replaces the previous listener.
        viewHolder.binding.root.setOnClickListener {
            onSelectionClickListener.onSelectionClick(model.selectionItem)
        }
        viewHolder.onBind(model)
    }
}
