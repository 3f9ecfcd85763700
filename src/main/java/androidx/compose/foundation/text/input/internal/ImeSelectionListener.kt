/*
 * Forwards text field changes to the input method. A restart flag takes priority and restarts
 * input. Otherwise the manager is told only when the selection or composition range actually
 * moved.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.TextFieldState

internal class ImeSelectionListener(val inputMethodManager: ComposeInputMethodManager) : TextFieldState.NotifyImeListener {
    override fun onChange(oldValue: TextFieldCharSequence, newValue: TextFieldCharSequence, isRestart: Boolean) {
        val selectionChanged = oldValue.selection != newValue.selection
        val compositionChanged = oldValue.composition != newValue.composition

        if (isRestart) {
            // On restart no selection update is sent, even if the selection also changed.
            inputMethodManager.restartInput()
        } else if (selectionChanged || compositionChanged) {
            val selection = newValue.selection
            val composition = newValue.composition
            inputMethodManager.updateSelection(
                selection.min,
                selection.max,
                composition?.min ?: -1,
                composition?.max ?: -1
            )
        }
    }
}
