package androidx.compose.material3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.animation.core.SnapSpec
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Callback that starts the clock text animation in scope [a] and reports the event as handled.
 */
internal class ClockTextTapCallback(
    @JvmField val a: CoroutineScope,
    @JvmField val b: AnalogTimePickerState,
    @JvmField val c: Float,
    @JvmField val d: Boolean,
    @JvmField val e: MutableState<Offset>,
    @JvmField val f: MutableState<IntOffset>
) : () -> Boolean {
    override fun invoke(): Boolean {
        // The clock text animation runs in the suspend lambda generated for ClockText.
        val block: suspend CoroutineScope.() -> Unit = { clockTextOnTap(b, e.value, c, d, f.value) }
        // Launching keeps the animation off the caller's frame, so the call returns at once.
        a.launch(block = block)
        // The result is always true, whatever the launch does.
        return true
    }
}

// The library's private TimePickerKt.onTap (reached through its access$ bridge), run with a SnapSpec as ClockText does.
private suspend fun clockTextOnTap(state: AnalogTimePickerState, center: Offset, maxDist: Float, autoSwitchToMinute: Boolean, parentCenter: IntOffset) {
    val onTap = Class.forName("androidx.compose.material3.TimePickerKt").methods.first { it.name == "access\$onTap-uYHVD98" }
    suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
        onTap.invoke(null, state, center.x, center.y, maxDist, autoSwitchToMinute, parentCenter.packedValue, SnapSpec<Float>(), cont)
    }
}
