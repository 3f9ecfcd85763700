/*
 * Puts text on a TextView and swaps every URLSpan in it for a clickable span with the accent color
 * and no underline. Every click ignores the span's own URL and passes the single url argument to
 * onLinkClick.
 */
package ru.calvovel.android.subscription.ui.ext

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.google.android.material.color.MaterialColors

fun TextView.applyTextWithLinks(
    source: CharSequence,
    url: String,
    onLinkClick: (String) -> Unit,
) {
    val spannable = SpannableStringBuilder(source)

    // getSpans returns an array first, so removing and adding spans inside the loop does not
    // disturb the loop.
    spannable.getSpans(0, spannable.length, URLSpan::class.java)
        .forEach { original ->
            val start = spannable.getSpanStart(original)
            val end = spannable.getSpanEnd(original)
            // Range and flags are read before removeSpan, because it clears them. The new span
            // then keeps the same range and flags.
            val flags = spannable.getSpanFlags(original)

            val custom = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // For example, two links in the source both call onLinkClick with the same
                    // url.
                    onLinkClick(url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The color is looked up from the theme attribute on the TextView each time
                    // the span is drawn.
                    ds.color = MaterialColors.getColor(
                        this@applyTextWithLinks,
                        ru.calvovel.android.design.R.attr.colorAccentBlueContent
                    )
                    ds.isUnderlineText = false
                }
            }

            spannable.removeSpan(original)
            spannable.setSpan(custom, start, end, flags)
        }

    text = spannable
    // Without this movement method, taps on the text do not reach ClickableSpan.onClick.
    movementMethod = LinkMovementMethod.getInstance()
}
