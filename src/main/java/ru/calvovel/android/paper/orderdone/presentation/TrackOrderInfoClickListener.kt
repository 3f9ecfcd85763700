/*
 * Forwards every link tap to the screen's track-order callback and ignores which annotation was
 * tapped.
 */
package ru.calvovel.android.paper.orderdone.presentation

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class TrackOrderInfoClickListener(private val callbacks: WelvoViaDoneCallbacks) : LinkInteractionListener {
    override fun onClick(it: LinkAnnotation) {
        callbacks.onTrackOrderInfoClicked()
    }
}
