/*
 * Builds styled Android text: helpers wrap a string in a bold or clickable span, a list of
 * TextParts is joined into one SpannableString, and a string is split into TextParts with its http
 * links as Link parts. toTextPartsWithLink produces the list that toSpannableString consumes,
 * turning each Link into a ClickableSpan that passes its url to the callback.
 */
@file:JvmName("TextPartsKt")

package ru.calvovel.android.core.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt

fun boldSpan(text: CharSequence, startIndex: Int = 0, endIndex: Int = text.length) =
    SpannableString(text).apply {
        setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

fun clickableSpan(
    text: CharSequence,
    @ColorInt color: Int?,
    isUnderlineText: Boolean = true,
    startIndex: Int = 0,
    endIndex: Int = text.length,
    onClick: () -> Unit,
) = SpannableString(text).apply {
    setSpan(object : ClickableSpan() {
        override fun onClick(v: View) {
            onClick()
        }
        override fun updateDrawState(ds: TextPaint) {
            // super applies the default link color and underline first, so the flag and a non-null
            // color then override them; a null color keeps the default.
            super.updateDrawState(ds)
            ds.isUnderlineText = isUnderlineText
            color?.let { ds.color = color }
        }
    }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun List<TextParts>.toSpannableString() = SpannableString(
    SpannableStringBuilder().apply {
        this@toSpannableString.forEach { textPart ->
            val spannableString = when (textPart) {
                is TextParts.Text -> textPart.text
                is TextParts.Link -> textPart.run {
                    val startPosition = 0
                    // The span covers the whole link text, from index 0 to its length.
                    val stopPosition = startPosition + text.length
                    SpannableString(text).apply {
                        setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                onClick(url)
                            }

                            override fun updateDrawState(drawState: TextPaint) {
                                super.updateDrawState(drawState)
                                drawState.isUnderlineText = isUnderlineText
                                linkColorInt?.let { drawState.color = linkColorInt }
                            }
                        }, startPosition, stopPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                is TextParts.Bold -> boldSpan(textPart.text)
            }
            // Appending keeps each part's spans; the builder is then copied into a
            // SpannableString.
            append(spannableString)
        }
    }
)

// Разбивает строку на обычный текст и ссылки, начинающиеся с "http" и идущие до пробела
fun String.toTextPartsWithLink(
    linkColor: Int,
    isUnderlineText: Boolean = false,
    onClick: (url: String) -> Unit,
): List<TextParts> {
    // Ends the recursion on an empty or whitespace-only tail, so a trailing space adds no part.
    if (isBlank()) return listOf()

    // Text before the first "http"; with no "http" the empty default makes the whole string one
    // plain part.
    val indexOfLink = substringBefore("http", missingDelimiterValue = "")
    if (indexOfLink.isEmpty()) return listOf(TextParts.Text(this))

    val postLink = substring(startIndex = indexOfLink.length)
    val urlString = postLink.substringBefore(delimiter = ' ')
    return listOf(
        TextParts.Text(indexOfLink),
        TextParts.Link(
            linkColorInt = linkColor,
            text = urlString,
            url = urlString,
            onClick = onClick,
            isUnderlineText = isUnderlineText,
        ),
    ) + postLink.substring(urlString.length).toTextPartsWithLink(
        linkColor = linkColor,
        isUnderlineText = isUnderlineText,
        onClick = onClick,
    )
}
