/*
 * A layout callback that forwards each new layout's root-relative position and size to the host
 * dialog's touch event dispatcher.
 */
package xyz.dramenia.ui

import androidx.compose.ui.layout.positionInRoot

private class LayoutPositionCallback(
    private val host: ScreenshotTakeDialog
) : (androidx.compose.ui.layout.LayoutCoordinates) -> Unit {

    override fun invoke(layoutCoordinates: androidx.compose.ui.layout.LayoutCoordinates) {
        host.touchEventDispatcher.updateOffset(Pair(layoutCoordinates.positionInRoot(), layoutCoordinates.size))
    }
}
