/*
 * Shows a cover image and a pluralised count for an other-books block, and reports a tap anywhere
 * on the item as a request to open the other-versions screen. The click listener is attached once
 * at construction, while bind reloads the image and the text each time the holder is reused.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.otherbooks

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemOtherBooksBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.strings.R
import ru.calvovel.android.design.R as coreR

class OtherBooksBlockViewHolder(
    private val binding: ListItemOtherBooksBinding,
    private val imageManager: ImageManager,
    @JvmField val actionListener: GenericBookItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is set once here rather than in bind, so reuse does not register it again;
        // the action carries no item data.
        binding.root.setOnClickListener {
            actionListener.onClick(ActionType.OpenOtherBookVersionsScreen)
        }
    }

    fun bind(item: OtherBookBlockItem) {
        with(binding) {
            // Clipping to the outline lets the view's outline shape trim the cover.
            imageViewOtherBooksMainCover.clipToOutline = true
            imageManager.loadAsync(
                item.coverUrl,
                imageViewOtherBooksMainCover
            )
                .transition(ImageAnimation.CrossFadeAnimation)
                .into(object : ImageLoaderListener {
                    // A null bitmap is skipped, leaving whatever the view already shows.
                    override fun onResourceReady(resource: Bitmap?) {
                        resource?.let {
                            imageViewOtherBooksMainCover.setImageBitmap(it)
                        }
                    }

                    override fun onLoadCleared() {}

                    // On failure the cover falls back to the placeholder drawable.
                    override fun onLoadFailed() {
                        imageViewOtherBooksMainCover.setImageResource(
                            coreR.drawable.ic_book_cover_place_holder
                        )
                    }

                    override fun onLoadStarted() {}
                })
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            textViewOtherBooksCount.text = holderContext().resources
                .getQuantityString(R.plurals.book_sequence, item.otherBooksCount, item.otherBooksCount)
        }
    }
}
