/*
 * Supplies book-list rows for a delegate-based RecyclerView adapter, which is given
 * BookListDelegateAdapterItem::class.java as its model type. createViewHolder builds a
 * BookListViewHolder from item_book_list and hands it the image manager, dispatcher provider and
 * navigator provider. bindViewHolder wraps each model's bookList in a BookListItem and passes it
 * to that holder.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.BookListViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.item.BookListItem
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.item.BookListDelegateAdapterItem

@StabilityInferred(parameters = 0)
class BookListDelegateAdapter(
    private val navigatorProvider: NavigatorProvider,
    private val imageManager: ImageManager,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : DelegateAdapter<BookListDelegateAdapterItem, BookListViewHolder>(BookListDelegateAdapterItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BookListViewHolder(
            parent.inflate(R.layout.item_book_list),
            imageManager,
            coroutineDispatcherProvider,
            navigatorProvider
        ).apply {
            // On tablets the row is stretched to the parent's width; on other devices the widths
            // set in item_book_list stay as they are.
            if (parent.context.isTablet()) {
                itemView.updateLayoutParams { width = ViewGroup.LayoutParams.MATCH_PARENT }
                // The inner frame must be widened too, or it keeps its own layout width inside the
                // wider row. The !! means item_book_list must contain frameLayoutBookList, or
                // holder creation throws.
                itemView.findViewById<View>(R.id.frameLayoutBookList)!!.updateLayoutParams { width = ViewGroup.LayoutParams.MATCH_PARENT }
            }
        }
    }

    override fun bindViewHolder(model: BookListDelegateAdapterItem,
                                viewHolder: BookListViewHolder,
                                payloads: List<DelegateAdapterItem.Payloadable>) {
        // Payloads are ignored, so every bind, partial updates included, builds a new BookListItem
        // and rebinds the whole row.
        viewHolder.bind(BookListItem(model.bookList))
    }

}
