/*
 * Adds styled and plain text to the end of a SpannableStringBuilder.
 */
package ru.calvovel.android.bookcard.ext

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

fun SpannableStringBuilder.appendHighlighted(text: String, @ColorInt color: Int) {
    append(text)
    // After append, length minus text.length is where the new text starts: appending "cd" to "ab"
    // gives spans over 2..4. EXCLUSIVE_EXCLUSIVE keeps text added later at either edge, such as a
    // space, unstyled.
    setSpan(
        ForegroundColorSpan(color),
        length - text.length,
        length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setSpan(
        StyleSpan(Typeface.BOLD),
        length - text.length,
        length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun SpannableStringBuilder.insertNewLine() {
    insert(this.length, "\n")
}

fun SpannableStringBuilder.insertWhiteSpace() {
    insert(this.length, " ")
}
