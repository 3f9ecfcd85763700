package androidx.compose.material3

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class RailSnapOrSliderRestoreLambda(
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (selector) {
            0 -> {
                val scope = first as CoroutineScope
                val animatable = second as Animatable<*, *>
                val target = input as Float
                val railOverride = DefaultModalWideNavigationRailOverride
                // Starts the animation in a new coroutine and returns at once. Each call launches
                // its own coroutine toward the given target.
                scope.launch(
                    block = { (animatable as Animatable<Float, *>).snapTo(target) },
                )
            }
            1 -> {
                val onValueChangeFinished = first as Function0<Unit>
                val valueRange = second as ClosedFloatingPointRange<Float>
                val list = input as List<*>
                // The saved list holds the value at 0 and the step count at 1. The finish callback
                // and range are not saved and come from the captured values.
                return SliderState(list[0] as Float, list[1] as Int, onValueChangeFinished, valueRange)
            }
            else -> {
                val description = first as String
                val state = second as MutableState<*>
                val receiver = input as SemanticsPropertyReceiver
                val railValue = Class.forName("androidx.compose.material3.WideNavigationRailKt")
                // Sets the spoken label first, then a click action built from the captured state.
                receiver.contentDescription = description
                receiver.onClick(action = ModalRailScrimClickAction(0, state))
            }
        }
        return Unit
    }
}

// The modal rail scrim's semantics click (library WideNavigationRail Scrim): marks the state true and reports the click
// handled.
private class ModalRailScrimClickAction(
    @JvmField val selector: Int,
    @JvmField val state: MutableState<*>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Boolean>).value = true
        return true
    }
}
