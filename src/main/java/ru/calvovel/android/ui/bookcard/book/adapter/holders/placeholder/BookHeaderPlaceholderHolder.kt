/*
 * Binds the loading placeholder for a book card header. The item's audio and podcast flags choose
 * the cover placeholder image, whether the reader shimmer is shown, and which label icon follows
 * the title. The title is built as styled text with the label icon appended after it.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.placeholder

import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.MySpanTextView
import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout
import ru.calvovel.android.databinding.ItemBookHeaderPlaceholderBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.HeaderPlaceholderBookItem

class BookHeaderPlaceholderHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemHolder(delegate, view) {

    private val binding = ItemBookHeaderPlaceholderBinding.bind(view)
    /**
     * Both cover views are nullable in the binding, so each call uses safe calls and is skipped
     * when that view is absent from the layout.
     */
    private val coverPlaceholder: ImageView? = binding.bookCoverImagePlaceholder
    private val bookCoverImage: ImageView? = binding.bookCoverImage
    private val titleView: TextView = binding.tvBookTitle
    private val placeholderReader: ShimmerFrameLayout = binding.bookPlaceholderReader

    override fun onBind(item: BookItem) {
        // Throws ClassCastException if the adapter gives this holder any other item type.
        item as HeaderPlaceholderBookItem

        // Audio and podcast items share the audio cover placeholder and show the reader shimmer;
        // every other item gets the text cover and hides the shimmer.
        if (item.isAudio || item.isAnyPodcast) {
            coverPlaceholder?.setImageResource(R.drawable.book_cover_placeholder_audio)
            bookCoverImage?.setImageResource(R.drawable.book_cover_placeholder_audio)
            placeholderReader.isVisible = true
        } else {
            coverPlaceholder?.setImageResource(R.drawable.book_cover_placeholder)
            bookCoverImage?.setImageResource(R.drawable.book_cover_placeholder)
            placeholderReader.isVisible = false
        }
        titleView.apply {
            // Audio is checked first, so an item flagged as both audio and podcast gets the audio
            // label.
            val labelIcon = when {
                item.isAudio -> R.drawable.ic_audio_label
                item.isAnyPodcast -> R.drawable.podcast_label
                else -> R.drawable.ic_text_label
            }
            // A null title becomes an empty string, and the two trailing spaces keep the icon
            // apart from the title text.
            val titleStr = String.format("%s  ", item.title ?: "")
            val titleTextAppearanceSpan =
                TextAppearanceSpan(itemView.context, R.style.TitleStyleBookCardFragment)
            // The title gets the card's title text appearance, and the label icon is then appended
            // after it as an image span.
            val titleWithImageSpan = MySpanTextView(titleStr, titleTextAppearanceSpan)
                .append("", ImageSpan(itemView.context, labelIcon))
            text = titleWithImageSpan
        }
    }
}
