/*
 * Card variant with the title and author below the cover, so their heights and margins are also
 * taken off the height used for the width. Its updateWidth fills those views too. build calls it
 * before the rating checks, so build's later visibility choice for the rating view wins, since
 * both hold the same view id.
 */
package ru.calvovel.android.store.holders.resizablebook

import android.view.View
import android.widget.TextView

import java.util.Locale

import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.store.R
import ru.calvovel.android.store.exts.shrinkWithSuffix

class ResizableBookMainTabViewHolder constructor(
    rootView: View,
    clickListener: (Int, BookMainInfo) -> Unit,
    resizableBookResources: ResizableBookResources,
    localeProvider: () -> Locale,
    needShowRead: (BookMainInfo) -> Boolean
) : BaseResizableBookMainTabViewHolder(rootView, clickListener, resizableBookResources, localeProvider, needShowRead) {

    private val bookResources = resizableBookResources

    private val mainTitleView = rootView.findViewById<TextView>(R.id.tv_book_title_resizable_view_main_tab)!!
    private val mainAuthorView = rootView.findViewById<TextView>(R.id.tv_author_name_resizable_book_main_tab)!!
    private val mainRatingView = rootView.findViewById<TextView>(R.id.tv_rate_mini_book_card_details_main_tab)!!


    override fun updateWidth(book: BookMainInfo): Int {
        val ratingBarHeight = bookResources.ratingBarHeight
        val bookTitleViewHeight = bookResources.bookTitleViewHeight
        val bookTitleMarginTop = bookResources.bookTitleMarginTop
        val authorViewHeight = bookResources.authorViewHeight
        val authorViewMarginTop = bookResources.authorViewMarginTop
        val availabilityHorizontalPadding = bookResources.horizontalMarginCardView

        val width = if (book.coverWidth == 0) DEFAULT_COVER_WIDTH else book.coverWidth
        val height = if (book.coverHeight == 0) DEFAULT_COVER_HEIGHT else book.coverHeight
        // Example: 300 px left after the subtractions, a 400x700 cover and 16 px padding give
        // 300*400/700 = 171 after truncation, so 187. Zero cover dimensions fall back to 400x700.
        val calculatedWidth = ((bookResources.resizableCardMainTabHeight - ratingBarHeight -
                bookTitleViewHeight - bookTitleMarginTop - authorViewHeight - authorViewMarginTop) *
                width / height).toInt() + availabilityHorizontalPadding

        itemView.layoutParams.width = calculatedWidth
        mainRatingView.visibility = View.VISIBLE
        mainTitleView.visibility = View.VISIBLE
        mainAuthorView.visibility = View.VISIBLE

        // This author line is shortened with the authorsEtc suffix. The text over the cover
        // placeholder, set in build, keeps the full author string.
        val shrinkAuthor = book.getAuthors()?.shrinkWithSuffix(bookResources.authorsEtc)
        mainAuthorView.text = shrinkAuthor

        mainTitleView.text = book.title

        // a title with exactly one space fits on a single line
        var cntSpace = 0
        // A null title counts no spaces and so gets two lines.
        book.title?.forEach { c ->
            if (c == ' ')
                cntSpace += 1
        }
        if (cntSpace == 1)
            mainTitleView.maxLines = 1
         else
            mainTitleView.maxLines = 2


        return calculatedWidth
    }

    companion object {
        const val DEFAULT_COVER_WIDTH = 400
        const val DEFAULT_COVER_HEIGHT = 700
        const val CARD_VIEW_HORIZONTAL_MARGIN = 8f
        const val DATA_FORMAT_HORIZONTAL_MARGIN = 22f
        const val RATING_STAR_IMAGE_WIDTH = 16f
    }

}
