/*
 * Builds and fills the header row: it inflates the header layout into a view holder, then loads
 * the cover image and sets the author and title texts from a BookOptionHeaderModel. The class
 * passed to the base constructor ties this adapter to BookOptionHeaderModel items.
 */
package ru.calvovel.android.book.options.presentation.adapters.header

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.book.options.R
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.commons.image.ImageManager

internal class BookOptionsHeaderAdapter(
    private val imageManager: ImageManager,
) : DelegateAdapter<BookOptionHeaderModel, BookOptionsHeaderViewHolder>(BookOptionHeaderModel::class.java) {

    /**
     * Payloads are ignored, so every bind reloads the cover and resets both texts.
     */
    override fun bindViewHolder(
        model: BookOptionHeaderModel,
        viewHolder: BookOptionsHeaderViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        viewHolder.binding.run {
            // The downloaded-section flag decides the local cache setting for this load.
            imageManager.loadAsync(model.coverUrl, imageViewBookOptionHeader)
                .localCache(model.isFromDownloadedSection)
                .into(imageViewBookOptionHeader)
            textViewAuthorBookOption.text = model.author
            textViewTitleBookOption.text = model.title
        }
    }

    /**
     * The holder binds its views from this inflated layout, so it must be
     * list_item_book_option_header.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BookOptionsHeaderViewHolder(parent.inflate(R.layout.list_item_book_option_header))
    }
}
