/*
 * Shows a full-size image on a black background when a URL is given, and any tap on the image
 * calls the close callback.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

val backgroundColor = Color.Black

@Composable
fun ImagePreviewDialog(
    url: String,
    closeClickListener: () -> Unit
) {
    // An empty URL renders nothing, so this composable needs no separate visibility flag.
    if (url.isNotEmpty()) {
        Box(
            Modifier
                .background(backgroundColor)
        ) {
            // The click handler sits on the image's outer modifier, which fills the available
            // space.
            FeedbackImageComponent.showImage(
                url, modifier = Modifier
                    .fillMaxSize()
                    .noRippleClickable(closeClickListener),
                imageModifier = Modifier.fillMaxSize()
            )
        }
    }
}
