/*
 * Shows a MoreBooksItem's text and sends its actionType to the shared listener when the text is
 * tapped. The listener is attached once in init and reads item at tap time, so it uses whatever
 * bind stored last.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.morebooks

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemMoreBooksBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener

class MoreBooksViewHolder(val binding: ListItemMoreBooksBinding,
                         val genericBookItemClickListener: GenericBookItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    var item: MoreBooksItem? = null

    init {
        binding.apply {
            textViewMoreBooks.setOnClickListener {
                // Before the first bind, item is null and a tap does nothing.
                item?.let { genericBookItemClickListener.onClick(it.actionType) }
            }
        }
    }

    fun bind(item: MoreBooksItem) {
        this.item = item
        binding.apply {
            textViewMoreBooks.text = item.text
        }
    }
}
