/*
 * Keeps the row binding so bind can copy the item's text into textViewTitle each time the holder
 * is reused.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.simpletextrow

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ItemSimpleTextRowBinding

internal class SimpleTextRowViewHolder(
    private val binding: ItemSimpleTextRowBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SimpleTextRowItem) {
        binding.textViewTitle.text = item.text
    }

}
