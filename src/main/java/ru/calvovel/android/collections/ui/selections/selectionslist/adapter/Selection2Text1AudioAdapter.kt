/*
 * Delegate adapter for SelectionType2Text1Audio items, whose covers the mapper has ordered text,
 * text, audio. Creating a row inflates its binding and passes the image manager, the
 * all-selections flag and the click listener into the view holder. Binding forwards the model
 * unchanged.
 */
package ru.calvovel.android.collections.ui.selections.selectionslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.collections.databinding.SelectionType2Text1AudioItemBinding
import ru.calvovel.android.collections.ui.selections.model.SelectionType2Text1Audio
import ru.calvovel.android.collections.ui.selections.selectionslist.OnSelectionClickListener
import ru.calvovel.android.collections.ui.selections.selectionslist.viewholder.BaseSelectionTypeBlurUiViewHolder
import ru.calvovel.android.collections.ui.selections.selectionslist.viewholder.Selection2Text1AudioViewHolder
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

/**
 * The class token passed to DelegateAdapter makes only SelectionType2Text1Audio items reach this
 * adapter.
 */
internal class Selection2Text1AudioAdapter(
    val onItemClickListener: OnSelectionClickListener,
    val isForAllSelections: Boolean = false,
    val imageManager: ImageManager,
) : DelegateAdapter<SelectionType2Text1Audio, Selection2Text1AudioViewHolder>(SelectionType2Text1Audio::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseSelectionTypeBlurUiViewHolder {
        return LayoutInflater.from(parent.context).run {
            // The binding is not attached to the parent here, because the RecyclerView adds the
            // row view itself.
            Selection2Text1AudioViewHolder(SelectionType2Text1AudioItemBinding.inflate(
                this,
                parent,
                false),
                isForAllSelections,
                imageManager,
                onItemClickListener)
        }
    }

    override fun bindViewHolder(
        model: SelectionType2Text1Audio,
        viewHolder: Selection2Text1AudioViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are not used, so every bind redraws the full model.
        viewHolder.onBind(model)
    }
}
