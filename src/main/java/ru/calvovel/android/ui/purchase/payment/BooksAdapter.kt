/*
 * Shows a list of books as cover images in a RecyclerView, one BookHolder per row. showBooks
 * replaces the whole backing list and redraws every row, and rows read that list by position both
 * when bound and when clicked. Each adapter fixes one cover height, applied when a row's view is
 * created by converting the chosen BookImageHeight from dp to pixels. Clicks are wired only when a
 * callback was given; otherwise rows stay unclickable through this adapter.
 */
package ru.calvovel.android.ui.purchase.payment

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.calvovel.android.R
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.utils.dpToPx

class BooksAdapter(
    private val onBookClick: ((BookMainInfo) -> Unit)? = null,
    private val bookImageHeight: BookImageHeight = BookImageHeight.TEXT_BOOK_IMAGE_HEIGHT_DP
) : RecyclerView.Adapter<BookHolder>() {

    private val books = mutableListOf<BookMainInfo>()

    override fun getItemCount(): Int = books.size

    @SuppressLint("NotifyDataSetChanged")
    fun showBooks(books: List<BookMainInfo>) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // don't reach the rows until showBooks is called again.
        this.books.clear()
        this.books.addAll(books)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BookHolder, position: Int) {
        if (onBookClick != null) {
            // Reads the holder's current position when clicked, not when bound, so the click goes
            // to the book the row shows at that moment.
            holder.itemView.setOnClickListener {
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) onBookClick.invoke(books[pos])
            }
        }
        with(holder) {
            Glide.with(binding.ivBookImage).load(books[position].getCoverUrl()).into(binding.ivBookImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookHolder {
        val view = parent.inflate(R.layout.item_payment_book)
        val ivBookImage = view.findViewById<ImageView>(R.id.ivBookImage)!!
        val lp = ivBookImage.layoutParams
        // Only the height is set; for example AUDIO_BOOK_IMAGE_HEIGHT_DP gives 64 dp, which dpToPx
        // turns into pixels for the screen's density.
        lp.height = parent.context.dpToPx(bookImageHeight.height)
        ivBookImage.layoutParams = lp

        return BookHolder(view)
    }

    enum class BookImageHeight(val height: Float) {
        TEXT_BOOK_IMAGE_HEIGHT_DP(98f),
        AUDIO_BOOK_IMAGE_HEIGHT_DP(64f),
    }
}
