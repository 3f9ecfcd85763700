/*
 * Binds a BookMainInfo to a RecyclerView card whose width follows the cover's aspect ratio. The
 * view lookups happen once in init, and the bound book is kept so the click listener set there can
 * pass it back with the adapter position. Each build call picks a full layout (title, author,
 * rating) or a cut layout (cover only) from mShowBookInfo, and sizes the card from the image
 * height left in that layout. Later steps reuse that width to decide whether the format label and
 * rating fit, then set the preorder or discount badge and load the cover through Glide over a
 * coloured placeholder. Holders are reused across items, so each branch sets visibility and layout
 * rules explicitly to undo whatever the previous book left behind.
 */
package ru.calvovel.android.ui.adapters.holders.mainTab

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget

import java.util.Locale

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlin.math.roundToInt

import ru.calvovel.android.R
import ru.calvovel.android.models.BookMainInfo
import ru.calvovel.android.utils.GlideApp
import ru.calvovel.android.utils.BookHelper
import ru.calvovel.android.utils.LTLocaleHelper
import ru.calvovel.android.utils.SubscriptionHelper
import ru.calvovel.android.utils.UiUtils

/**
 * mShowBookInfo is a public var read on each build call, so changing it only takes effect at the
 * next bind; clickListener gets the adapter position and the last bound book.
 */
class ResizableBookMainTabViewHolder(private val rootView: View,
                                     var mShowBookInfo: Boolean = false,
                                     private val clickListener: (position: Int, book: BookMainInfo) -> Unit) :
    RecyclerView.ViewHolder(rootView) {
    /**
     * Stays null until build receives a non-null book, and until then clicks are ignored.
     */
    private var book: BookMainInfo? = null
    /**
     * Each view reference is nullable and every use goes through a safe call, so a layout without
     * one of these ids skips that part of the binding.
     */
    private var tvBookName: TextView? = null
    private var tvAuthorName: TextView? = null
    private var ivBook: ImageView? = null
    private var tvBookRate: TextView? = null
    private var tvDataFormat: TextView? = null
    private var tvDiscountLabel: TextView? = null
    private var ivPreorderLabel: View? = null
    private var cvImageRoot: CardView? = null
    private var tvImageTitle: TextView? = null
    private var tvImageAuthor: TextView? = null

    init {
        tvBookName = rootView.findViewById(R.id.tv_book_title_resizable_view_main_tab)
        tvAuthorName = rootView.findViewById(R.id.tv_author_name_resizable_book_main_tab)
        ivBook = rootView.findViewById(R.id.iv_book_card_cover_list_item_resizable_main_tab)
        tvBookRate = rootView.findViewById(R.id.tv_rate_mini_book_card_details_main_tab)
        tvDataFormat = rootView.findViewById(R.id.tv_format_label_resizable_book_main_tab)
        tvDiscountLabel = rootView.findViewById(R.id.tv_discount_resizable_card_main_tab)
        ivPreorderLabel = rootView.findViewById(R.id.iv_preorder_label_resizable_book_main_tab)
        cvImageRoot = rootView.findViewById(R.id.cv_image_resizable_list_item_main_tab)
        tvImageTitle = rootView.findViewById(R.id.tv_book_card_image_title_list_item_resizable_main_tab)
        tvImageAuthor = rootView.findViewById(R.id.tv_book_card_image_author_list_item_resizable_main_tab)

        itemView.setOnClickListener {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) when the holder is not bound to
            // an adapter item, and it is passed on unchanged.
            book?.let { book -> clickListener.invoke(adapterPosition, book) }
        }
    }

    fun build(book: BookMainInfo?) {
        // A null book returns at once, leaving the stored book and all views as the previous bind
        // set them.
        if (book == null)
            return
        this.book = book
        with(itemView) {
            val context = context
            val resources = context.resources
            val resizableCardRatingBarHeight = resources.getDimension(R.dimen.resizable_card_rating_bar_height)
            val resizableCardBookTitleHeight = resources.getDimension(R.dimen.resizable_card_book_title_height)
            val resizableCardAuthorTitleMarginTop = resources.getDimension(R.dimen.resizable_card_book_title_margin_top)
            val resizableCardAuthorTitleHeight = resources.getDimension(R.dimen.resizable_card_author_title_height)
            val resizableCardAuthorTitleMarginBottom = resources.getDimension(R.dimen.resizable_card_author_title_margin_top)
            // The cast throws if the card's layout params are null or not RelativeLayout params,
            // so the card must sit directly in a RelativeLayout.
            val cardLayoutParams = cvImageRoot?.layoutParams as RelativeLayout.LayoutParams
            // This 8dp in pixels is added to the scaled image width to give the whole card width,
            // and subtracted again when checking whether the rating fits.
            val totalHorizontalMargins = UiUtils.dpToPx(CARD_VIEW_HORIZONTAL_MARGIN)

            // A zero dimension falls back to 400x700 so the width formula below never divides by
            // zero; for example a book with coverWidth 0 and coverHeight 600 is scaled as 400/600.
            val coverHeight = if (book.coverHeight == 0) DEFAULT_COVER_HEIGHT else book.coverHeight
            val coverWidth = if (book.coverWidth == 0) DEFAULT_COVER_WIDTH else book.coverWidth
            var authorsString = book.authors
            if (authorsString != null) {
                // Only the first author is kept, followed by a localized suffix, so "A, B, C"
                // becomes "A" plus a space and that suffix.
                val firstCommaPosition = authorsString.indexOf(',')
                if (firstCommaPosition >= 0) {
                    authorsString = authorsString.substring(0, firstCommaPosition) + " " + context.getString(R.string.book_card_authors_etc)
                }
            }
            tvAuthorName?.text = authorsString
            var cardTotalWidth: Int
            if (mShowBookInfo) {
                // Passing 0 for ALIGN_PARENT_BOTTOM removes that rule, which the cut layout may
                // have added on a previous bind of this holder.
                cardLayoutParams.addRule(RelativeLayout.ABOVE, R.id.tv_author_name_resizable_book_main_tab)
                cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                cvImageRoot?.layoutParams = cardLayoutParams

                // The cover gets whatever height remains after the rating bar, title, author line
                // and its two margins are taken from the fixed card height.
                val imageHeight = resources
                    .getDimension(R.dimen.resizable_card_main_tab_height) -
                    resizableCardRatingBarHeight -
                    resizableCardBookTitleHeight -
                    resizableCardAuthorTitleMarginTop -
                    resizableCardAuthorTitleHeight -
                    resizableCardAuthorTitleMarginBottom
                // The width keeps the cover's aspect ratio in float arithmetic before truncation;
                // for example a 300px image height with a 400x700 cover gives 300*400/700 = 171.4,
                // so 171 plus the margins.
                cardTotalWidth = (imageHeight * coverWidth / coverHeight).toInt() + totalHorizontalMargins
                layoutParams.width = cardTotalWidth

                tvBookRate?.visibility = View.VISIBLE
                tvBookName?.visibility = View.VISIBLE
                tvAuthorName?.visibility = View.VISIBLE
                tvBookName?.text = book.title
                // Counts spaces in the title, and exactly one space gives a single-line title
                // while any other count allows two lines; "Dead Souls" gets one line, "Anna" gets
                // two.
                var spaces = 0
                if (null != book.title) {
                    for (i in 0 until book.title!!.length) {
                        if (book.title!![i] == ' ') {
                            spaces++
                        }
                    }
                }
                if (null != book.title && spaces == 1) {
                    tvBookName?.maxLines = 1
                } else {
                    tvBookName?.maxLines = 2
                }
                if (authorsString != null) {
                    tvAuthorName?.text = authorsString
                }
            } else {
                // Clears the ABOVE rule from the full layout and pins the card to the parent
                // bottom with a 4dp margin.
                cardLayoutParams.addRule(RelativeLayout.ABOVE, 0)
                cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                val margin = UiUtils.dpToPx(CARD_VIEW_BOTTOM_MARGIN)
                cardLayoutParams.bottomMargin = margin
                cvImageRoot?.layoutParams = cardLayoutParams

                // The root height becomes the cut card height plus that bottom margin, and the
                // image height subtracts only the rating bar and the author top margin because
                // title and author are hidden here.
                val height = resources.getDimension(R.dimen.resizable_card_main_tab_cut_height) + margin
                this@ResizableBookMainTabViewHolder.rootView.layoutParams?.height = height.toInt()

                val imageHeight = height - resizableCardRatingBarHeight -
                    resizableCardAuthorTitleMarginTop
                cardTotalWidth = (imageHeight * coverWidth / coverHeight).toInt() + totalHorizontalMargins
                layoutParams.width = cardTotalWidth

                // With the title text hidden, the cover image carries the title for accessibility.
                ivBook?.contentDescription = book.title
                tvBookName?.visibility = View.GONE
                tvAuthorName?.visibility = View.GONE
                // The height was changed on the existing params object rather than by reassigning
                // it, so a layout pass is requested explicitly.
                this@ResizableBookMainTabViewHolder.rootView.requestLayout()
            }

            //create data format label
            val paint = tvDataFormat?.paint
            // Filled with the pixel bounds of whichever label text is chosen below, and used only
            // for its width.
            val boundsWithMargin = Rect()
            // The checks run in a fixed priority, PDF, then draft, then audio, then plain text, so
            // a book matching several conditions gets the first matching label.
            if (BookHelper.isPdf(book)) {
                val text = context.getString(R.string.pdf_for_label)
                paint?.getTextBounds(text, 0, text.length, boundsWithMargin)
                tvDataFormat?.setText(R.string.pdf_for_label)
                tvDataFormat?.background = ContextCompat.getDrawable(context, R.drawable.bg_source_type_pdf_label)
                tvDataFormat?.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else if (book.isDraftStatus) {
                val text = context.getString(R.string.draft_for_label).uppercase(Locale.getDefault())
                paint?.getTextBounds(text, 0, text.length, boundsWithMargin)
                tvDataFormat?.text = text
                tvDataFormat?.background = ContextCompat.getDrawable(context, R.drawable.bg_source_type_draft_label)
                tvDataFormat?.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else if (book.isAudio()){
                val text = context.getString(R.string.book_details_audio_version).uppercase(Locale.getDefault())
                paint?.getTextBounds(text, 0, text.length, boundsWithMargin)
                tvDataFormat?.text = text
                tvDataFormat?.background = ContextCompat.getDrawable(context, R.drawable.bg_source_type_audio_label)
                tvDataFormat?.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                val text = context.getString(R.string.text_for_label)
                paint?.getTextBounds(text, 0, text.length, boundsWithMargin)
                tvDataFormat?.setText(R.string.text_for_label)
                tvDataFormat?.background = ContextCompat.getDrawable(context, R.drawable.bg_source_type_text_label)
                tvDataFormat?.setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            //size for min card
            val leftHorizontalMargins = UiUtils.dpToPx(DATA_FORMAT_HORIZONTAL_MARGIN)
            // The label's footprint is its text width plus 22dp for its padding and left offset.
            val dataFormatLabelWidth = boundsWithMargin.width() + leftHorizontalMargins
            val rating = book.rating
            val rateImageWidth = UiUtils.dpToPx(RATING_STAR_IMAGE_WIDTH)
            var bookRateWidth: Int
            // A rating of 0 or NaN counts as unrated: a gray star with no text, and the needed
            // width is the label plus the 16dp star plus 4dp spacing.
            if (rating == 0f || rating.isNaN()) {
                tvBookRate?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_rating_start_gray,
                    0, 0, 0)
                tvBookRate?.text = ""
                bookRateWidth = dataFormatLabelWidth + rateImageWidth + UiUtils.dpToPx(RATING_STAR_HORIZONTAL_MARGIN)
            } else {
                val ratingBounds = Rect()
                val ratingLocale = LTLocaleHelper.getInstance().currentLocale
                // One decimal in the app's locale, so 4.26 shows as "4.3", or "4,3" in
                // comma-decimal locales.
                val ratingAverage = String.format(ratingLocale, "%.1f", rating)
                tvBookRate?.paint?.getTextBounds(ratingAverage, 0, ratingAverage.length, ratingBounds)
                // A fixed 8dp allowance for the spacing around the rating text.
                val ratingTextWidth = UiUtils.dpToPx(8f)
                bookRateWidth = dataFormatLabelWidth + ratingBounds.width() + ratingTextWidth + rateImageWidth
                tvBookRate?.text = ratingAverage
                tvBookRate?.contentDescription = context.getString(R.string.book_card_rating_average_content_description, book.rating)
                tvBookRate?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_rating_star_orange,
                    0, 0, 0)
            }
            // Compares the needed width against the image width alone, since the margins are
            // removed again; for a 179px card with 8px margins the limit is 171px. INVISIBLE keeps
            // the row's space, and this overrides the VISIBLE set in the full layout branch.
            if (bookRateWidth > cardTotalWidth - totalHorizontalMargins) {
                tvBookRate?.visibility = View.INVISIBLE
            } else {
                tvBookRate?.visibility = View.VISIBLE
            }
            // A preorder badge takes precedence over the discount badge, which is then removed
            // from layout entirely.
            if (book.isPreordered() || book.canPreorder()) {
                ivPreorderLabel?.visibility = View.VISIBLE
                tvDiscountLabel?.visibility = View.GONE
            } else {
                ivPreorderLabel?.visibility = View.GONE
                // The discount shows only for a price below base that the user does not own and
                // that is not offered through subscription; otherwise the badge stays invisible
                // but keeps its space.
                if (book.price < book.basePrice && !book.isMine &&
                    !SubscriptionHelper.shouldShowReadBySubscription(book.book)
                ) {
                    tvDiscountLabel?.visibility = View.VISIBLE
                    // Percentage off, rounded; a base price of 200 and price of 150 give
                    // (50/200*100) = 25.
                    val discountTimes = ((book.basePrice - book.price) / book.basePrice * 100).roundToInt()
                    tvDiscountLabel?.text = context.getString(R.string.book_card_discount_template, discountTimes)
                } else {
                    tvDiscountLabel?.visibility = View.INVISIBLE
                }
            }
            // get cover image
            if (ivBook != null) {
                tvImageTitle?.text = book.title
                tvImageTitle?.visibility = View.VISIBLE
                // The check uses the truncated author string, but the overlay shows the full,
                // untruncated authors text.
                if (authorsString != null) {
                    tvImageAuthor?.text = book.authors
                    tvImageAuthor?.visibility = View.VISIBLE
                } else {
                    tvImageAuthor?.text = null
                    tvImageAuthor?.visibility = View.GONE
                }
                // Title and author are drawn over a random placeholder colour, with black text on
                // the yellow placeholder for contrast and white text on every other colour.
                val random = UiUtils.getRandomBackgroundColor()
                if (null != random && random == R.color.bg_book_place_holder_yellow) {
                    val color = ContextCompat.getColor(context, R.color.black)
                    tvImageTitle?.setTextColor(color)
                    tvImageAuthor?.setTextColor(color)
                } else {
                    val color = ContextCompat.getColor(context, R.color.white)
                    tvImageTitle?.setTextColor(color)
                    tvImageAuthor?.setTextColor(color)
                }
                val color = ContextCompat.getColor(context, random)
                val placeholder = ColorDrawable(color)
                // Loads the cover as a bitmap with 3px rounded corners and no margin, showing the
                // coloured placeholder until the image arrives.
                GlideApp.with(context)
                    .asBitmap()
                    .load(book.coverUrl)
                    .placeholder(placeholder)
                    .transform(RoundedCornersTransformation(3, 0))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(object : BitmapImageViewTarget(ivBook) {
                        // The overlay text is hidden only when a real bitmap arrives, and a null
                        // resource keeps it visible over the placeholder; the minimum width is
                        // reset before the image is set.
                        override fun setResource(resource: Bitmap?) {
                            ivBook?.minimumWidth = 0
                            if (resource != null) {
                                tvImageTitle?.visibility = View.GONE
                                tvImageAuthor?.visibility = View.GONE
                            }
                            super.setResource(resource)
                        }
                    })
            }
            // Only a book read to exactly 100 percent gets the green card background, and any
            // other value resets it to the default colour.
            if (book.readPercent == 100) {
                cvImageRoot?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_green_for_minicard))
            } else {
                cvImageRoot?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnBackground))
            }
        }
    }

    /**
     * The margin and width values are in dp and go through UiUtils.dpToPx, while the default cover
     * size is used only as a width-to-height ratio.
     */
    companion object {
        const val DEFAULT_COVER_WIDTH: Int = 400
        const val DEFAULT_COVER_HEIGHT: Int = 700
        const val CARD_VIEW_BOTTOM_MARGIN: Float = 4f
        const val CARD_VIEW_HORIZONTAL_MARGIN: Float = 8f
        const val DATA_FORMAT_HORIZONTAL_MARGIN: Float = 22f
        const val RATING_STAR_IMAGE_WIDTH: Float = 16f
        const val RATING_STAR_HORIZONTAL_MARGIN: Float = 4f
    }
}
