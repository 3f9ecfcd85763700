/*
 * Draws the screenshot preview on a black box. A panel list and a close button share the current
 * index and a panel-visibility flag, so a change made by one is seen by the other. An empty list
 * draws nothing.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private val backgroundColor: Color = Color.Black

@Composable
fun ScreenshotPreviewDialog(
    initialIndex: Int,
    screenshots: List<ImageData>,
    closeClickListener: () -> Unit
) {
    if (screenshots.isNotEmpty()) {
        // remember has no key, so the index is seeded from initialIndex once; a later initialIndex
        // is ignored while the dialog stays composed.
        val currentImage = remember {
            mutableIntStateOf(initialIndex)
        }
        // Panels start out visible.
        val toggleVisibilityState = remember {
            mutableStateOf(true)
        }
        Box(
            modifier = Modifier.background(color = backgroundColor)
        ) {
            FeedbackPreviewPanelList(
                currentImage,
                screenshots,
                toggleVisibilityState
            )
            ScreenshotPreviewCloseButton(
                positionState = currentImage,
                size = screenshots.size,
                panelVisibility = toggleVisibilityState,
                closeClickListener = closeClickListener
            )
        }
    }
}
