/*
 * Delegate adapter that shows SelectionType2Audio1Text items, whose covers the mapper has ordered
 * audio, text, audio. It inflates the row binding and builds the view holder with the shared image
 * manager, the click listener and the all-selections flag. On each bind it hands the whole model
 * to the holder.
 */
package ru.calvovel.android.collections.ui.selections.selectionslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.collections.databinding.SelectionType1Text2AudioItemBinding
import ru.calvovel.android.collections.ui.selections.model.SelectionType2Audio1Text
import ru.calvovel.android.collections.ui.selections.selectionslist.OnSelectionClickListener
import ru.calvovel.android.collections.ui.selections.selectionslist.viewholder.BaseSelectionTypeBlurUiViewHolder
import ru.calvovel.android.collections.ui.selections.selectionslist.viewholder.Selection2Audio1TextViewHolder
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

/**
 * Registered by model class, so the delegating adapter routes only SelectionType2Audio1Text items
 * here.
 */
internal class Selection2Audio1TextAdapter(
    val onItemClickListener: OnSelectionClickListener,
    val isForAllSelections: Boolean = false,
    val imageManager: ImageManager,
) : DelegateAdapter<SelectionType2Audio1Text, Selection2Audio1TextViewHolder>(SelectionType2Audio1Text::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseSelectionTypeBlurUiViewHolder {
        return LayoutInflater.from(parent.context).run {
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
            // The click listener is handed to the holder rather than set in this adapter.
            Selection2Audio1TextViewHolder(
                SelectionType1Text2AudioItemBinding.inflate(this, parent, false),
                isForAllSelections,
                imageManager,
                onItemClickListener)
        }
    }

    override fun bindViewHolder(
        model: SelectionType2Audio1Text,
        viewHolder: Selection2Audio1TextViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are ignored, so any change, partial or full, rebinds the whole model.
        viewHolder.onBind(model)
    }
}
