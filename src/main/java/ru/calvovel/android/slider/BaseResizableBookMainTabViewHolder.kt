/*
 * Binds one book tile in a horizontal list: it wires clicks, measures the format labels and rating
 * text to decide what fits in the width set by the subclass, and loads the cover. build is the
 * entry point. It first calls updateWidth, so the subclass sizes the item view and returns the
 * pixel width used for the fit check. It then calls bindLabel for one or two format labels, and
 * their measured bounds drive the rating-visibility decision. The title and author are drawn over
 * a randomly coloured placeholder and are hidden when a cover bitmap arrives. The companion picks
 * a label and background by a fixed order of cases, in two overloads that must stay in step.
 */
package ru.calvovel.android.slider

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.glide.transformations.BlurTransformation
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.store.utils.getRandomBackgroundColor
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Subclasses supply only updateWidth. Every view lookup is forced non-null, so the layout must
 * contain all these ids or construction throws.
 */
abstract class BaseResizableBookMainTabViewHolder(
    rootView: View,
    private val clickListener: (position: Int, item: ArtSliderTileItem) -> Unit,
    private val resizableBookResources: ResizableBookResources,
    private val localeProvider: () -> Locale,
    private val logger: Logger,
    private val imageManager: ImageManager
) : RecyclerView.ViewHolder(rootView) {
    private val coverImage: ImageView =
        rootView.findViewById(R.id.iv_book_card_cover_list_item_resizable_main_tab)!!
    private val ratingView: TextView =
        rootView.findViewById(R.id.tv_rate_mini_book_card_details_main_tab)!!
    private val formatLabelView: TextView =
        rootView.findViewById(R.id.tv_format_label_resizable_book_main_tab)!!
    private val secondFormatLabelView: TextView =
        rootView.findViewById(R.id.tv_second_format_label_resizable_book_main_tab)!!
    private val discountView: TextView =
        rootView.findViewById(R.id.tv_discount_resizable_card_main_tab)!!
    private val preorderIcon: ImageView =
        rootView.findViewById(R.id.iv_preorder_label_resizable_book_main_tab)!!
    private val coverCard: CardView =
        rootView.findViewById(R.id.cv_image_resizable_list_item_main_tab)!!
    private val titleView: TextView =
        rootView.findViewById(R.id.tv_book_card_image_title_list_item_resizable_main_tab)!!
    private val authorView: TextView =
        rootView.findViewById(R.id.tv_book_card_image_author_list_item_resizable_main_tab)!!
    private val ageLimitView: TextView = rootView.findViewById(R.id.textViewSliderItemAgeLimit)!!

    /**
     * Must size the tile for this book and return its width in pixels. build compares the combined
     * label-and-rating width against this value.
     */
    abstract fun updateWidth(book: ArtSliderTileItem): Int

    /**
     * A null item returns at once and leaves the views as the previous binding set them. listname
     * is used only in the missing-cover log line.
     */
    open fun build(item: ArtSliderTileItem?, listname: String? = null) {
        if (item == null) {
            return
        }
        // adapterPosition is read when the click happens, not at bind time, so the callback gets
        // the holder's current position.
        val clickListener: View.OnClickListener =
            View.OnClickListener { clickListener(adapterPosition, item) }

        itemView.setOnClickListener(clickListener)
        coverCard.setOnClickListener(clickListener)
        val shortAuthor: String? = item.authors?.shrinkWithSuffix(resizableBookResources.authorsEtc)
        val ctx = itemView.context
        val w = updateWidth(item)

        // format
        val formatLabelPaint = formatLabelView.paint
        // Both rects start empty. The second stays zero-width unless a second label is bound, and
        // later code tests that zero width to know whether a second label exists.
        val formatTextFirstBounds = Rect()
        val formatTextSecondBounds = Rect()
        // With forceAudioDraft false, an audio draft gets the audio-draft label here.
        bindLabel(item, formatLabelPaint, formatTextFirstBounds, false, formatLabelView)
        // draft with audio
        if (item.isDraft && item.isAnyAudio) {
            // forceAudioDraft true skips the audio-draft case, so unless an earlier case matches,
            // the second label shows the audio or TTS label. It is measured with the first label's
            // paint.
            bindLabel(item, formatLabelPaint, formatTextSecondBounds, true, secondFormatLabelView)
        }
        // rating
        val dataWidth =
            formatTextFirstBounds.width() + resizableBookResources.dataFormatHorizontalPadding +
                    if (formatTextSecondBounds.width() > 0)
                        formatTextSecondBounds.width() + dpToPx(RATING_STAR_HORIZONTAL_MARGIN, itemView.context.resources)
                    else
                        0
        val ratingAverage = item.ratingAverage
        val w1 = resizableBookResources.starWidth

        val ratingICon: Int
        val ratingValueWidth: Int

        // NaN means there is no rating: a gray star, empty text, and only the 4 dp margin
        // reserved.
        if (ratingAverage.isNaN()) {
            ratingICon = ru.calvovel.android.commons.R.drawable.ic_rating_star_gray
            ratingView.text = ""
            ratingValueWidth = dpToPx(RATING_STAR_HORIZONTAL_MARGIN, itemView.context.resources)
        } else {
            ratingICon = ru.calvovel.android.commons.R.drawable.ic_rating_star_orange
            // Formatted with the supplied locale, so the decimal separator follows it; 4.5 becomes
            // "4,5" in a comma locale.
            val ratingValueText = String.format(
                localeProvider(),
                "%.1f",
                ratingAverage
            )
            val ratingValueBounds = Rect()
            val ratingValuePaint = ratingView.paint
            ratingValuePaint.getTextBounds(ratingValueText, 0, ratingValueText.length, ratingValueBounds)
            // The rating adds its measured text width plus 8 dp of spacing to the row.
            ratingValueWidth = ratingValueBounds.width() + dpToPx(8f, itemView.context.resources)
            ratingView.text = ratingValueText
            ratingView.contentDescription = ctx.getString(
                ru.calvovel.android.strings.R.string.book_card_rating_average_content_description,
                ratingAverage
            )
        }

        // show labels: hide the second label first, then the rating, if they do not fit
        val ratingWidth = dataWidth + ratingValueWidth + w1
        // Example: with w = 200, labels of 120 and rating plus star of 100 give 220. If dropping
        // the second label and its 4 dp gap brings the total to 200 or less, only that label goes
        // and the rating stays visible.
        if (ratingWidth > w) {
            if (formatTextSecondBounds.width() > 0) {
                if (ratingWidth - formatTextSecondBounds.width() -
                    dpToPx(RATING_STAR_HORIZONTAL_MARGIN, ctx.resources) > w
                ) {
                    // INVISIBLE keeps the rating's space in the layout while hiding it, unlike the
                    // GONE used for the second label.
                    ratingView.visibility = View.INVISIBLE
                } else {
                    ratingView.visibility = View.VISIBLE
                }
            } else {
                ratingView.visibility = View.INVISIBLE
            }
            // On overflow the second label is always removed, whether or not the rating stays.
            secondFormatLabelView.visibility = View.GONE
        } else {
            secondFormatLabelView.visibility =
                if (formatTextSecondBounds.width() > 0) View.VISIBLE else View.GONE
            ratingView.visibility = View.VISIBLE
        }

        // The star icon is set even when the rating is hidden, so the next bind that shows it has
        // the right star.
        ratingView.setCompoundDrawablesWithIntrinsicBounds(ratingICon, 0, 0, 0)

        // preorder
        if (item.isPreordered || item.canPreorder) {
            preorderIcon.visibility = View.VISIBLE
            discountView.visibility = View.GONE
        } else {
            preorderIcon.visibility = View.GONE
            // discount
            if (!item.isPodcast && item.price < item.basePrice && !item.isMine && item.discountText != null) {
                discountView.visibility = View.VISIBLE
                // Example: base 200 and price 150 give 50 / 200 * 100 = 25.
                val discount =
                    ((item.basePrice - item.price) / item.basePrice * 100).roundToInt()
                discountView.text = ctx.getString(ru.calvovel.android.strings.R.string.book_card_discount_template, discount)
            } else {
                // This uses INVISIBLE, but the preorder case uses GONE, so the badge's space is
                // kept when there is simply no discount.
                discountView.visibility = View.INVISIBLE
            }
        }

        // colors
        val coverBackgroundColor =
            getRandomBackgroundColor()
        val isDarkCover =
            coverBackgroundColor == ru.calvovel.android.commons.R.color.bg_book_place_holder_yellow
        val coverTextColor = if (isDarkCover) resizableBookResources.blackColor else resizableBookResources.whiteColor

        // cover
        titleView.visibility = View.VISIBLE
        titleView.setTextColor(coverTextColor)
        titleView.text = item.title

        if (item.authors != null) {
            authorView.visibility = View.VISIBLE
            authorView.setTextColor(coverTextColor)
            authorView.text = item.authors
        } else {
            authorView.visibility = View.GONE
            authorView.text = null
        }
        // The placeholder colour shows until a bitmap arrives, and is then cleared to transparent.
        val color = ContextCompat.getColor(ctx, coverBackgroundColor)
        coverImage.setBackgroundColor(color)
        val coverUrl = item.coverUrl
        if (coverUrl != null) {
            // Age-limited books are loaded with a blur transformation of radius 25 and sampling 3.
            val loader = imageManager.loadAsync(coverUrl, coverImage, ctx)
                .transformations(if (item.needLimitAccess()) listOf(BlurTransformation(25, 3)) else emptyList())
            loader.into(object : ImageLoaderListener {
                override fun onLoadStarted() {}

                override fun onResourceReady(resource: Bitmap?) {
                    coverImage.minimumWidth = 0
                    // A null bitmap leaves the placeholder colour and text in place.
                    if (resource != null) {
                        titleView.visibility = View.GONE
                        authorView.visibility = View.GONE
                        coverImage.setBackgroundColor(Color.TRANSPARENT)
                        coverImage.setImageBitmap(resource)
                    }
                }

                override fun onLoadCleared() {
                }

                // A failed load leaves the coloured placeholder with the title and author visible.
                override fun onLoadFailed() {
                }
            })
        } else {
            // With no cover URL the placeholder stays, and an error is logged with the hub id and
            // list name.
            logger.e("Book cover is null ${item.hubId} $listname")
        }
        // Read books get the mini-card background; all others get the default background colour.
        coverCard.setCardBackgroundColor(if (item.isRead) resizableBookResources.bgMiniCard else resizableBookResources.bgColorBackground)
        if (item.needLimitAccess()) {
            ageLimitView.visible()
        } else {
            ageLimitView.gone()
        }
    }

    /**
     * Sets the label text, background and white text colour on view. It fills textBounds with the
     * text's measured size using the paint passed in, and build uses those bounds for the fit
     * check.
     */
    private fun bindLabel(item: ArtSliderTileItem, formatLabelPaint: TextPaint, textBounds: Rect, forceAudioDraft: Boolean, view: TextView) {
        val labelAndBackground = getLabelAndBackgroundForData(item, resizableBookResources, forceAudioDraft)
        formatLabelPaint.getTextBounds(labelAndBackground.first, 0, labelAndBackground.first.length, textBounds)
        view.text = labelAndBackground.first
        view.background = labelAndBackground.second
        view.setTextColor(resizableBookResources.whiteColor)
    }


    companion object {
        /**
         * The gap in dp around the star and between labels. It is converted with dpToPx at each
         * use.
         */
        const val RATING_STAR_HORIZONTAL_MARGIN = 4f

        /**
         * The first matching case wins: PDF, non-audio draft, podcast, webtoon, other non-audio
         * books as text, audio draft unless forced, and otherwise the TTS or regular audio label.
         * Webtoon reuses the text background.
         */
        fun getLabelAndBackgroundForData(
            book: ArtSliderTileItem,
            resizableBookResources: ResizableBookResources,
            forceAudioDraft: Boolean = false
        ): Pair<String, Drawable?> = when {
            book.isPdf -> resizableBookResources.pdfLabel to resizableBookResources.backgroundPdfLabel
            book.isDraft && !book.isAnyAudio -> resizableBookResources.draftLabel to resizableBookResources.backgroundDraftLabel
            book.isAnyPodcast -> resizableBookResources.podcastLabel to resizableBookResources.backgroundPodcastLabel
            book.isWebtoon -> resizableBookResources.webtoonLabel to resizableBookResources.backgroundTextLabel
            !book.isAnyAudio -> resizableBookResources.textLabel to resizableBookResources.backgroundTextLabel
            book.isDraft && !forceAudioDraft -> resizableBookResources.audioDraftLabel to
                    resizableBookResources.backgroundAudioDraftLabel

            else -> if (book.isTts) {
                resizableBookResources.ttsAudioLabel
            } else {
                resizableBookResources.audioLabel
            } to resizableBookResources.backgroundAudioLabel
        }


        /**
         * Same order of cases as the tile overload, applied to domain books, with isTtsAudioBook
         * choosing the TTS label.
         */
        fun getLabelAndBackgroundForData(
            book: BookInfoDomain,
            resizableBookResources: ResizableBookResources,
            forceAudioDraft: Boolean = false
        ): Pair<String, Drawable?> = when {
            book.isPdf -> resizableBookResources.pdfLabel to resizableBookResources.backgroundPdfLabel
            book.isDraft && !book.isAnyAudio -> resizableBookResources.draftLabel to resizableBookResources.backgroundDraftLabel
            book.isAnyPodcast -> resizableBookResources.podcastLabel to resizableBookResources.backgroundPodcastLabel
            book.isWebtoon -> resizableBookResources.webtoonLabel to resizableBookResources.backgroundTextLabel
            !book.isAnyAudio -> resizableBookResources.textLabel to resizableBookResources.backgroundTextLabel
            book.isDraft && !forceAudioDraft -> resizableBookResources.audioDraftLabel to resizableBookResources.backgroundAudioDraftLabel
            else -> if (book.isTtsAudioBook) {
                resizableBookResources.ttsAudioLabel
            } else {
                resizableBookResources.audioLabel
            } to resizableBookResources.backgroundAudioLabel
        }

    }
}
