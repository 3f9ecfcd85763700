/*
 * Works like the action dispatcher in the same package: one function type whose branch number
 * selects among unrelated bodies, with the two captured values and the argument cast for each
 * body. The bodies apply animated transform frames, snap and apply a range slider's end value,
 * forward review clicks, fill a lazy list, insert a database row, and pass on a brightness value.
 * Only the slider body returns a Boolean, which reports whether the end value moved; the others
 * return Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.util.lerp
import androidx.sqlite.SQLiteConnection
import io.CommentsItemKeyFunction
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import ru.calvovel.android.solnovio.ui.SolnoVioCallbacks
import ru.calvovel.android.solnovio.ui.SolnoVioUiState
import ru.calvovel.android.solnovio.ui.layout.ChapterTitleItem
import ru.calvovel.android.solnovio.ui.layout.CommentsCountItem
import ru.calvovel.android.solnovio.ui.layout.`ComposableSingletons$SolnoVioDataLayoutKt`
import ru.calvovel.android.solnovio.ui.layout.ReviewItemContent
import ru.calvovel.android.core.db.room.readreport.ReadReportDao_Impl
import ru.calvovel.android.core.models.room.ReadReportDbEntity
import ru.calvovel.android.reader.readernew.ui.components.brightness.BrightnessOverlayController
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.FollowReviewAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.FollowReviewViewHolder

/**
 * Branches 0 to 4 select their own bodies, and any other number runs the brightness body.
 */
class BranchValueFunction(
    val branch: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (branch) {
            0 -> {
                val first = first as Ref.ObjectRef<l_2>
                val second = second as TransformScope
                val value = value as AnimationScope<l_2, *>
                // Changes are measured against the previously stored frame, so each call applies
                // only what changed since the last one. If the stored a is 2 and the new a is 3,
                // the ratio passed is 1.5; a stored a of 0 gives 1, so there is no division by
                // zero.
                val zoomAsRatio =
                    if (first.element.a == 0f) 1f else value.value.a / first.element.a
                val rotationChange = value.value.c - first.element.c
                second.transformBy(
                    zoomAsRatio,
                    value.value.b - first.element.b,
                    rotationChange
                )
                // Storing the current frame is required; without it, the next call would apply the
                // whole change again from the older frame.
                first.element = value.value
                Unit
            }

            1 -> {
                val first = first as ClosedFloatingPointRange<Float>
                val second = second as RangeSliderState
                val value = value as Float
                // The raw value is first clamped to the slider range, then snapped to a tick when
                // endSteps is positive.
                var coerced = value.coerceIn(first.start, first.endInclusive)
                // Snap the new end value to the nearest step tick.
                if (second.endSteps > 0) {
                    val lastTick = second.endSteps + 1
                    if (lastTick >= 0) {
                        var minDistance = Float.MAX_VALUE
                        var snapped = coerced
                        var tick = 0
                        while (true) {
                            val tickValue = lerp(
                                first.start,
                                first.endInclusive,
                                tick.toFloat() / (second.endSteps + 1)
                            )
                            val distance = tickValue - coerced
                            // Because the test is <=, a value exactly between two ticks snaps to
                            // the higher one. For range 0 to 10 and endSteps 1 the ticks are 0, 5
                            // and 10, so 7 snaps to 5 and 7.5 snaps to 10.
                            if (abs(distance) <= minDistance) {
                                minDistance = abs(distance)
                                snapped = tickValue
                            }
                            if (tick == lastTick) {
                                coerced = snapped
                                break
                            }
                            tick++
                        }
                    }
                }
                if (coerced != second.activeRangeEnd) {
                    val newRange = SliderRange(second.activeRangeStart, coerced)
                    if (newRange != SliderRange(second.activeRangeStart, second.activeRangeEnd)) {
                        // An onValueChange callback takes precedence; only when it is null does
                        // the state write its own start and end.
                        if (second.onValueChange != null) {
                            second.onValueChange?.invoke(newRange)
                        } else {
                            second.activeRangeStart = newRange.start
                            second.activeRangeEnd = newRange.endInclusive
                        }
                    }
                    // onValueChangeFinished runs whenever the end value moved, whichever path
                    // applied the change.
                    second.onValueChangeFinished?.invoke()
                    true
                } else {
                    false
                }
            }

            2 -> {
                val first = first as FollowReviewViewHolder
                val second = second as FollowReviewAdapterItem
                val value = value as Int
                // The call argument is passed to the click callback together with the item's
                // artId.
                first.onReviewClick.invoke(
                    second.followReviewData.artId,
                    value
                )
                Unit
            }

            3 -> {
                val first = first as SolnoVioUiState.SolnoVioData
                val second = second as SolnoVioCallbacks
                val value = value as LazyListScope
                val singletons = `ComposableSingletons$SolnoVioDataLayoutKt`
                // Items are added in display order: chapter title, a fixed item, comment count,
                // another fixed item, one row per comment, and a trailing fixed item. An empty
                // comment list still produces the five other items.
                value.item(
                    content = composableLambdaInstance(-1149411228, true, ChapterTitleItem(first, second))
                        as @Composable LazyItemScope.() -> Unit
                )
                value.item(content = singletons.`lambda$1600693915`)
                value.item(
                    content = composableLambdaInstance(-1468607588, true, CommentsCountItem(first, 0))
                        as @Composable LazyItemScope.() -> Unit
                )
                value.item(content = singletons.`lambda$-242941795`)
                // Comment rows are keyed through the key function, so rows keep their identity
                // when the list changes; the row count is read from comments.size when the list is
                // built.
                value.items(
                    count = first.comments.size,
                    key = CommentsItemKeyFunction(first, 4) as (Int) -> Any,
                    itemContent = composableLambdaInstance(-1877739091, true, ReviewItemContent(first, second))
                        as @Composable LazyItemScope.(Int) -> Unit
                )
                value.item(content = singletons.`lambda$982723998`)
                Unit
            }

            4 -> {
                val first = first as ReadReportDao_Impl
                val second = second as ReadReportDbEntity
                val value = value as SQLiteConnection
                // The entity is written on the connection the caller passes, through the DAO's
                // insert adapter.
                first.insertAdapter.insert(value, second)
                Unit
            }

            else -> {
                val first = first as Function1<Int, Unit>
                val second = second as BrightnessOverlayController
                val value = value as Int
                // The callback receives the value before the overlay is shown with it.
                first.invoke(value)
                second.show(value)
                Unit
            }
        }
    }
}
