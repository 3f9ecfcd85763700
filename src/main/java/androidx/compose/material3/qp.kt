package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

internal class qp(
    @JvmField val a: AnalogTimePickerState,
    @JvmField val b: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped as a whole group when the low two bits of changed equal 2 and
        // skipping is allowed.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1385767514,
                    changed,
                    -1,
                    "androidx.compose.material3.ClockFace.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TimePicker.kt:1639)"
                )
            }
            // ExtraHours has a fixed size, so every composition uses the same remembered slots in
            // the same order.
            val n: Int = ExtraHours.size
            for (i in 0 until n) {
                val hour: Int = ExtraHours[i]
                val indexChanged: Boolean = composer.changed(i)
                // The semantics block is remembered per index.
                var properties: Any? = composer.rememberedValue()
                // The block is rebuilt when i differs from the previous composition or when
                // nothing has been stored yet.
                if (indexChanged || properties === Composer.Empty) {
                    properties = pp(i)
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
            // This is checked again on its own, so the end event is emitted only while tracing is
            // active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
