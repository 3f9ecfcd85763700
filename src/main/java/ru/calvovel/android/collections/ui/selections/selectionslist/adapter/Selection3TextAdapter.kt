/*
 * Delegate adapter for SelectionType3Text items. These hold three text covers, and the type is
 * also the fallback for items with no covers or with fewer than three covers and no audio among
 * them. Rows get the text binding, image manager, flag and click listener, and each bind passes
 * the model through.
 */
package ru.calvovel.android.collections.ui.selections.selectionslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.collections.databinding.SelectionType3TextBooksItemBinding
import ru.calvovel.android.collections.ui.selections.model.SelectionType3Text
import ru.calvovel.android.collections.ui.selections.selectionslist.OnSelectionClickListener
import ru.calvovel.android.collections.ui.selections.selectionslist.viewholder.BaseSelectionTypeBlurUiViewHolder
import ru.calvovel.android.collections.ui.selections.selectionslist.viewholder.Selection3TextViewHolder
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

/**
 * The model class token limits this adapter to SelectionType3Text items.
 */
internal class Selection3TextAdapter(
    val onItemClickListener: OnSelectionClickListener,
    val isForAllSelections: Boolean = false,
    val imageManager: ImageManager,
) : DelegateAdapter<SelectionType3Text, Selection3TextViewHolder>(SelectionType3Text::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseSelectionTypeBlurUiViewHolder {
        return LayoutInflater.from(parent.context).run {
            // Inflated with attachToRoot false so the RecyclerView can add the row view itself.
            Selection3TextViewHolder(
                SelectionType3TextBooksItemBinding.inflate(this, parent, false),
                isForAllSelections,
                imageManager,
                onItemClickListener)
        }
    }

    override fun bindViewHolder(
        model: SelectionType3Text,
        viewHolder: Selection3TextViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are not used, so any update rebinds everything.
        viewHolder.onBind(model)
    }
}
