/*
 * A Function1 with two modes fixed by the constructor used. In selection mode it clamps stored x
 * and y into the buffer's transformed range and writes the result back, mapped to untransformed
 * coordinates, as the selection. In placement mode x and y are the available width and height, and
 * the placeable is centred in them.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextRange
import kotlin.math.roundToInt

/**
 * The constructor is private so kind is always set by a public constructor: 0 for selection, 1 for
 * placement.
 */
internal class SelectionOrPlacementLambda private constructor(val kind: Int, val x: Int, val y: Int, val target: Any) : Function1<Any?, Any?> {

    constructor(x: Int, y: Int, target: Placeable) : this(1, x, y, target)

    constructor(target: ImeEditCommandScope, x: Int, y: Int) : this(0, x, y, target)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = target as ImeEditCommandScope
                val buffer = p1 as TextFieldBuffer
                val transformedBounds = scope.mapToTransformed(
                    TextRange(0, buffer.length)
                )
                // Both ends are clamped into the transformed bounds; for bounds 0..5, x = -2 and y
                // = 9 give the range 0..5.
                val min = x.coerceAtLeast(transformedBounds.min)
                    .coerceAtMost(transformedBounds.max)
                val max =
                    y.coerceAtLeast(transformedBounds.min)
                        .coerceAtMost(transformedBounds.max)

                // The clamped range is mapped back before assignment because the buffer's
                // selection is kept in untransformed coordinates.
                buffer.selection = scope.mapFromTransformed(
                    TextRange(
                        min,
                        max
                    )
                )
                Unit
            }
            else -> {
                val placeable = target as Placeable
                val scope = p1 as Placeable.PlacementScope
                // Centers the placeable within the given width and height
                val left = ((x - placeable.width) / 2f).roundToInt()
                // For x = 101 and width 40, left is 30.5, rounded to 31; a placeable larger than
                // the space gets negative offsets.
                val top = ((y - placeable.height) / 2f).roundToInt()
                with(scope) {
                    placeable.place(left, top)
                }
                Unit
            }
        }
    }
}
