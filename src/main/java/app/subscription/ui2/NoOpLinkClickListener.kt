/*
 * Supplies a link interaction listener whose click handler ignores every link annotation.
 */
package app.subscription.ui2

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

internal class NoOpLinkClickListener : LinkInteractionListener {

    override fun onClick(it: LinkAnnotation) {
        // no-op
    }
}
