package androidx.compose.material3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callback that starts the clock text animation in scope [a] and reports the event as handled.
 */
internal class bp(
    @JvmField val a: CoroutineScope,
    @JvmField val b: AnalogTimePickerState,
    @JvmField val c: Float,
    @JvmField val d: Boolean,
    @JvmField val e: MutableState<Offset>,
    @JvmField val f: MutableState<TextStyle>
) : () -> Boolean {
    override fun invoke(): Boolean {
        // The clock text animation runs in the suspend lambda generated for ClockText.
        @Suppress("UNCHECKED_CAST")
        val block = `TimePickerKt$ClockText$2$1$1$1`(b, c, d, e, f, null) as suspend CoroutineScope.() -> Unit
        // Launching keeps the animation off the caller's frame, so the call returns at once.
        a.launch(block = block)
        // The result is always true, whatever the launch does.
        return true
    }
}
