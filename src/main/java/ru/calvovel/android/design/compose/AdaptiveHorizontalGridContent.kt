/*
 * Supplies the body of a BoxWithConstraints. It reads the width the box allows and passes it,
 * along with spacing, padding, direction and item data, to AdaptiveHorizontalGridMeasure, which
 * lays the items out in a SubcomposeLayout that scrolls horizontally through the given
 * ScrollState. The measure policy is cached and is rebuilt only when one of these inputs changes.
 */
package ru.calvovel.android.design.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class AdaptiveHorizontalGridContent(
    private val scrollState: ScrollState,
    private val horizontalSpacing: Dp,
    private val verticalSpacing: Dp,
    private val contentPadding: PaddingValues,
    private val layoutDirection: LayoutDirection,
    private val itemCount: Int,
    private val itemContent: @Composable (Int) -> Unit
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // This is read here, outside the scroll modifier, because horizontalScroll measures its
        // child with an unbounded max width. This value is what decides how many items fit in a
        // row.
        val maxWidth = scope.constraints.maxWidth

        // The scroll state is not a key because the measure policy never uses it. A new
        // itemContent lambda instance rebuilds the policy.
        val measurePolicy = remember(
            horizontalSpacing,
            verticalSpacing,
            contentPadding,
            layoutDirection,
            maxWidth,
            itemCount,
            itemContent
        ) {
            AdaptiveHorizontalGridMeasure(
                horizontalSpacing = horizontalSpacing,
                verticalSpacing = verticalSpacing,
                contentPadding = contentPadding,
                layoutDirection = layoutDirection,
                maxWidth = maxWidth,
                itemCount = itemCount,
                itemContent = itemContent
            )
        }

        SubcomposeLayout(
            modifier = Modifier.horizontalScroll(
                state = scrollState
            ),
            measurePolicy = measurePolicy
        )
    }
}
