/*
 * Selects one of several one-argument callbacks by kind, casting the captured payload and input
 * for that branch. The main branch consumes a pager scroll delta: it carries the fractional
 * remainder in the PagerState accumulator and clamps the whole-pixel step to the scroll range. It
 * then either shifts the last layout without remeasuring or falls back to a full remeasure, and
 * returns how much of the delta it consumed.
 */
package androidx.compose.foundation.layout

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.currentAbsoluteScrollOffset
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation3.runtime.EntryProviderScope
import app.compose.lambdas2.ComposeActionLambda
import kotlin.math.abs
import kotlin.math.roundToLong
import ru.calvovel.android.auth.presentation.start.ui.StartAuthCallbacks
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.subsciption.freeze.navigation.freezeSubscriptionNavGraph

/**
 * Single-argument callback whose behaviour is selected by [kind]; [payload] is the captured value.
 */
class ScrollCallbackDispatcher(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val content = payload as Function3<*, *, *, *>
            val state = input as FlowLayoutOverflowState
            composableLambdaInstance(494662780, true, ComposeActionLambda(2, state, content))
        }

        1 -> {
            val connection = payload as WindowInsetsNestedScrollConnection
            val animatable = input as Animatable<*, *>
            // Feeds the animation's current value into the connection as a Float, whatever its
            // numeric type.
            connection.adjustInsets((animatable.value as Number).toFloat())
            Unit
        }
        2 -> {
            val state = payload as PagerState
            val delta = input as Float
            val absolute = state.currentAbsoluteScrollOffset()
            val num: Float = delta
            state.accumulator += num
            val mathFloat = state.accumulator.roundToLong()
            // Only the rounded part is scrolled and the remainder stays for the next call:
            // accumulator 0.3 plus delta 1.4 gives 1.7, which rounds to 2 and leaves -0.3.
            state.accumulator -= mathFloat
            // Deltas below 0.0001 in magnitude skip the scroll and are returned unchanged.
            if (!(kotlin.math.abs(num) < 0.0001f)) {
                val targetOffset = absolute + mathFloat
                val coercedTarget = targetOffset.coerceIn(state.minScrollOffset, state.maxScrollOffset)
                // With absolute 100, a step of 2 and maxScrollOffset 101, the target 102 is
                // clamped to 101, so actualDelta is 1.
                val hasCoercedOffset = targetOffset != coercedTarget
                val actualDelta = coercedTarget - absolute
                state.previousPassDelta = actualDelta.toFloat()

                // Direction flags change only on real movement, so a clamped zero step keeps the
                // last direction.
                if (kotlin.math.abs(actualDelta) != 0L) {
                    state.isLastScrollForwardState.value = (state.previousPassDelta > 0f)
                    state.isLastScrollBackwardState.value = (state.previousPassDelta < 0f)
                }

                var scrolledResult = state.pagerLayoutInfoState.value
                    .copyWithScrollDeltaWithoutRemeasure(-actualDelta.toInt())
                if (scrolledResult != null) {
                    val approach = state.approachLayoutInfo
                    // When an approach layout exists, both it and the main layout must shift
                    // without remeasuring; if either copy fails, the code takes the remeasure
                    // path.
                    if (approach != null) {
                        val scrolledApproach = approach.copyWithScrollDeltaWithoutRemeasure(-actualDelta.toInt())
                        if (scrolledApproach != null) {
                            state.approachLayoutInfo = scrolledApproach
                        } else {
                            scrolledResult = null
                        }
                    }
                }
                if (scrolledResult != null) {
                    state.applyMeasureResult(scrolledResult, state.hasLookaheadOccurred, true)
                    state.placementScopeInvalidator.invalidateScope()
                    state.layoutWithoutMeasurement++
                } else {
                    state.scrollPosition.applyScrollDelta(actualDelta.toInt())
                    state.remeasurement?.forceRemeasure()
                    state.layoutWithMeasurement++
                }

                // A clamped scroll reports only the distance actually moved; otherwise the full
                // input delta counts as consumed, even though its fraction waits in the
                // accumulator.
                if (hasCoercedOffset) actualDelta.toFloat() else delta
            } else delta
        }

        3 -> {
            val navigator = payload as ComposeFeatureNavigator
            @Suppress("UNCHECKED_CAST")
            val featurePageContract = input as EntryProviderScope<androidx.navigation3.runtime.NavKey>
            featurePageContract.freezeSubscriptionNavGraph(navigator)
            Unit
        }

        else -> {
            val callbacks = payload as StartAuthCallbacks
            // Ignores its input and only forwards a continue click.
            callbacks.onContinueClick()
            Unit
        }
    }
}
