package ru.calvovel.android.subscription.ui.adapters.period.book

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.ListItemBookItemBinding
import ru.calvovel.android.subscription.ui.model.BookData

class BookImagesAdapter(
    private val booksData: List<BookData>,
    private val onBookListClickedListener: OnBookListClickedListener,
    private val imageManager: ImageManager
) : RecyclerView.Adapter<BookImagesAdapter.BookImageViewHolder>() {

    override fun onBindViewHolder(holder: BookImageViewHolder, position: Int) {
        with(holder.bookBinding) {
            // Positions run far past the list size, so each is wrapped with modulo onto a real
            // book; an empty book list has no rows, so this never divides by zero.
            val coverUrl = booksData[position % booksData.size].coverUrl
            imageManager.loadAsync(coverUrl, ivSubscriptionBookAvailable).into(ivSubscriptionBookAvailable)
            root.setOnClickListener {
                // Reads the holder's current position at click time rather than the bound one,
                // since the holder may have moved since binding.
                onBookListClickedListener.onBookClicked(booksData[holder.bindingAdapterPosition % booksData.size].hubId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookImageViewHolder {
        return BookImageViewHolder(parent.inflate(R.layout.list_item_book_item))
    }

    // Effectively endless list; positions wrap around the books. No books give no rows.
    override fun getItemCount(): Int = if (booksData.isEmpty()) 0 else Int.MAX_VALUE

    class BookImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bookBinding = ListItemBookItemBinding.bind(itemView)
    }
}
