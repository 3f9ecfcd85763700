/*
 * Resolves the dimensions, label strings, label backgrounds and colors that resizable book cards
 * use, and stores them as plain fields. Every value is computed eagerly in the constructor from
 * the passed context. An instance therefore reflects that context's density, locale and theme at
 * creation and never updates afterwards.
 */
package ru.calvovel.android.store.holders.resizablebook

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import java.util.Locale

import ru.calvovel.android.core.utils.dpToPx
import ru.calvovel.android.core.utils.extensions.getDimension
import ru.calvovel.android.store.R

class ResizableBookResources(context: Context) {
    /**
     * Pixel sizes are fixed at construction. starWidth and horizontalMarginCardView come from
     * hard-coded dp values, and the rest come from dimension resources.
     */
    val starWidth = dpToPx(context, 16f)
    val authorsEtc: String = context.getString(R.string.book_card_authors_etc)

    val ratingBarHeight = context.getDimension(R.dimen.resizable_card_rating_bar_height)
    val bookTitleViewHeight = context.getDimension(R.dimen.resizable_card_book_title_height)
    val bookTitleMarginTop = context.getDimension(R.dimen.resizable_card_book_title_margin_top)
    val authorViewHeight = context.getDimension(R.dimen.resizable_card_author_title_height)
    val authorViewMarginTop = context.getDimension(R.dimen.resizable_card_author_title_margin_top)
    val horizontalMarginCardView = dpToPx(context, 8f)
    val resizableCardMainTabHeight = context.getDimension(R.dimen.resizable_card_main_tab_height)
    val resizableCardMainTabCutHeight = context.getDimension(R.dimen.resizable_card_main_tab_cut_height)

    /**
     * pdfLabel and textLabel keep the resource text unchanged. The draft and audio labels are
     * upper-cased with the default locale that is current at construction.
     */
    val pdfLabel: String =context.getString(R.string.pdf_for_label)
    val draftLabel: String =context.getString(R.string.draft_for_label).uppercase(Locale.getDefault())
    val textLabel: String =context.getString(R.string.text_for_label)
    val audioLabel: String = context.getString(R.string.book_details_audio_version).uppercase(Locale.getDefault())
    /**
     * Reads the same string resource as draftLabel, so the two labels are always equal.
     */
    val audioDraftLabel: String =context.getString(R.string.draft_for_label).uppercase(Locale.getDefault())

    /**
     * Each background is typed as a nullable Drawable, following ContextCompat.getDrawable, so
     * callers must handle null.
     */
    val backgroundPdfLabel: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_source_type_pdf_label)
    val backgroundDraftLabel: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_source_type_draft_label)
    val backgroundTextLabel: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_source_type_text_label)
    val backgroundAudioLabel: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_source_type_audio_label)
    /**
     * Loads the same drawable resource as backgroundAudioLabel.
     */
    val backgroundAudioDraflLabel: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_source_type_audio_label)

    val whiteColor: Int = ContextCompat.getColor(context,R.color.white)
    val blackColor: Int  = ContextCompat.getColor(context,R.color.black)
    val dataFormatHorizontalPadding: Int = dpToPx(context, 22f)
    val bgMiniCard: Int = ContextCompat.getColor(context, R.color.light_green_for_minicard)
    val bgColorOnBackground = ContextCompat.getColor(context, R.color.colorOnBackground)
}
