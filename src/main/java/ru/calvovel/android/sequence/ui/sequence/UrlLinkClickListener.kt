/*
 * Link click listener that ignores the clicked annotation and passes the URL of its fixed URLSpan
 * to the callback.
 */
package ru.calvovel.android.sequence.ui.sequence

import android.text.style.URLSpan
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class UrlLinkClickListener(
    private val onUrlClick: (String) -> Unit,
    private val urlSpan: URLSpan
) : LinkInteractionListener {
    override fun onClick(it: LinkAnnotation) {
        onUrlClick(urlSpan.url)
    }
}
