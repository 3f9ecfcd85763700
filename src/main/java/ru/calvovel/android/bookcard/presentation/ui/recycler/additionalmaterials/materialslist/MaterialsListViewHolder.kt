/*
 * Shows one material row and reports taps on its file name through onBookAction.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.additionalmaterials.materialslist

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemAdditionalMaterialListItemBinding
import ru.calvovel.android.bookcard.presentation.model.BookAction

class MaterialsListViewHolder(
    private val binding: ListItemAdditionalMaterialListItemBinding,
    private val onBookAction: (BookAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: MaterialsListItem) {
        binding.tvFileName.text = model.fileName
        // The listener is replaced on every bind, so a recycled holder reports the material it
        // currently shows; only the file name view is clickable.
        binding.tvFileName.setOnClickListener {
            onBookAction(BookAction.AdditionalMaterialClick(model.additionalMaterial))
        }
        binding.tvFileTypeAndSize.text = model.fileTypeAndSize
    }
}
