package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.text.AnnotatedString
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Which of b to e are read and what they must hold depends on a; a 0 is the wheel-scroll animation
 * step and any other value is the text-range transform.
 */
class WheelScrollOrTextRangeFunction(
    @JvmField val b: Serializable?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                val consumed = b as Ref.FloatRef
                val logic = c as MouseWheelScrollingLogic
                val nestedScrollScope = d as NestedScrollScope
                val callback = e as (Float) -> Boolean
                val scope = p1 as AnimationScope<*, *>
                // The animation value is the total target so far, so subtracting what is already
                // applied gives the step. For example, value 30 with 20 consumed scrolls by 10.
                val delta = (scope.value as Number).toFloat() - consumed.element
                // Deltas too small to matter are not scrolled but still reach the callback below.
                if (!isLowScrollingDelta(delta)) {
                    val scrollingLogic = logic.scrollingLogicOf()
                    // The delta is reversed going in and the result reversed coming back, so
                    // consumedByScroll is in the same direction as delta.
                    val consumedByScroll = with(scrollingLogic) {
                        (
                            nestedScrollScope.scrollBy(
                                delta.reverseIfNeeded().toOffset(),
                                NestedScrollSource.UserInput,
                            )
                        ).reverseIfNeeded().toFloat()
                    }
                    // Stop animating once the scroll no longer takes the whole delta
                    if (!isLowScrollingDelta(delta - consumedByScroll)) {
                        scope.cancelAnimation()
                        return Unit
                    }
                    // Consumed is advanced only after a full scroll, keeping it equal to what was
                    // actually applied.
                    consumed.element += delta
                }
                if (callback(consumed.element)) {
                    scope.cancelAnimation()
                }
                Unit
            }
            else -> {
                val result = b as Ref.ObjectRef<String>
                val transform = c as Function3<String, Int, Int, String>
                val text = d as AnnotatedString
                val offsets = e as MutableMap<Int, Int>
                val range = p1 as List<*>
                // The range is a two-element list of start and end; fewer elements throw.
                val start = (range[0] as Number).toInt()
                val end = (range[1] as Number).toInt()
                result.element = result.element + transform(text.text, start, end)
                // Maps each range end to the output length after it is appended. For example,
                // after "ab" then "cde", the second end maps to 5.
                offsets.put(end, result.element.length)
            }
        }
    }
}

/** Deltas below half a pixel (or NaN) are too small to scroll (the library's private check). */
private fun isLowScrollingDelta(delta: Float): Boolean = delta.isNaN() || kotlin.math.abs(delta) < 0.5f

/** The wheel logic's ScrollingLogic (a protected getter of NonTouchScrollingLogic). */
private fun MouseWheelScrollingLogic.scrollingLogicOf(): ScrollingLogic =
    NonTouchScrollingLogic::class.java.getDeclaredMethod("getScrollingLogic")
        .apply { isAccessible = true }
        .invoke(this) as ScrollingLogic
