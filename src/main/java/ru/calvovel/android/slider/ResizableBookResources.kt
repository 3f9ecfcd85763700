/*
 * Reads, once per Context, the strings, dimensions, drawables and colours that resizable book
 * cards use, and exposes them as plain fields. Every value is resolved eagerly in the constructor,
 * so the Context's locale, theme and configuration at that moment decide all results. A later
 * change to any of them needs a new instance. ResizableBookMainTabViewHolder reads the height
 * fields while computing card width. The two Int sizes are derived from its dp constants.
 */
package ru.calvovel.android.slider

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.core.utils.extensions.getDimension
import ru.calvovel.android.design.resolveColorInt

@Suppress("MagicNumber")
class ResizableBookResources(context: Context) {
    /**
     * Passed to shrinkWithSuffix when the author line is built.
     */
    val authorsEtc: String = context.getString(ru.calvovel.android.strings.R.string.book_card_authors_etc)
    /**
     * These five dimensions are what updateWidth subtracts from resizableCardMainTabHeight to get
     * the height left for the cover.
     */
    val ratingBarHeight: Float = context.getDimension(ru.calvovel.android.commons.R.dimen.resizable_card_rating_bar_height)
    val bookTitleViewHeight: Float =
        context.getDimension(ru.calvovel.android.commons.R.dimen.resizable_card_book_title_height)
    val bookTitleMarginTop: Float =
        context.getDimension(ru.calvovel.android.commons.R.dimen.resizable_card_book_title_margin_top)
    val authorViewHeight: Float = context.getDimension(ru.calvovel.android.commons.R.dimen.resizable_card_author_title_height)
    val authorViewMarginTop: Float =
        context.getDimension(ru.calvovel.android.commons.R.dimen.resizable_card_author_title_margin_top)
    val resizableCardMainTabHeight: Float =
        context.getDimension(ru.calvovel.android.commons.R.dimen.resizable_card_main_tab_height)
    val resizableCardMainTabCutHeight: Float =
        context.getDimension(ru.calvovel.android.commons.R.dimen.resizable_card_main_tab_cut_height)
    val resizableMyBookImageViewHeight: Float =
        context.getDimension(ru.calvovel.android.commons.R.dimen.resizable_card_my_book_image_view_height)
    val resizableAllMyBookButtonWidth: Float =
        context.getDimension(ru.calvovel.android.commons.R.dimen.resizable_all_my_book_button_width)
    val pdfLabel: String = context.getString(ru.calvovel.android.strings.R.string.pdf_for_label)
    /**
     * Kotlin's uppercase() uses locale-invariant rules, not the Context's locale. audioDraftLabel
     * below reads the same string resource as draftLabel.
     */
    val draftLabel: String = context.getString(ru.calvovel.android.strings.R.string.draft_for_label).uppercase()
    val textLabel: String = context.getString(ru.calvovel.android.strings.R.string.text_for_label)
    val audioLabel: String = context.getString(ru.calvovel.android.strings.R.string.book_details_audio_version).uppercase()
    val ttsAudioLabel: String = context.getString(ru.calvovel.android.strings.R.string.robovoice_for_label).uppercase()
    val audioDraftLabel: String = context.getString(ru.calvovel.android.strings.R.string.draft_for_label).uppercase()
    val podcastLabel: String = context.getString(ru.calvovel.android.strings.R.string.podcast_text_label).uppercase()
    val webtoonLabel: String = context.getString(ru.calvovel.android.strings.R.string.book_card_webtoon).uppercase()
    /**
     * Nullable to match ContextCompat.getDrawable's return type. backgroundAudioDraftLabel reads
     * the same drawable resource as backgroundAudioLabel.
     */
    val backgroundPdfLabel: Drawable? =
        ContextCompat.getDrawable(context, ru.calvovel.android.commons.R.drawable.bg_source_type_pdf_label)
    val backgroundDraftLabel: Drawable? =
        ContextCompat.getDrawable(context, ru.calvovel.android.commons.R.drawable.bg_source_type_draft_label)
    val backgroundTextLabel: Drawable? =
        ContextCompat.getDrawable(context, ru.calvovel.android.commons.R.drawable.bg_source_type_text_label)
    val backgroundAudioLabel: Drawable? =
        ContextCompat.getDrawable(context, ru.calvovel.android.commons.R.drawable.bg_source_type_audio_label)
    val backgroundAudioDraftLabel: Drawable? =
        ContextCompat.getDrawable(context, ru.calvovel.android.commons.R.drawable.bg_source_type_audio_label)
    val backgroundPodcastLabel: Drawable? =
        ContextCompat.getDrawable(context, ru.calvovel.android.commons.R.drawable.bg_source_type_podcast_label)
    /**
     * Read as plain colour resources, unlike bgColorBackground, which comes from a theme
     * attribute.
     */
    val whiteColor: Int = ContextCompat.getColor(context, ru.calvovel.android.design.R.color.white)
    val blackColor: Int = ContextCompat.getColor(context, ru.calvovel.android.design.R.color.black)
    /**
     * Converted through dpToPx, for example 22 dp at a density of 2.0 would be 44 px.
     */
    val dataFormatHorizontalPadding: Int =
        ResizableBookMainTabViewHolder.DATA_FORMAT_HORIZONTAL_MARGIN.dpToPx(context.resources)
    val starWidth: Int = ResizableBookMainTabViewHolder.RATING_STAR_IMAGE_WIDTH.dpToPx(context.resources)
    val bgMiniCard: Int =
        ContextCompat.getColor(context, ru.calvovel.android.commons.R.color.light_green_for_minicard)
    /**
     * Resolved from the Context's theme, so it matches the theme that was active when this
     * instance was built.
     */
    val bgColorBackground: Int =
        context.resolveColorInt(com.google.android.material.R.attr.colorSurface)
}
