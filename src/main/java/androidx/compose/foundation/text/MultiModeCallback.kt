/*
 * Runs one of three callbacks chosen by timeScale: rewriting a span style in an annotated string,
 * applying an animated delta to a top app bar's height offset, and summing three float states into
 * a horizontal offset. Refs passed to the constructor carry state between successive calls.
 */
package androidx.compose.foundation.text

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class MultiModeCallback(
    val area: Any,
    val startPoint: Any,
    val numRepeat: Any,
    val timeScale: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (timeScale) {
        0 -> {
            area as Ref.BooleanRef
            startPoint as AnnotatedString.Range<*>
            numRepeat as SpanStyle?
            p1 as AnnotatedString.Range<*>
            // Replace the span style of the range following a match with the given style
            val range = if (area.element &&
                p1.item is SpanStyle &&
                p1.start == startPoint.start &&
                p1.end == startPoint.end
            ) {
                AnnotatedString.Range(
                    numRepeat ?: SpanStyle(),
                    p1.start,
                    p1.end
                )
            } else {
                p1
            }
            // The flag is set after the range is chosen, so it tells the next call whether the
            // range just seen equalled startPoint.
            area.element = (startPoint == p1)
            range
        }
        1 -> {
            area as Ref.FloatRef
            startPoint as TopAppBarState
            numRepeat as Ref.FloatRef
            p1 as AnimationScope<Float, AnimationVector1D>
            // area holds the previous animated value, so this is the per-frame delta; a value
            // moving from 10 to 25 gives 15.
            val numRepeat2 = p1.value - area.element
            val previousHeightOffset = startPoint.heightOffset
            startPoint.heightOffset += numRepeat2
            area.element = p1.value
            numRepeat.element = p1.velocity
            // Stop when the offset could not absorb the animated delta
            if (Math.abs(numRepeat2 - Math.abs(previousHeightOffset - startPoint.heightOffset)) > 0.5f) {
                p1.cancelAnimation()
            }
            Unit
        }
        else -> {
            area as MutableState<Float>
            startPoint as State<Float>
            numRepeat as State<Float>
            val f = area.value + startPoint.value
            // For 1.2 + 2.0 + 0.4, the sum 3.6 rounds to x = 4; y is always 0.
            IntOffset(
                x = f.plus(numRepeat.value).roundToInt(),
                y = 0
            )
        }
    }
}
