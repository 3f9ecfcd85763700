/*
 * Turns a card name into its short rebill mask. When the chip background drawable resolves, one
 * ChipReplacementSpan covers the whole mask, drawn with white text, a medium font and an optional
 * leading gap.
 */
package ru.calvovel.android.bookcard.presentation.ui

import android.content.Context
import android.text.Spanned
import android.text.SpannableString
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.purchases.common.formatRebillMaskShort

/**
 * Wraps the short rebill card mask in a chip span. Returns the plain mask text
 * when the chip background cannot be loaded.
 */
fun buildRebillMaskChip(
    context: Context,
    cardName: String,
    withLeadingGap: Boolean,
): CharSequence {
    val text = formatRebillMaskShort(cardName)
    val background =
        AppCompatResources.getDrawable(context, R.drawable.bg_rebill_mask_chip)
            ?: return text
    val leadingGapPx =
        if (withLeadingGap) context.resources.getDimension(R.dimen.rebill_mask_chip_leading_gap)
        else 0f
    return SpannableString(text).apply {
        setSpan(
            ChipReplacementSpan(
                resources = context.resources,
                background = background,
                color = ContextCompat.getColor(context, ru.calvovel.android.design.R.color.white),
                typeface = ResourcesCompat.getFont(context, ru.calvovel.android.design.R.font.als_sirius_medium),
                leftMargin = leadingGapPx,
            ),
            /* start = */ 0,
            /* end = */ length,
            /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}
