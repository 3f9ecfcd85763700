/*
 * Draws a vertically centered row behind caller content, with a rounded fill and a 2 dp border
 * whose colors and corner radius come from the feedback config in the composition. The fill color
 * follows isSelected, and the configured border color is used only when the flag state value is
 * true.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun FeedbackOptionsItemBackground(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    val config = LocalFeedbackConfig.current
    val a11yEnabled = LocalFlagState.current.value
    // Selected and unselected items differ only in fill color; every other style value is shared.
    val backgroundColor = if (isSelected) {
        config.selectedItemColor().toColor()
    } else {
        config.itemColor().toColor()
    }
    val borderColor = if (a11yEnabled) {
        config.itemBorderColor().toColor()
    } else {
        Color.Unspecified
    }
    // The same cornerStyle radius goes to both the background and the border, so the fill and the
    // outline follow one shape.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .backgroundRounded(
                radius = config.cornerStyle().radius(),
                backgroundColor = backgroundColor,
            )
            .border(
                radius = config.cornerStyle().radius(),
                width = 2.dp,
                color = borderColor,
            ),
        content = content,
    )
}
