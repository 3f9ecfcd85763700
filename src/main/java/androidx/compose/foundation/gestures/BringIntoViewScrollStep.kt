package androidx.compose.foundation.gestures

import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.math.abs

internal class BringIntoViewScrollStep(
    private val node: ContentInViewNode,
    animationState: UpdatableAnimationState,
    private val job: Job,
    private val scrollScope: NestedScrollScope,
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        // The sign flips both the requested delta and the consumed amount, so the comparison below
        // is made in the same direction as value.
        val sign = if (node.q) 1f else -1f
        val delta = sign * value
        val logic = node.p
        val consumed = with(logic) {
            scrollScope.scrollBy(
                delta.toOffset().reverseIfNeeded(), source = NestedScrollSource.UserInput
            ).reverseIfNeeded()
        }
        val consumedFloat = sign * with(logic) { consumed.toFloat() }
        // Stop the animation once the scroll stops consuming the full delta.
        if (abs(consumedFloat) < abs(value)) {
            // For example, value 10 with 6 consumed cancels the job.
            this.job.cancel(
                message = "Scroll animation cancelled " +
                        "because scroll was not consumed ($consumedFloat < $value)"
            )
        }
    }
}

/** ContentInViewNode's private reverseDirection, by reflection. */
private val ContentInViewNode.q: Boolean
    get() = ContentInViewNode::class.java.getDeclaredField("reverseDirection").apply { isAccessible = true }.getBoolean(this)

/** ContentInViewNode's private scrollingLogic, by reflection. */
private val ContentInViewNode.p: ScrollingLogic
    get() = ContentInViewNode::class.java.getDeclaredField("scrollingLogic").apply { isAccessible = true }.get(this) as ScrollingLogic
