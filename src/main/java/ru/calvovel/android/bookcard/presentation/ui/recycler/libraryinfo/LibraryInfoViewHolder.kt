/*
 * Shows a library info row and turns its cancel button into a CancelLibraryRequest action for the
 * bound book.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.libraryinfo

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBiblioInfoBinding
import ru.calvovel.android.bookcard.presentation.model.BookAction

class LibraryInfoViewHolder(
    val binding: ListItemBiblioInfoBinding,
    val action: (BookAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until bind runs, so a click before any bind throws from requireNotNull.
     */
    var bookId: Long? = null

    init {
        // The listener is set once, so a reused holder reports whichever book was bound last.
        binding.btnCancelLibraryRequest.setOnClickListener {
            action(BookAction.CancelLibraryRequest(requireNotNull(bookId)))
        }
    }

    fun bind(model: LibraryInfoItem) {
        bookId = model.bookId
        binding.tvLibraryInfoSubtitle.text = model.subtitle
        binding.btnCancelLibraryRequest.isVisible = model.isCancelRequestEnabled
    }
}
