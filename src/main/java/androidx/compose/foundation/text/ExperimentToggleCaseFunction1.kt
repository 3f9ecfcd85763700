/*
 * Routes one function object to one of seven single-argument behaviours chosen by kind, each
 * casting first, second and the argument to its own types. The branches turn a long press into a
 * text offset, drag a range slider's end with tick snapping, make two database calls, toggle an
 * experiment, seek the player while tracking an event, and build a serial descriptor with two
 * elements. The secondary constructor fixes kind at 4 and stores the experiment as first and the
 * callback as second, matching that branch's casts.
 */
package androidx.compose.foundation.text

import androidx.collection.ArrayMap
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderRange
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.util.lerp
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkSpecDao_Impl
import kotlin.math.abs
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import ru.calvovel.android.core.db.room.shelf.BookShelfDao_Impl
import ru.calvovel.android.core.db.room.shelf.BookShelfEntity
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel
import androidx.work.impl.model.fetchWorkProgress
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel

// Single-argument callback over two captured values, selected by [kind].
class ExperimentToggleCaseFunction1(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    // Callback that passes a copy of the experiment with the new value to [onCheckedChange].
    constructor(
        onCheckedChange: (RemoteConfigExperiment.BooleanExperiment) -> Unit,
        colorExperiment: RemoteConfigExperiment.BooleanExperiment
    ) : this(4, colorExperiment, onCheckedChange)

    /**
     * Any kind other than 0 through 5 is handled as the descriptor branch.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            val layoutResult = first as MutableState<TextLayoutResult?>
            val onLongClick = second as (Int) -> Unit
            val offset = it as Offset
            // Nothing happens while no layout result is stored; otherwise the pressed position
            // becomes a character offset for the callback.
            layoutResult.value?.let { onLongClick(it.getOffsetForPosition(offset)) }
            Unit
        }

        1 -> {
            val copy = first as ClosedFloatingPointRange<Float>
            val valueRange = second as RangeSliderState
            val value = it as Float
            // The value is first clamped into the captured range, so 1.3 on a range of 0..1
            // becomes 1.0.
            var closestTickValue = value.coerceIn(copy.start, copy.endInclusive)
            if (valueRange.endSteps > 0) {
                val lastTick = valueRange.endSteps + 1
                if (lastTick >= 0) {
                    // Snaps to the nearest tick; the initial distance bound is unbounded.
                    val target = closestTickValue
                    var minDistance = Float.MAX_VALUE
                    var nearestTick = target
                    // Ticks are spaced evenly at i/(endSteps+1) of the range: with endSteps 3 on
                    // 0..1 the ticks are 0, 0.25, 0.5, 0.75 and 1, and 0.6 snaps to 0.5. Because
                    // ties use <=, a value exactly halfway between two ticks snaps to the later
                    // one.
                    for (i in 0..lastTick) {
                        val tickValue =
                            lerp(
                                copy.start,
                                copy.endInclusive,
                                i.toFloat() / (valueRange.endSteps + 1),
                            )
                        val distance = abs(tickValue - target)
                        if (distance <= minDistance) {
                            minDistance = distance
                            nearestTick = tickValue
                        }
                    }
                    closestTickValue = nearestTick
                }
            }

            // The call returns false and changes nothing when the snapped value equals the current
            // end; otherwise it returns true.
            if (closestTickValue == valueRange.activeRangeEnd) {
                false
            } else {
                val newRange = SliderRange(valueRange.activeRangeStart, closestTickValue)
                if (newRange != SliderRange(
                        valueRange.activeRangeStart,
                        valueRange.activeRangeEnd
                    )
                ) {
                    // If an onValueChange callback is supplied, it receives the new range and the
                    // state is not written directly.
                    if (valueRange.onValueChange != null) {
                        valueRange.onValueChange?.invoke(newRange)
                    } else {
                        valueRange.activeRangeStart = newRange.start
                        valueRange.activeRangeEnd = newRange.endInclusive
                    }
                }
                // onValueChangeFinished runs after every accepted move of the end.
                valueRange.onValueChangeFinished?.invoke()
                true
            }
        }

        2 -> {
            val workSpecDao = first as WorkSpecDao_Impl
            val _connection = second as SQLiteConnection
            val arrayMapOutput = it as ArrayMap<String, MutableList<androidx.work.Data>>
            // The connection is captured while the map comes from the caller, and the branch
            // returns only Unit.
            workSpecDao.fetchWorkProgress(_connection, arrayMapOutput)
            Unit
        }

        3 -> {
            val bookShelfDao_Impl = first as BookShelfDao_Impl
            val shelf = second as BookShelfEntity
            val _connection = it as SQLiteConnection
            // Here the shelf is captured and the connection arrives as the argument, the reverse
            // of kind 2.
            bookShelfDao_Impl.insertBookShelf(_connection, shelf)
            Unit
        }

        4 -> {
            val colorExperiment = first as RemoteConfigExperiment.BooleanExperiment
            val onCheckedChange = second as (RemoteConfigExperiment.BooleanExperiment) -> Unit
            val it = it as Boolean
            // The stored experiment is left unchanged; the callback receives a copy whose value is
            // the new checked state.
            onCheckedChange(colorExperiment.copy(value = it))
        }

        5 -> {
            // PlayerScreen's (private) seekTo: seek, then track the scroll-over click.
            (first as PlayerXControlsViewModel).onSeekTo(
                it as Int,
            )
            (second as PlayerViewModel).trackPlayerEvent("player_click_scroll_over")
        }

        else -> {
            val firstSerializer = first as KSerializer<Any?>
            val secondSerializer = second as KSerializer<Any?>
            val it = it as ClassSerialDescriptorBuilder
            // The elements are declared in this order, so first and second get element indices 0
            // and 1.
            it.element("first", firstSerializer.descriptor)
            it.element("second", secondSerializer.descriptor)
        }
    }
}
