/*
 * Shows a container's books through a nested CompositeAdapter that holds two delegates, one for
 * book tiles and one for "more books" entries. The adapter is built once per holder and attached
 * at construction, and bind only submits the new list. Book taps are forwarded to the listener
 * together with the type of the container bound when the tap happens.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.lists

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookCardBooksContainerBinding
import ru.calvovel.android.bookcard.domain.BooksContainerItem
import ru.calvovel.android.bookcard.domain.model.BooksContainerType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.bookcard.presentation.ui.recycler.morebooks.MoreBooksAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.image.ImageManager

class BooksContainerViewHolder(
    binding: ListItemBookCardBooksContainerBinding,
    private val imageManager: ImageManager,
    internal val listener: BooksContainerAdapter.Listener,
    private val genericBookItemClickListener: GenericBookItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {
    private var currentItem: BooksContainerItem? = null
    /**
     * Created lazily but forced in init. The click lambda reads currentItem when the tap happens,
     * so after rebinding it reports the new container's type. If no container is bound,
     * SIMILAR_ARTS is used.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CompositeAdapter().apply {
            addDelegate(BookAdapter(imageManager = imageManager, onItemClick = { book -> listener.onBookItemClick(book.bookId, book.isAudio, book.isAnyPodcast, currentItem?.type ?: BooksContainerType.SIMILAR_ARTS, book.bookInfo) }))
            addDelegate(MoreBooksAdapter(genericBookItemClickListener))
        }
    }

    init {
        binding.recyclerViewBookCardBooks.adapter = adapter
    }

    fun bind(item: BooksContainerItem) {
        currentItem = item
        // Stores the item before submitting, so taps on the new list report this container's type.
        adapter.submitList(item.books)
    }

    /**
     * Returns null before the first bind.
     */
    fun getItem(): BooksContainerItem? = currentItem
}
