/*
 * Binds a book list block to its holder: run sets the top spacing, shows any books already loaded,
 * then subscribes the holder to the repository's books flow. Each holder's collection job lives in
 * a shared weak map, so a rebind cancels the earlier one first.
 */
package ru.calvovel.android.store.holders.books

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.calvovel.android.store.data.MainBlock
import java.util.WeakHashMap

internal class BookListUpdater(private val holder: BookListHolder,
                               val data: MainBlock.BookList) : Runnable {
    private companion object {
        /**
         * Shared by all updaters; weak keys let an entry drop once its holder is no longer
         * referenced elsewhere.
         */
        val collectJobs = WeakHashMap<BookListHolder, Job>()
    }

    override fun run() {
        (holder.rootLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            if (data.smallTopMargin) holder.smallSpacingPx else holder.largeSpacingPx
        // With no books yet, list visibility and shimmer are left unchanged.
        data.books?.run {
            holder.bookListView.visibility = View.VISIBLE
            holder.shimmerView.hideShimmer()
            holder.listTitleButton.text = holder.getTitle(data.storeType, holder.itemView.context)?.capitalize()
            holder.booksAdapter.showBookInfo = true
            // The adapter gets the title uncapitalized, unlike the button text.
            holder.booksAdapter.setData(data.books, holder.getTitle(data.storeType, holder.itemView.context))
        }

        // Every bind launches a new collection in the owner's scope and cancels the one
        // started by the previous bind of this holder.
        collectJobs.remove(holder)?.cancel()
        // If the owner or the flow is null, no job starts and the holder is left without a
        // collection.
        holder.getViewLifecycleOwner?.invoke().let { lifecycleOwner ->
            data.foundationRepository?.books?.let { flow ->
                lifecycleOwner?.let {
                    collectJobs[holder] = it.lifecycleScope.launch {
                        flow
                            .flowWithLifecycle(it.lifecycle, Lifecycle.State.STARTED)
                            .map { list ->
                                list?.let { holder.artSliderItemMapper.map(it) }
                            }
                            .collect(BooksCollector(holder, data))
                    }
                }
            }
        }
    }
}
