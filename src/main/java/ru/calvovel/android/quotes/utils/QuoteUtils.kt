package ru.calvovel.android.quotes.utils

import android.text.Html

/**
 * Converts HTML to styled text; returns an empty sequence when the input yields only line breaks.
 */
fun convertFromHtml(html: String): CharSequence {
    var result: CharSequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    // Drop the trailing line breaks that the HTML conversion leaves behind
    while (result.lastOrNull() == '\n') {
        // subSequence keeps the spans of a Spanned result, so styling survives the trimming.
        result = result.subSequence(0, result.length - 1)
    }
    return result
}
