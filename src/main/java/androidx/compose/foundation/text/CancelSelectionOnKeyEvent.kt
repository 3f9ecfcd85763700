/*
 * Key handler for a legacy text field that clears the current selection when a cancelling key
 * arrives while selection handles are shown.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.input.key.KeyEvent

internal class CancelSelectionOnKeyEvent(
    @JvmField val textFieldState: LegacyTextFieldState,
    @JvmField val selectionManager: TextFieldSelectionManager
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        if (textFieldState.handleState === HandleState.Selection && keyEvent.cancelsTextSelection()) {
            selectionManager.deselect()
            return true
        }
        // False leaves the event for other handlers to process.
        return false
    }
}
