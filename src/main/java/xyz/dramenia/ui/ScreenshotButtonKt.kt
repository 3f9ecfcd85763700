/*
 * Composable screenshot button that takes a weighted share of its row and shows an icon and
 * caption on a rounded, colored background. It composes only when the feedback state has a
 * screenshot source, and taps are debounced by one second before the given action runs.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.ScreenshotButton(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    buttonCaption: String,
    actionClick: () -> Unit
) {
    // The button is only shown when a screenshot source is available
    LocalFeedbackState.current.screenshotSource?.let {
        val config = LocalFeedbackConfig.current
        // The wrapper lambda is remembered per actionClick, so debounceClick keeps receiving the
        // same instance across recompositions until the action changes.
        val onClick = remember(actionClick) { { actionClick() } }
        // With weight 1, this button splits the row equally with any sibling also weighted 1, and
        // the 1 dp horizontal padding leaves a small gap between neighbours.
        Box(
            modifier = modifier
                .weight(1f)
                .clip(RoundedCornerShape(6.dp))
                .padding(horizontal = 1.dp)
                .fillMaxSize()
                .debounceClick(1000L, onClick)
                .background(toComposeColor(config.screenshotButtonColor)),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(imageVector = imageVector, contentDescription = null)
                // The caption sits 10 dp after the icon and uses the shared button text color and
                // size from the config.
                FeedbackText(
                    buttonCaption,
                    Modifier.padding(start = 10.dp),
                    config.buttonTextColor,
                    config.buttonTextSize
                )
            }
        }
    }
}
