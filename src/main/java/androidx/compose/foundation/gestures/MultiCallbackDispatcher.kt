/*
 * Runs one of five callbacks selected by kind, using the captured values first and second together
 * with the call argument input. The branches apply one frame of a pan animation, move a range
 * slider's start thumb, set one state while clearing another, insert read reports through a
 * database connection, and declare a named Koin scope. Each branch casts to fixed types, so a
 * dispatcher whose kind does not match its captured values fails with a ClassCastException.
 */
package androidx.compose.foundation.gestures

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderRange
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.util.lerp
import androidx.sqlite.SQLiteConnection

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.coerceIn

import org.koin.core.module.Module
import org.koin.core.qualifier.named

import ru.calvovel.android.core.db.room.readreport.ReadReportDao_Impl

/**
 * Single callback object shared by several unrelated lambdas; [kind] selects
 * which one runs, [first] and [second] are the values it captured.
 */
class MultiCallbackDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            second as TransformScope
            input as AnimationScope<Offset, AnimationVector2D>
            val lastPosition = first as Ref.LongRef
            // Only the change since the previous frame is applied, and storing the packed position
            // afterwards makes the next frame a delta from this one; positions (0,0), (5,0), (8,0)
            // pan by 5 and then by 3.
            second.transformBy(panChange = input.value - Offset(lastPosition.element))
            lastPosition.element = input.value.packedValue
            Unit
        }
        1 -> {
            val valueRange = first as ClosedFloatingPointRange<Float>
            val overriddenState = second as RangeSliderState
            input as Float
            // Example: in the range 0..10, an input of 12 becomes 10 before any snapping.
            var newValue = input.coerceIn(
                minimumValue = valueRange.start,
                maximumValue = valueRange.endInclusive
            )
            if (overriddenState.startSteps > 0) {
                // Snap to the closest step; the search starts with the largest possible distance.
                var minDistance = Float.MAX_VALUE
                var closestStep = newValue
                // startSteps steps give startSteps+2 snap points, both ends included; 0..10 with
                // one step gives 0, 5 and 10, so 6.5 snaps to 5.
                for (i in 0..(overriddenState.startSteps + 1)) {
                    val step = lerp(
                        valueRange.start,
                        valueRange.endInclusive,
                        i.toFloat() / (overriddenState.startSteps + 1)
                    )
                    val stepDistance = (step - newValue)
                    // Using <= sends a tie to the higher point, so 7.5 in the example above snaps
                    // to 10.
                    if (abs(stepDistance) <= minDistance) {
                        minDistance = abs(stepDistance)
                        closestStep = step
                    }
                }
                newValue = closestStep
            }
            // Returns true when the start value moves and false otherwise; the end thumb is always
            // kept as it is.
            if (newValue != overriddenState.activeRangeStart) {
                val newRange = SliderRange(newValue, overriddenState.activeRangeEnd)
                if (newRange != SliderRange(
                        overriddenState.activeRangeStart,
                        overriddenState.activeRangeEnd
                    )
                ) {
                    // When onValueChange is supplied it receives the new range, and the state
                    // fields are not written here.
                    if (overriddenState.onValueChange != null) {
                        overriddenState.onValueChange?.invoke(newRange)
                    } else {
                        overriddenState.activeRangeStart = newRange.start
                        overriddenState.activeRangeEnd = newRange.endInclusive
                    }
                }
                // The finished callback runs after every accepted change of the start value.
                overriddenState.onValueChangeFinished?.invoke()
                true
            } else {
                false
            }
        }
        2 -> {
            val isCorruptedDb = first as MutableState<String?>
            val errorMessage = second as MutableState<Any?>
            input as String
            isCorruptedDb.value = input
            // The first state receives the input text and the second is reset to null in the same
            // call.
            errorMessage.value = null
            Unit
        }
        3 -> {
            // The element type is erased at this point.
            second as List<ru.calvovel.android.core.models.room.ReadReportDbEntity>
            input as SQLiteConnection
            first as ReadReportDao_Impl
            // The DAO performs the insert on the connection it is given; this branch only forwards
            // the list.
            first.insertReportList(input, second)
            Unit
        }
        else -> {
            val key = first as String
            val activity = second as AppCompatActivity
            (input as Module).scope(named(key), TaggedModuleLambda(6, key, activity) as org.koin.dsl.ScopeDSL.() -> Unit)
            Unit
        }
    }
}
