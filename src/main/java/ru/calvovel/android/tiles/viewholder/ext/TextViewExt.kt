/*
 * Turns link texts inside a TextView's current text into clickable spans that pass each link's
 * event to its listener, then installs LinkMovementMethod so the spans receive taps.
 */
package ru.calvovel.android.tiles.viewholder.ext

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Highlights certain words in a text and handles click events
 *
 * Order is important: each link is searched for after the position of the previous one
 */
fun TextView.makeLinks(vararg linkData: Pair<Link, LinkListener>) {
    val text = this.text
    // Null or empty text leaves the view untouched, including its movement method.
    if (text == null || text.isEmpty()) {
        return
    }
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (linkDatum in linkData) {
        val clickableSpan = linkDatum.first

        val linkListener = linkDatum.second
        val clickableSpannable = object : ClickableSpan() {
            override fun onClick(view: View) {
                linkListener.onClick(clickableSpan.linkEvent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = clickableSpan.color ?: ds.linkColor
                ds.isUnderlineText = clickableSpan.underline
            }
        }
        // Each search starts one past the previous match, so two "more" links in "more and more"
        // land at 0 and 9; a link that is not found resets the index to -1.
        startIndexOfLink = this.text.toString().indexOf(linkDatum.first.text, startIndexOfLink+1)
        if (startIndexOfLink > -1) {
            spannableString.setSpan(
                clickableSpannable,
                startIndexOfLink,
                startIndexOfLink + clickableSpan.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString)
}
