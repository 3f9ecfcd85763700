package ru.calvovel.android.ui.views.review

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import org.xml.sax.XMLReader
import ru.calvovel.android.reviews.data.ReviewMainInfo

private const val SPOILER_TAG = "spoiler"

/**
 * Review text as HTML for [Html.fromHtml]: line breaks become <br> and the [spoiler]...[/spoiler]
 * markup becomes <spoiler> tags for [ReviewTagHandler]. Null text gives an empty string.
 */
fun processReviewText(text: String?): String {
    if (text == null) return ""
    return text
        .replace("[$SPOILER_TAG]", "<$SPOILER_TAG>", ignoreCase = true)
        .replace("[/$SPOILER_TAG]", "</$SPOILER_TAG>", ignoreCase = true)
        .replace("\r\n", "<br>")
        .replace("\n", "<br>")
}

/**
 * Covers each <spoiler> part of the review with [spoilerColor] (text and background) unless the
 * user has opened it: spoilers are numbered from 0 in text order and matched against
 * [ReviewMainInfo.openedSpoilerPositions].
 */
class ReviewTagHandler(
    private val spoilerColor: Int,
    private val review: ReviewMainInfo
) : Html.TagHandler {
    private var spoilerStart = -1
    private var spoilerPosition = 0

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        if (!tag.equals(SPOILER_TAG, ignoreCase = true)) return
        if (opening) {
            spoilerStart = output.length
            return
        }
        val start = spoilerStart
        val end = output.length
        val position = spoilerPosition++
        spoilerStart = -1
        if (start < 0 || start >= end || position in review.openedSpoilerPositions) return
        output.setSpan(BackgroundColorSpan(spoilerColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        output.setSpan(ForegroundColorSpan(spoilerColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
