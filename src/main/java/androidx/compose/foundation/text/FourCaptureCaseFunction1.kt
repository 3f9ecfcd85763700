/*
 * Runs one of two disposable-effect bodies, chosen by the integer a, and casts the captured b to e
 * and the DisposableEffectScope argument to the types that branch expects. Branch 0 restarts text
 * input for a focused legacy text field. Any other value reports a swipeable state's current value
 * when it differs from b.
 */
package androidx.compose.foundation.text

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService

class FourCaptureCaseFunction1(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> {
                val state = b as LegacyTextFieldState
                val textInputService = c as TextInputService?
                val value = d as TextFieldValue
                val imeOptions = e as ImeOptions
                val scope = p1 as DisposableEffectScope
                // Input restarts only when a service exists and the field has focus, and the
                // returned session replaces state.inputSession.
                if (textInputService != null && state.hasFocus) {
                    state.inputSession = TextFieldDelegate.restartInput(
                        textInputService,
                        value,
                        state.processor,
                        imeOptions,
                        state.onValueChange,
                        state.onImeActionPerformed,
                    )
                }
                // Both branches return an empty dispose block, so leaving the effect undoes
                // nothing.
                return scope.onDispose { }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val swipeableState = c as SwipeableState<Any>
                @Suppress("UNCHECKED_CAST")
                val callback = d as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val forceAnimationCheck = e as MutableState<Boolean>
                val scope = p1 as DisposableEffectScope
                // The callback fires only on a mismatch: with b = 0 and currentValue = 1, it is
                // called with 1.
                if (b != swipeableState.currentValue) {
                    callback.invoke(swipeableState.currentValue)
                    // Flipping the boolean always writes a new value, so readers of the state see
                    // a change even when the same swipe value repeats.
                    forceAnimationCheck.value = !forceAnimationCheck.value
                }
                return scope.onDispose { }
            }
        }
    }
}
