/*
 * Composes the extra hour labels of a clock face. For each entry of ExtraHours it builds a
 * remembered semantics lambda that sets a traversal index, then calls the private ClockText
 * composable with that modifier, the state a and the flag b. When the composer allows skipping,
 * the whole loop is skipped and the earlier output is kept. Slot order matters: each iteration
 * first records its index with changed, then reads the remembered value stored right after it.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.collection.IntList

internal class ClockFaceExtraHoursContent(
    @JvmField val a: AnalogTimePickerState,
    @JvmField val b: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the low two bits of changed equal 2, which lets the composer skip;
        // the lowest bit is passed as the force flag.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1385767514,
                    changed,
                    -1,
                    "androidx.compose.material3.ClockFace.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TimePicker.kt:1639)"
                )
            }
            // The ExtraHours getter looks the field up on every access, so the size is read once
            // into n.
            val n: Int = ExtraHours.size
            for (i in 0 until n) {
                val hour: Int = ExtraHours[i]
                // Stores i in the slot table and reports whether it differs from the value stored
                // there in the previous composition.
                val indexChanged: Boolean = composer.changed(i)
                // The semantics block is remembered per index.
                var properties: Any? = composer.rememberedValue()
                // Builds a new semantics lambda on first composition, when the slot holds
                // Composer.Empty, or when the index changed; otherwise the previous one is reused,
                // so index 3 keeps its lambda setting 15f.
                if (indexChanged || properties === Composer.Empty) {
                    properties = ExtraHourTraversalSemantics(i)
                    composer.updateRememberedValue(properties)
                }
                @Suppress("UNCHECKED_CAST")
                c(
                    Modifier.semantics(properties = properties as SemanticsPropertyReceiver.() -> Unit),
                    a,
                    hour,
                    b,
                    composer,
                    0
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

// The library's private TimePickerKt.ExtraHours (12..23, the inner ring of the 24-hour clock), read from its file class.
private val ExtraHours: IntList
    get() = Class.forName("androidx.compose.material3.TimePickerKt").getDeclaredField("ExtraHours")
        .apply { isAccessible = true }.get(null) as IntList

// The extra hour's semantics: it is read after the twelve outer hours.
private class ExtraHourTraversalSemantics(@JvmField val index: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.traversalIndex = 12f + index
    }
}

// The library's private ClockText composable (TimePicker.kt), called through its file class.
private fun c(modifier: Modifier, state: AnalogTimePickerState, value: Int, autoSwitchToMinute: Boolean, composer: Composer, changed: Int) {
    Class.forName("androidx.compose.material3.TimePickerKt").getDeclaredMethod(
        "ClockText", Modifier::class.java, AnalogTimePickerState::class.java, Int::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Composer::class.java, Int::class.javaPrimitiveType,
    ).apply { isAccessible = true }.invoke(null, modifier, state, value, autoSwitchToMinute, composer, changed)
}
