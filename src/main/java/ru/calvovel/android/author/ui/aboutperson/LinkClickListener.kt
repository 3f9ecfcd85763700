/*
 * Adapts a plain callback to a link listener: every click runs the action, whichever annotation
 * was clicked.
 */
package ru.calvovel.android.author.ui.aboutperson

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

internal class LinkClickListener(private val action: () -> Unit): LinkInteractionListener {
    override fun onClick(it: LinkAnnotation) {
        action()
    }
}
