/*
 * Wraps caller content in a Material 3 ElevatedCard that takes only the given modifier; the shape,
 * tail, color, height and brush parameters are accepted but not passed to the card.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
inline fun BubbleContainer(
    modifier: Modifier = Modifier,
    shape: Shape,
    tailFirstPosition: BubbleTailPosition = BubbleTailPosition.TopStart,
    tailSecondPosition: BubbleTailPosition = BubbleTailPosition.TopEnd,
    roundedEdge: Boolean = true,
    containerColor: Color,
    ttlHeight: Dp = 24.dp,
    brush: Brush? = null,
    noinline content: @Composable ColumnScope.() -> Unit
) {
    // The content lambda is noinline because it is called from inside ElevatedCard's own content
    // lambda, which is not inlined.
    ElevatedCard(modifier = modifier) {
        // Runs in the card's ColumnScope, so the caller's children stack vertically.
        content()
    }
}
