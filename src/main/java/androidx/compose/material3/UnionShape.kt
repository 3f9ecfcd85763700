/*
 * Builds an outline that is the union of two shapes, with the end shape's path moved by the
 * current matrix before the union. Both shapes are asked for outlines at the same size, direction
 * and density, each outline kind is turned into a path, and the combined path is returned as a
 * generic outline. The three paths are fields reused across calls.
 */
package androidx.compose.material3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class UnionShape(
    val matrix: MutableState<Matrix>,
    val start: Shape,
    val end: Shape,
) : Shape {

    /**
     * Allocated once per shape instance instead of on each createOutline call.
     */
    val firstPath: Path = Path()
    val resultPath: Path = Path()
    val secondPath: Path = Path()

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Clearing first keeps contours from earlier calls from piling up in the reused paths.
        firstPath.reset()
        resultPath.reset()
        secondPath.reset()
        val firstOutline = start.createOutline(size, layoutDirection, density)
        val secondOutline = end.createOutline(size, layoutDirection, density)
        when (firstOutline) {
            is Outline.Generic -> firstPath.addPath(firstOutline.path)
            is Outline.Rounded -> firstPath.addRoundRect(firstOutline.roundRect)
            is Outline.Rectangle -> firstPath.addRect(firstOutline.rect)
        }
        when (secondOutline) {
            is Outline.Generic -> secondPath.addPath(secondOutline.path)
            is Outline.Rounded -> secondPath.addRoundRect(secondOutline.roundRect)
            is Outline.Rectangle -> secondPath.addRect(secondOutline.rect)
        }
        // Only the end shape is transformed; the start shape stays in its own coordinates.
        secondPath.transform(matrix.value)
        resultPath.op(firstPath, secondPath, PathOperation.Union)
        // The outline holds resultPath itself, so the next createOutline call on this shape
        // rewrites what it points to.
        return Outline.Generic(resultPath)
    }
}
