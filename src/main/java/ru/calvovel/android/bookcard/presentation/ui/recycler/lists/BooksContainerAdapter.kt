/*
 * Supplies the delegate for a row that holds a nested list of books. Each BooksContainerViewHolder
 * gets the image manager and two listeners. Listener receives book taps, and the generic listener
 * goes to the nested "more books" entries. Payloads are ignored, so each bind resubmits the
 * container's whole book list.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.bookcard.databinding.ListItemBookCardBooksContainerBinding
import ru.calvovel.android.bookcard.domain.BooksContainerItem
import ru.calvovel.android.bookcard.domain.model.BooksContainerType
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class BooksContainerAdapter(
    private val imageManager: ImageManager,
    private val listener: Listener,
    private val genericBookItemClickListener: GenericBookItemClickListener,
) : DelegateAdapter<BooksContainerItem, BooksContainerViewHolder>(BooksContainerItem::class.java) {

    /**
     * Payloads are not used; any update rebinds the full container.
     */
    override fun bindViewHolder(
        model: BooksContainerItem,
        viewHolder: BooksContainerViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): BooksContainerViewHolder {
        // The same listener instances are shared by every container holder this adapter creates.
        return BooksContainerViewHolder(
            binding = ListItemBookCardBooksContainerBinding.inflate(
                LayoutInflater.from(parent.context.createContextWithBookcardTheme()),
                parent,
                false
            ),
            imageManager = imageManager,
            listener = listener,
            genericBookItemClickListener = genericBookItemClickListener
        )
    }

    /**
     * Receives a tap on a book inside a container. The call carries the book's id, its audio and
     * podcast flags, the container's type and the book's info model, which the nested row adapter
     * fills in from the tapped book and the bound container.
     */
    interface Listener {
        fun onBookItemClick(bookId: Long, isAudio: Boolean, isAnyPodcast: Boolean, booksContainerType: BooksContainerType, clickedBookInfo: BookInfoDomain)
    }
}
