/*
 * Binds one book card whose width follows its cover's aspect ratio. build first asks the
 * subclass's updateWidth for the card width. It then measures the format labels and rating with
 * their text paints, dropping the second label, and if still needed the rating, until the row
 * fits. After that it sets the preorder or discount badge and a random placeholder colour with
 * title and author text. Last, it loads the cover with Glide, which hides those texts once an
 * image arrives.
 */
package ru.calvovel.android.store.holders.resizablebook

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.DrawableImageViewTarget

import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.roundToInt

import ru.calvovel.android.commons.glide.toGlideUrl
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.utils.dpToPx
import ru.calvovel.android.store.R
import ru.calvovel.android.store.exts.shrinkWithSuffix
import ru.calvovel.android.store.utils.getRandomBackgroundColor

import timber.log.Timber

abstract class BaseResizableBookMainTabViewHolder constructor(
    rootView: View,
    private val clickListener: (Int, BookMainInfo) -> Unit,
    resizableBookResources: ResizableBookResources,
    private val localeProvider: () -> Locale,
    private val needShowDiscount: (BookMainInfo) -> Boolean
        ): RecyclerView.ViewHolder(rootView) {
    private val resources = resizableBookResources
    var coverView: ImageView = rootView.findViewById<ImageView>(R.id.iv_book_card_cover_list_item_resizable_main_tab)!!
    private val ratingView = rootView.findViewById<TextView>(R.id.tv_rate_mini_book_card_details_main_tab)!!
    private val formatView = rootView.findViewById<TextView>(R.id.tv_format_label_resizable_book_main_tab)!!
    private val secondFormatView = rootView.findViewById<TextView>(R.id.tv_second_format_label_resizable_book_main_tab)!!
    private val discountView = rootView.findViewById<TextView>(R.id.tv_discount_resizable_card_main_tab)!!
    private val preorderView = rootView.findViewById<ImageView>(R.id.iv_preorder_label_resizable_book_main_tab)!!
    private val cardView = rootView.findViewById<CardView>(R.id.cv_image_resizable_list_item_main_tab)!!
    private val titleView = rootView.findViewById<TextView>(R.id.tv_book_card_image_title_list_item_resizable_main_tab)!!
    private val authorView = rootView.findViewById<TextView>(R.id.tv_book_card_image_author_list_item_resizable_main_tab)!!


    /**
     * Label precedence is PDF, then text draft, then plain text, then audio. An audio draft gets
     * the audio-draft label first and the plain audio label when bound as the second label. The
     * text is measured into bounds so build can sum label widths.
     */
    fun bindFormatLabel(b: BookMainInfo, labelPaint: Paint, bounds: Rect, isSecondLabel: Boolean, label: TextView) {
        val text: String
        val labelBackground: Drawable?
        when {
            b.classifier.isPdf -> {
                text = resources.pdfLabel
                labelBackground = resources.backgroundPdfLabel
            }
            b.isDraft && !b.isAudio -> {
                text = resources.draftLabel
                labelBackground = resources.backgroundDraftLabel
            }
            !b.isAudio -> {
                text = resources.textLabel
                labelBackground = resources.backgroundTextLabel
            }
            b.isDraft && !isSecondLabel -> {
                text = resources.audioDraftLabel
                labelBackground = resources.backgroundAudioDraflLabel
            }
            else -> {
                text = resources.audioLabel
                labelBackground = resources.backgroundAudioLabel
            }
        }
        labelPaint.getTextBounds(text, 0, text.length, bounds)
        label.text = text
        label.background = labelBackground
        label.setTextColor(resources.whiteColor)
    }
    open fun build(b: BookMainInfo?, listname: String? = null) {
        if (b == null) return
        // adapterPosition is read when the click happens, so the reported position stays current
        // if items move.
        itemView.setOnClickListener { clickListener(adapterPosition, b) }
        val context = itemView.context

        val availabilityHorizontalPadding = resources.horizontalMarginCardView
        val shrinkAuthor = b.getAuthors()?.shrinkWithSuffix(resources.authorsEtc)
        // Must run before any measuring: the subclass sets the item's layout width and returns it,
        // and that width is the limit the labels and rating must fit into.
        val cutModeWidth = updateWidth(b)
        val labelPaint = formatView.paint
        val estimatedWidth = AtomicInteger(0)
        val labelBounds = Rect()
        val labelBounds2 = Rect()

        bindFormatLabel(b, labelPaint, labelBounds, false, formatView)


        // Only an audio draft gets a second label. Otherwise labelBounds2 stays an empty Rect, and
        // its zero width adds nothing below.
        if (b.isDraft && b.isAudio) {
            bindFormatLabel(b, labelPaint, labelBounds2, true, secondFormatView)
        }

        // Label space: padding plus both label widths, plus a 4 dp gap only when the second label
        // exists.
        val scanOffset = resources.dataFormatHorizontalPadding + labelBounds.width() + labelBounds2.width() +
                if (labelBounds2.width() > 0) itemView.context.dpToPx(4f) else 0


        // only a NaN rating gets the gray star without text
        if (b.rating == 0f || b.rating > 0 || b.rating < 0) {

            val bounds = Rect()
            // One decimal in the provided locale, so 4.5 shows with that locale's decimal
            // separator.
            val ratingText = String.format(localeProvider(), "%.1f", b.rating)
            ratingView.paint.getTextBounds(
                ratingText,
                0,
                ratingText.length,
                bounds
            )
            // Text width plus 8 dp of spacing plus the star icon.
            estimatedWidth.addAndGet(bounds.width() + itemView.context.dpToPx(8f) + resources.starWidth)
            ratingView.text = ratingText
            ratingView.contentDescription = context.getString(R.string.book_card_rating_average_content_description, b.rating)
            ratingView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rating_star_orange, 0, 0, 0)
        } else {
            estimatedWidth.addAndGet(itemView.context.dpToPx(RATING_STAR_HORIZONTAL_MARGIN) + resources.starWidth)
            ratingView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rating_start_gray, 0, 0, 0)
            ratingView.text = ""
        }

        // Width left for labels and rating once the card's horizontal padding is removed.
        val errorMargin = cutModeWidth - availabilityHorizontalPadding


        estimatedWidth.addAndGet(scanOffset)

        // On overflow the second label is always removed and its width given back. The rating
        // stays only if the row then fits, also counting the dropped 4 dp gap; otherwise it
        // becomes INVISIBLE and keeps its place. Example with the gap as 4 px: limit 90, padding
        // 6, labels 30 and 25, rating 40 gives 105. Minus 25 gives 80, and 76 fits, so the rating
        // stays.
        if (estimatedWidth.get() > errorMargin) {
            if (labelBounds2.width() > 0) {
                estimatedWidth.addAndGet(-labelBounds2.width())
                if (estimatedWidth.get() - itemView.context.dpToPx(4f) > errorMargin) {
                    ratingView.visibility = View.INVISIBLE
                } else {
                    ratingView.visibility = View.VISIBLE
                }
            } else {
                ratingView.visibility = View.INVISIBLE
            }
            secondFormatView.visibility = View.GONE

        } else {

            if (labelBounds2.width() > 0) {
                secondFormatView.visibility = View.VISIBLE
            } else {
                secondFormatView.visibility = View.GONE
            }
            ratingView.visibility = View.VISIBLE
        }


        // A preorder badge takes precedence and removes the discount badge entirely.
        if (b.isPreordered || b.canPreorder()) {
            preorderView.visibility = View.VISIBLE
            discountView.visibility = View.GONE
        } else {
            preorderView.visibility = View.GONE
            // Example: base price 200 and price 150 give 50 / 200 * 100 = 25 for the discount
            // template. With no discount the badge is INVISIBLE, so it keeps its space.
            if (b.price < b.basePrice && !b.isMine && needShowDiscount(b)) {
                discountView.visibility = View.VISIBLE
                val discount = ((b.basePrice - b.price) / b.basePrice * 100).roundToInt()
                discountView.text = context.getString(R.string.book_card_discount_template, discount)
            } else {
                discountView.visibility = View.INVISIBLE
            }
        }

        // The colour is a resource id. The yellow placeholder gets black text, and every other
        // colour gets white.
        val cellColor = getRandomBackgroundColor()
        val textColor = if (cellColor == R.color.bg_book_place_holder_yellow) resources.blackColor else resources.whiteColor
        titleView.visibility = View.VISIBLE
        titleView.setTextColor(textColor)
        titleView.text = b.title

        // The shrunk string only decides visibility; the view gets the full getAuthors text.
        if (shrinkAuthor != null) {
            authorView.visibility = View.VISIBLE
            authorView.setTextColor(textColor)
            authorView.text = b.getAuthors()
        }

        coverView.setBackgroundColor(ContextCompat.getColor(context, cellColor))
        if (b.coverUrl == null)
            Timber.e("Book cover is null %d %s", b.hubId, listname)

        // A null cover URL is passed to Glide as a null model, so the placeholder colour and
        // texts stay.
        Glide.with(context)
            .load(b.coverUrl?.toGlideUrl())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(object : DrawableImageViewTarget(coverView) {
                // Runs for placeholders and clearing as well as for the loaded image. Only a
                // non-null drawable hides the title and author and makes the background
                // transparent.
                override fun setResource(resource: Drawable?) {
                    coverView.minimumWidth = 0
                    super.setResource(resource)
                    resource?.apply {
                        titleView.visibility = View.GONE
                        authorView.visibility = View.GONE
                        coverView.setBackgroundColor(0)
                    }
                }
            })

        // An owned book read to 100 percent gets the mini card background.
        if (b.isMine && b.getBook().readPercentValue == 100) {
            cardView.setCardBackgroundColor(resources.bgMiniCard)
        } else {
            cardView.setCardBackgroundColor(resources.bgColorOnBackground)
        }

    }

    /**
     * Returns the card width in pixels, which build checks the labels and rating against.
     */
    abstract fun updateWidth(book: BookMainInfo): Int

    companion object {
        const val RATING_STAR_HORIZONTAL_MARGIN = 4f
    }
}
