package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Drag indicator.
 *
 * @param color Color of the indicator
 * @param modifier Modifier applied to the indicator
 */
class DragIndicatorContent(
    private val color: Long,
    private val modifier: Modifier
) {

    @Composable
    fun Content() {
        // The color arrives as a Long and is converted to a Color.
        DragIndicator(modifier, Color(color.toULong()))
    }
}
