/*
 * Shows one book-list block with a title, a description and a horizontal strip of covers fed by
 * BookImagesAdapter, whose positions wrap around the books. Button and cover clicks go to the
 * shared OnBookListClickedListener. init sets the layout manager once, before bind reads it to
 * position the strip.
 */
package ru.calvovel.android.subscription.ui.adapters.period.book

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.SubscriptionListItemBookListBinding
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionBookListsItem

class BooksViewHolder(
    val binding: SubscriptionListItemBookListBinding,
    private val onBookListClickedListener: OnBookListClickedListener,
    private val imageManager: ImageManager
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.rvSubscriptionAvailableBooks.layoutManager =
            LinearLayoutManager(holderContext(), RecyclerView.HORIZONTAL, false)
        // Passes the title as currently shown, which bind sets from a string resource.
        binding.buttonTopBooks.setOnClickListener {
            onBookListClickedListener.goToBookListClicked(binding.tvSubscriptionsSyncedBooksTitle.text)
        }
    }

    fun bind(model: LitresSubscriptionBookListsItem) {
        // Each bind gets a fresh adapter, so the strip shows this model's books.
        binding.rvSubscriptionAvailableBooks.adapter = BookImagesAdapter(model.books, onBookListClickedListener, imageManager)
        binding.tvSubscriptionsSyncedBooksTitle.setText(R.string.subcription_synced_book_title)
        binding.tvSubscriptionSyncedBooksDescription.setText(R.string.subcription_synced_book_description)
        val layoutManager = (binding.rvSubscriptionAvailableBooks.layoutManager as? LinearLayoutManager)
        // Positions only a non-empty strip with nothing laid out yet; a missing linear layout
        // manager makes the check false, which lets the next line use it as non-null.
        if (model.books.isNotEmpty() && layoutManager?.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION) {
            // Start in the middle of the endless list, aligned to the first book
            val startPosition =
                (Int.MAX_VALUE / 2) - (Int.MAX_VALUE / 2) % model.books.size
            holderContext()
            // With 5 books, Int.MAX_VALUE / 2 is 1073741823, whose remainder by 5 is 3, so the
            // start is 1073741820, book 0. The negative offset shifts it left by the side margin
            // in pixels.
            layoutManager.scrollToPositionWithOffset(startPosition, -SIDE_MARGIN.dpToPx())
        }
    }

    private companion object {
        @Deprecated("Move to the right value from view.")
        const val SIDE_MARGIN = 8f
    }
}
