/*
 * Folds the value from sumOrNull into the shared accumulator and publishes the resulting
 * single-axis delta and a scrolling flag through Ref holders. Callers read those holders, since
 * the return value only reports whether work happened.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.ComposeFoundationFlags
import kotlin.jvm.internal.Ref

// Merges pending wheel deltas into the running target; returns whether any were pending.
internal class MouseWheelScrollStep(
    val logic: MouseWheelScrollingLogic,
    val accumulator: Ref.ObjectRef<MouseWheelScrollingLogic.a_2>,
    val singleAxisDelta: Ref.FloatRef,
    val scrollingLogic: ScrollingLogic,
    val isScrolling: Ref.BooleanRef,
) : Function1<Float, Boolean> {
    override fun invoke(scrollScaleFactor: Float): Boolean {
        val direction = logic.sumOrNull(logic.e)
        if (direction != null) {
            logic.d(direction)
            accumulator.element = accumulator.element.a(direction)
            val accumulated = accumulator.element.a_5
            // The flag chooses angle-based single-axis reduction over a plain toFloat conversion;
            // both paths call reverseIfNeeded first.
            val acceptableDelta = if (ComposeFoundationFlags.isMouseWheel1DAxisLockingEnabled) {
                with(scrollingLogic) {
                    accumulated.reverseIfNeeded().toSingleAxisDeltaFromAngle()
                }
            } else {
                with(scrollingLogic) {
                    accumulated.reverseIfNeeded().toFloat()
                }
            }
            singleAxisDelta.element = acceptableDelta
            // The delta is tested after subtracting the scale factor, so a delta equal to the
            // factor is tested as zero.
            isScrolling.element = !isLowScrollingDelta(acceptableDelta - scrollScaleFactor)
        }
        // When nothing was pending, every Ref keeps its previous value.
        return direction != null
    }
}
