/*
 * Shows a caption line styled and coloured from the current feedback config. It is padded 24dp on
 * each side and 16dp on top, with no bottom padding.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun ScreenshotMessage(text: String) {
    val config = LocalFeedbackConfig.current
    FeedbackText(
        text,
        Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
        config.captionTextStyle,
        config.textColor
    )
}
