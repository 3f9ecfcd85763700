/*
 * Applies color, size, bold, style and font-weight spans to Android spannable text, and appends a
 * styled name to the end of a builder. Most helpers span from 0 to the given text's length, so
 * that text must be the leading part of the target. The optional start parameters are the only way
 * to style text further in. Every span is exclusive at both ends, so text typed at its edges stays
 * unstyled.
 */
package ru.calvovel.android.commons.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import ru.calvovel.android.design.compose.extensions.FontWeightSpan

const val MEDIUM_FONT_SIZE_SP = 12

fun SpannableStringBuilder.insertMobileOperator(
    name: String,
    color: Int,
    fontSize: Int,
    fontWeight: Int
) {
    // The spans are set on a fresh SpannableString holding only the name, so 0 to name.length
    // covers it whole. They are copied into the builder along with the text, and inserting at
    // length appends.
    insert(
        length,
        SpannableString(name)
            .apply {
                spanForegroundColor(name, color)
                spanAbsoluteSize(name, fontSize)
                spanFontWeight(name, fontWeight)
            }
    )
}

fun SpannableStringBuilder.insertWhiteSpace() {
    insert(length, " ")
}

fun SpannableStringBuilder.spanAbsoluteSize(text: String, fontSizeSp: Int) {
    // The true flag makes the size density-independent rather than raw pixels.
    this.setSpan(
        AbsoluteSizeSpan(fontSizeSp, true),
        0,
        text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun SpannableStringBuilder.spanBold(text: String) = this.setSpan(
    StyleSpan(Typeface.BOLD),
    0,
    text.length,
    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
)

/**
 * A start offset shifts the range, e.g. start 4 with a 3-character text spans 4 to 7.
 */
fun SpannableString.spanFontWeight(text: String, weight: Int, start: Int = 0) = this.setSpan(
    FontWeightSpan(weight),
    start,
    start + text.length,
    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
)

fun SpannableStringBuilder.spanForegroundColor(text: String, @ColorInt color: Int, start: Int = 0) =
    this.setSpan(
        ForegroundColorSpan(color),
        start,
        start + text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

fun SpannableString.spanTypeFace(text: String, typeface: Int) = this.setSpan(
    StyleSpan(typeface),
    0,
    text.length,
    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
)

fun SpannableString.spanAbsoluteSize(text: String, fontSizeSp: Int) {
    this.setSpan(
        AbsoluteSizeSpan(fontSizeSp, true),
        0,
        text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun SpannableStringBuilder.spanFontWeight(text: String, weight: Int) = this.setSpan(
    FontWeightSpan(weight),
    0,
    text.length,
    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
)

fun SpannableString.spanForegroundColor(text: String, @ColorInt color: Int) = this.setSpan(
    ForegroundColorSpan(color),
    0,
    text.length,
    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
)
