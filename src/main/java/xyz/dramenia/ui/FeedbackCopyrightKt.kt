package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

@Composable
fun FeedbackDialogCopyright() {
    val config = LocalFeedbackConfig.current
    val copyright = LocalCopyrightSettings.current
    val actions = LocalFeedbackActions.current
    // When the badge is hidden nothing is composed, so the 32 dp row takes no space at all.
    if (copyright.isShow) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(horizontal = 16.dp)
        ) {
            // The same 2 dp value insets both the tappable box and the image inside it, so the tap
            // area sits 2 dp in from the row's start.
            val iconPadding = 2f
            Box(
                modifier = Modifier
                    .padding(iconPadding.dp)
                    .clickable {
                        // Falls back to the default link when none is configured
                        actions.openUrl(
                            copyright.link ?: "https://feedback.example/?utm_campaign=default&utm_medium=app"
                        )
                    }
            ) {
                // Remote icon when a URL is set, otherwise the bundled logo
                copyright.icon?.url?.let { url ->
                    FeedbackImageComponent(
                        url,
                        null,
                        Modifier.size(30.dp).padding(iconPadding.dp),
                        null,
                        copyrightLogoPainter(config.copyrightColor),
                        null,
                        null,
                        ColorFilter.tint(toComposeColor(config.copyrightColor))
                    )
                } ?: Image(
                    painter = copyrightLogoPainter(config.copyrightColor),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp).padding(iconPadding.dp)
                )
            }
        }
    }
}
