package ru.calvovel.android.commons.extensions

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Method modifies TextView by adding clickable links. In case if the link for modification does not exist,
 * method will ignore processing of this link.
 *
 * @param linkData - pairs of link descriptions [link] and listeners that will invokes when [link] will click
 */
fun TextView.makeLinks(vararg linkData: Pair<Link, LinkListener>) {
    // Without text there is nothing to link, and the movement method is left unchanged.
    if (text.isNullOrEmpty()) return
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (data in linkData) {
        val link = data.first
        val listener = data.second

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                listener.onClick(link.linkEvent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = link.color ?: ds.linkColor
                ds.isUnderlineText = link.underline
            }
        }

        // Each search begins after the previous match, so links must be passed in the order they
        // appear; a link not found resets the position to -1 and the next search restarts from the
        // beginning.
        startIndexOfLink = text.toString().indexOf(link.text, startIndexOfLink + 1)
        if (startIndexOfLink > -1) {
            spannableString.setSpan(
                clickableSpan,
                startIndexOfLink,
                startIndexOfLink + link.text.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    // LinkMovementMethod is required for ClickableSpan taps to be delivered.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.text = spannableString
}
