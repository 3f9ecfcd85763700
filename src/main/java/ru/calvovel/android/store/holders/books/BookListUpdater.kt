package ru.calvovel.android.store.holders.books

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.calvovel.android.store.data.MainBlock

internal class BookListUpdater(private val holder: BookListHolder,
                               val data: MainBlock.BookList) : Runnable {
    override fun run() {
        (holder.rootLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            if (data.smallTopMargin) holder.smallMargin else holder.largeMargin
        // The shimmer stays and the list is not shown until the block carries books.
        data.books?.run {
            holder.bookList.visibility = View.VISIBLE
            holder.shimmerView.hideShimmer()
            holder.titleButton.text = BookListHolder.getTitle(data.storeType, holder.itemView.context)?.capitalize()
            holder.booksAdapter.setShowBookInfo(true)
            holder.booksAdapter.setShowMoreBooksAction(true)
            holder.booksAdapter.setBooks(data.books, BookListHolder.getTitle(data.storeType, holder.itemView.context))
        }

        // Every bind launches a new collection in the owner's scope and nothing cancels the
        // previous one, so a rebound holder may receive updates from several blocks.
        holder.lifecycleOwnerProvider?.invoke().let { lifecycleOwner ->
            data.foundationRepository?.books?.let { flow ->
                lifecycleOwner?.let {
                    it.lifecycleScope.launch {
                        // Collection pauses below STARTED and restarts when the owner returns to
                        // it, so the flow's current value is remapped then.
                        flow
                            .flowWithLifecycle(it.lifecycle, Lifecycle.State.STARTED)
                            .map { list ->
                                list?.let { holder.sliderItemMapper.map(it) }
                            }
                            .collect(BooksCollector(holder, data))
                    }
                }
            }
        }
    }
}
