/*
 * Binds a resizable book card whose width follows the cover's aspect ratio. build runs the base
 * class's build first, then sets title and author colours and blurs or unblurs the title.
 * updateWidth takes the fixed card height, subtracts the rating, title and author rows, and scales
 * what remains by cover width over height. It then applies that width to the item view and also
 * returns it. The companion constants are read by ResizableBookResources for its dp-based sizes.
 */
package ru.calvovel.android.slider

import android.view.View
import androidx.core.content.ContextCompat
import java.util.Locale
import ru.calvovel.android.commons.extensions.blur
import ru.calvovel.android.commons.extensions.unBlur
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.slider.databinding.StoreListItemResizableBookBinding

open class ResizableBookMainTabViewHolder(
    binding: StoreListItemResizableBookBinding,
    private val whiteTitles: Boolean,
    clickListener: (Int, ArtSliderTileItem) -> Unit,
    resizableBookResources: ResizableBookResources,
    localeProvider: () -> Locale,
    logger: Logger,
    imageManager: ImageManager
) : BaseResizableBookMainTabViewHolder(
    binding.root,
    clickListener,
    resizableBookResources,
    localeProvider,
    logger,
    imageManager
) {

    private val bookResources: ResizableBookResources = resizableBookResources
    private val authorView = binding.tvAuthorNameResizableBookMainTab
    private val bookTitleView = binding.tvBookTitleResizableViewMainTab
    private val ratingView = binding.tvRateMiniBookCardDetailsMainTab

    /**
     * The star width and horizontal margin are dp values that ResizableBookResources converts. The
     * cover defaults are used here whenever an item reports a zero size.
     */
    companion object {
        const val RATING_STAR_IMAGE_WIDTH = 16f
        const val DATA_FORMAT_HORIZONTAL_MARGIN = 22f
        const val DEFAULT_COVER_WIDTH = 400
        const val DEFAULT_COVER_HEIGHT = 700
    }

    /**
     * Both branches set every colour and either blur or unBlur the title, so a recycled holder
     * never keeps the previous item's state. A null item counts as not limited and is unblurred.
     */
    override fun build(item: ArtSliderTileItem?, listname: String?) {
        super.build(item, listname)
        if (whiteTitles) {
            bookTitleView.setTextColor(ContextCompat.getColor(itemView.context, ru.calvovel.android.design.R.color.white))
            authorView.setTextColor(ContextCompat.getColor(itemView.context, ru.calvovel.android.design.R.color.white))
        } else {
            bookTitleView.setTextColor(bookTitleView.context.resolveColorInt(ru.calvovel.android.design.R.attr.colorContentPrimary))
            authorView.setTextColor(authorView.context.resolveColorInt(ru.calvovel.android.design.R.attr.colorContentGray3))
        }
        if (item?.needLimitAccess() == true) {
            bookTitleView.blur()
        } else {
            bookTitleView.unBlur()
        }
    }

    override fun updateWidth(book: ArtSliderTileItem): Int {
        val ratingBarHeightPart = bookResources.ratingBarHeight
        val bookTitleViewHeightPart = bookResources.bookTitleViewHeight
        val bookTitleMarginTopPart = bookResources.bookTitleMarginTop
        val authorViewHeightPart = bookResources.authorViewHeight
        val authorViewMarginTopPart = bookResources.authorViewMarginTop

        // A zero dimension is replaced by the 400x700 defaults, so the ratio below never divides
        // by zero.
        val width = book.coverWidth.let {
            if (it == 0) DEFAULT_COVER_WIDTH else it
        }
        val height = book.coverHeight.let {
            if (it == 0) DEFAULT_COVER_HEIGHT else it
        }

        // The result is a Float that toInt truncates: a 300px card with 100px of rows and a
        // 400x700 cover gives 200 * 400 / 700 = 114.28, so 114.
        val bookWidth = ((bookResources.resizableCardMainTabHeight - ratingBarHeightPart - bookTitleViewHeightPart - bookTitleMarginTopPart - authorViewHeightPart - authorViewMarginTopPart) * width / height).toInt()
        itemView.layoutParams.width = bookWidth

        // Visibility is set on every call, which overwrites any earlier state of a reused view.
        ratingView.visibility = View.VISIBLE
        bookTitleView.visibility = View.VISIBLE
        authorView.visibility = View.VISIBLE

        val authors = book.authors
        // Null authors set null text, which leaves the author line empty.
        authorView.text = authors?.shrinkWithSuffix(bookResources.authorsEtc)
        bookTitleView.text = book.title

        // A title with exactly one space is limited to a single line
        book.title?.let {
            val spacesCount = it.count { symbol -> symbol == ' ' }
            if (spacesCount == 1) {
                bookTitleView.maxLines = 1
            } else {
                bookTitleView.maxLines = 2
            }
        } ?: run {
            bookTitleView.maxLines = 2
        }
        return bookWidth
    }
}
