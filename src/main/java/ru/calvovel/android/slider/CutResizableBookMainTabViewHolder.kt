/*
 * Sizes a tile by scaling the book cover's aspect ratio to a fixed available height, then leaves
 * all binding to the base class. updateWidth sets the item view's width and the cover's content
 * description, and returns the width that build uses to decide which labels fit.
 */
package ru.calvovel.android.slider

import android.widget.ImageView
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.slider.databinding.StoreListItemResizableBookNoneInfoBinding
import java.util.Locale

open class CutResizableBookMainTabViewHolder(
    binding: StoreListItemResizableBookNoneInfoBinding,
    clickListener: (position: Int, item: ArtSliderTileItem) -> Unit,
    private val resizableBookResources: ResizableBookResources,
    localeProvider: () -> Locale,
    logger: Logger,
    imageManager: ImageManager
) : BaseResizableBookMainTabViewHolder(
    binding.root, clickListener, resizableBookResources, localeProvider, logger, imageManager
) {
    private val coverImageView: ImageView = binding.ivBookCardCoverListItemResizableMainTab

    override fun updateWidth(book: ArtSliderTileItem): Int {
        val ratingBarHeight = resizableBookResources.ratingBarHeight
        val titleMarginTop = resizableBookResources.bookTitleMarginTop

        // Zero dimensions fall back to 400 by 700, which also keeps the division below from
        // dividing by zero.
        val coverWidth = if (book.coverWidth == 0) DEFAULT_COVER_WIDTH else book.coverWidth
        val coverHeight = if (book.coverHeight == 0) DEFAULT_COVER_HEIGHT else book.coverHeight

        // The height left for the cover is the cut card height minus the rating bar height and the
        // title's top margin.
        val resizableCardCutHeight = resizableBookResources.resizableCardMainTabCutHeight -
                ratingBarHeight -
                titleMarginTop

        // Example: a 400 by 700 cover with 350 px available gives 400 * 350 / 700 = 200 px wide.
        val newWidth = (coverWidth * resizableCardCutHeight / coverHeight).toInt()

        // Writes into the item view's existing layout params, so the view must already have them
        // when this runs.
        itemView.layoutParams.width = newWidth
        coverImageView.contentDescription = book.title

        return newWidth
    }

    companion object {
        const val DEFAULT_COVER_WIDTH = 400
        const val DEFAULT_COVER_HEIGHT = 700
    }

}
