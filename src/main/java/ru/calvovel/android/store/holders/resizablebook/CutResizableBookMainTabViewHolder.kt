/*
 * Card variant whose width comes from the cover's aspect ratio scaled to the cut card height. Only
 * the rating bar and the title top margin are taken off that height.
 */
package ru.calvovel.android.store.holders.resizablebook

import android.view.View
import android.widget.ImageView

import java.util.Locale

import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.utils.dpToPx
import ru.calvovel.android.store.R

class CutResizableBookMainTabViewHolder constructor(
    rootView: View,
    clickListener: (Int, BookMainInfo) -> Unit,
    resizableBookResources: ResizableBookResources,
    localeProvider: () -> Locale,
    needShowRead: (BookMainInfo) -> Boolean
) : BaseResizableBookMainTabViewHolder(rootView, clickListener, resizableBookResources, localeProvider, needShowRead) {

    private val resources = resizableBookResources

    private var cutCoverView = rootView.findViewById<ImageView>(R.id.iv_book_card_cover_list_item_resizable_main_tab)!!

    /**
     * Height is the cut height plus a 4 dp bottom margin, minus the rating bar and title margin.
     * It is scaled by width/height, with 400x700 used for zero dimensions, and then padding is
     * added. Example: 350 px, a 400x700 cover and 16 px padding give 350*400/700 = 200, so 216.
     */
    override fun updateWidth(book: BookMainInfo): Int {
        val ratingBarHeight = resources.ratingBarHeight
        val bookTitleMarginTop = resources.bookTitleMarginTop
        val availabilityHorizontalPadding = resources.horizontalMarginCardView
        val width = if (book.coverWidth == 0) DEFAULT_COVER_WIDTH else book.coverWidth
        val height = if (book.coverHeight == 0) DEFAULT_COVER_HEIGHT else book.coverHeight
        val calculatedWidth = (((resources.resizableCardMainTabCutHeight +
                itemView.context.dpToPx(CARD_VIEW_BOTTOM_MARGIN)) - ratingBarHeight -
                bookTitleMarginTop) * width / height).toInt() +
                availabilityHorizontalPadding

        itemView.layoutParams.width = calculatedWidth
        cutCoverView.contentDescription = book.title

        return calculatedWidth
    }

    companion object {
        const val DEFAULT_COVER_WIDTH = 400
        const val DEFAULT_COVER_HEIGHT = 700
        const val CARD_VIEW_BOTTOM_MARGIN = 4f
    }

}
