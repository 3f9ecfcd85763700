/*
 * Acts as a one-argument function with two unrelated jobs, chosen by mode, and reads primary and
 * secondary as different types in each mode. Mode 0 is the content-drawing block registered by
 * CursorHandleOrBookmarksFunction1. It draws the content, then draws the handle image shifted
 * right by offset, rotated 45 degrees and tinted by the optional color filter. Any other mode
 * configures the anchors of a modal bottom sheet, with offset as the full height at which the
 * sheet is hidden.
 */
package androidx.compose.foundation.text

import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntSize

import kotlin.math.max

/**
 * Depending on [mode], draws the rotated cursor handle image over the content (0) or sets up
 * the anchors of a modal bottom sheet.
 */
class RotatedHandleOrSheetAnchorsFunction1(val offset: Float, val primary: Any?, val secondary: Any?, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val image = primary as ImageBitmap
                val colorFilter = secondary as ColorFilter?
                val scope = p1 as ContentDrawScope
                // The content is drawn first so the handle lies on top of it.
                scope.drawContent()

                val drawContext = scope.drawContext
                val previousSize = drawContext.size
                // Saving the canvas keeps the translate and rotate below confined to the handle
                // image.
                drawContext.canvas.save()
                try {
                    val transform = drawContext.transform
                    transform.translate(offset, 0f)
                    // The rotation pivots on the translated origin, the point offset pixels right
                    // of the left edge.
                    transform.rotate(45f, Offset.Zero)

                    scope.drawImage(
                    image = image,
                    topLeft = Offset.Zero,
                    colorFilter = colorFilter
                    )
                } finally {
                    // restores the canvas and the size saved above
                    drawContext.canvas.restore()
                    drawContext.size = previousSize
                }
                Unit
            }
            else -> {
                val bottomSheetState = primary as ModalBottomSheetState
                val layoutSize = secondary as IntSize
                val anchors = p1 as DraggableAnchorsConfig<ModalBottomSheetValue>
                with(anchors) {
                    // Hidden is anchored at offset, the full height given to this block.
                    ModalBottomSheetValue.Hidden at offset
                    val middleAnchor = offset / 2f
                    // HalfExpanded is added only if half-expansion is allowed and the sheet is
                    // taller than half of offset. With offset 2000 the middle anchor is 1000: a
                    // sheet of height 1200 gets the anchor, and one of height 800 does not.
                    if (!bottomSheetState.isSkipHalfExpanded && layoutSize.height > middleAnchor) {
                        ModalBottomSheetValue.HalfExpanded at middleAnchor
                    }
                    // No Expanded anchor is added while the sheet's measured height is 0.
                    if (layoutSize.height != 0) {
                        // Expanded puts the sheet's top where the whole sheet is visible, clamped
                        // at 0. With offset 2000, a height of 1200 gives 800 and a height of 2500
                        // gives 0.
                        ModalBottomSheetValue.Expanded at max(0f, offset - layoutSize.height)
                    }
                }
                Unit
            }
        }
    }
}
