/*
 * Delegate adapter for SelectionType3Audio items. These hold three audio covers, or only one or
 * two covers when the item had fewer than three and at least one was audio. It inflates the audio
 * row binding, gives the holder the image manager, flag and listener, and binds by passing the
 * model through.
 */
package ru.calvovel.android.collections.ui.selections.selectionslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.collections.databinding.SelectionType3AudioBooksItemBinding
import ru.calvovel.android.collections.ui.selections.model.SelectionType3Audio
import ru.calvovel.android.collections.ui.selections.selectionslist.OnSelectionClickListener
import ru.calvovel.android.collections.ui.selections.selectionslist.viewholder.BaseSelectionTypeBlurUiViewHolder
import ru.calvovel.android.collections.ui.selections.selectionslist.viewholder.Selection3AudioViewHolder
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

/**
 * Matched by model class, so only SelectionType3Audio items are bound here.
 */
internal class Selection3AudioAdapter(
    val onItemClickListener: OnSelectionClickListener,
    val isForAllSelections: Boolean = false,
    val imageManager: ImageManager,
) : DelegateAdapter<SelectionType3Audio, Selection3AudioViewHolder>(SelectionType3Audio::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseSelectionTypeBlurUiViewHolder {
        return LayoutInflater.from(parent.context).run {
            // The row is inflated without attaching to the parent, since the RecyclerView attaches
            // it.
            Selection3AudioViewHolder(
                SelectionType3AudioBooksItemBinding.inflate(this, parent, false),
                isForAllSelections,
                imageManager,
                onItemClickListener)
        }
    }

    override fun bindViewHolder(
        model: SelectionType3Audio,
        viewHolder: Selection3AudioViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are ignored, and the holder always gets the complete model.
        viewHolder.onBind(model)
    }
}
